/*
 * Report parser that declares a zero-length body and returns null from parserDataItem, so callers
 * get no data items and must check for null.
 */
package com.ixnomex.dtu.parser.report;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReportedDataParser;

import java.util.List;

/**
 * 链接断开请求
 */
public class ReportData385 implements IDtuReportedDataParser {

    @Override
    public int getCurrentCodeLength() {
        return 0;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        return null;
    }
}
