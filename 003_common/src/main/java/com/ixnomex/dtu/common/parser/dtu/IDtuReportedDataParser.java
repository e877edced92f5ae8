package com.ixnomex.dtu.common.parser.dtu;

/**
 * 上报数据解析
 */
public interface IDtuReportedDataParser extends IDtuDataParser {
}
