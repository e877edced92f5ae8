/*
 * Builds the response frame for reported-data commands by overriding the assembly hook of
 * AbstractDtuCmdResponseAssembly.
 */
package com.ixnomex.dtu.parser.report;

import com.ixnomex.dtu.parser.service.AbstractDtuCmdResponseAssembly;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.List;

public class ReportResponseCommonAssembly extends AbstractDtuCmdResponseAssembly {

    @Override
    protected byte[] assemblyResponseFrame(
            Integer sn, Integer equipmentNo, List<BaseJsonViewBean.DataItemDTO> dataItems) {

        // The guard returns an empty frame before dataItems.get(0) is reached, since that call
        // would throw on an empty list.
        if (dataItems == null || dataItems.isEmpty()) {
            return new byte[0];
        }

        BaseJsonViewBean.DataItemDTO dataItem = dataItems.get(0);

        return AnyUtil.concatAll();
    }
}
