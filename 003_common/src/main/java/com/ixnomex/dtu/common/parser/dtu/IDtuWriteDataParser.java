package com.ixnomex.dtu.common.parser.dtu;

/**
 * 写响应数据解析
 */
public interface IDtuWriteDataParser extends IDtuDataParser {
}
