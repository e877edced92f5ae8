package com.ixnomex.dtu.parser.report;

import com.ixnomex.dtu.parser.service.AbstractDtuCmdResponseAssembly;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.List;

public class ReportResponseCommonAssembly extends AbstractDtuCmdResponseAssembly {

    @Override
    protected byte[] assemblyResponseFrame(
            Integer cmd, Integer cmdAck, List<BaseJsonViewBean.DataItemDTO> retDataItems) {

        // A null or empty list yields a zero-length reply, and checking first keeps get(0) from
        // throwing on an empty list.
        if (retDataItems == null || retDataItems.isEmpty()) {
            return new byte[0];
        }

        BaseJsonViewBean.DataItemDTO dataItem = retDataItems.get(0);

        return AnyUtil.concatAll();
    }
}
