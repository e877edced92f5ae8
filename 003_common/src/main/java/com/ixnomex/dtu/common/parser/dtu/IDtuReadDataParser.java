package com.ixnomex.dtu.common.parser.dtu;

/**
 * 读响应数据解析
 */
public interface IDtuReadDataParser extends IDtuDataParser {
}
