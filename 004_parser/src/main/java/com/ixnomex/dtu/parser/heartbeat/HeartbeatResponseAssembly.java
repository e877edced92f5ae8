/*
 * Supplies the heartbeat response frame to AbstractDtuCmdResponseAssembly by returning an empty
 * byte array for every sequence number, equipment number and data item list.
 */
package com.ixnomex.dtu.parser.heartbeat;

import com.ixnomex.dtu.parser.service.AbstractDtuCmdResponseAssembly;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;

import java.util.List;

public class HeartbeatResponseAssembly extends AbstractDtuCmdResponseAssembly {

    @Override
    protected byte[] assemblyResponseFrame(Integer sn, Integer equipmentNo,
                                           List<BaseJsonViewBean.DataItemDTO> dataItems) {
        return new byte[0];
    }
}
