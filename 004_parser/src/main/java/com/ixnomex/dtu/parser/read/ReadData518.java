/*
 * Read parser that declares a zero-length body and returns null from parserDataItem, so callers
 * must handle null rather than an empty list.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;

import java.util.List;

/**
 * 硬件配置码数据
 * 暂未明确协议
 */
public class ReadData518 implements IDtuReadDataParser {

    @Override
    public int getCurrentCodeLength() {
        return 0;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        return null;
    }

}
