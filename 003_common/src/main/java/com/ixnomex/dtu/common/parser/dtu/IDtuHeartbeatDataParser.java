package com.ixnomex.dtu.common.parser.dtu;

/**
 * 心跳数据解析
 */
public interface IDtuHeartbeatDataParser extends IDtuDataParser {
}
