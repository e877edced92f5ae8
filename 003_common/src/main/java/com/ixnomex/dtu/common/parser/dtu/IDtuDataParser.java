package com.ixnomex.dtu.common.parser.dtu;

import com.ixnomex.dtu.common.frame.IDtuFrameParser;

/**
 * DTU数据项解析
 */
public interface IDtuDataParser extends IDtuFrameParser {
}
