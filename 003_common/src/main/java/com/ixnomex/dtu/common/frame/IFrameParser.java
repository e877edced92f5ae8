package com.ixnomex.dtu.common.frame;

/**
 * 解析帧数据
 */
public interface IFrameParser {
}
