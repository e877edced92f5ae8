/*
 * Builds the reply frame for a DTU message. Subclasses supply the body from sn, equipment number
 * and data items. assemblyResponseFrame then wraps that body with the device id, function word,
 * length, leading mask and trailing CRC.
 */
package com.ixnomex.dtu.parser.service;

import com.ixnomex.dtu.common.assembly.dtu.IDtuHeartbeatCmdResponseAssembly;
import com.ixnomex.dtu.common.constant.DtuProtocolConfig;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.common.util.CrcUtil;

import java.util.List;

public abstract class AbstractDtuCmdResponseAssembly implements IDtuHeartbeatCmdResponseAssembly {

    @Override
    public byte[] assemblyResponseFrame(BaseJsonViewBean context) {
        byte[] body = assemblyResponseFrame(context.getSn(), context.getEquipmentNo(), context.getDataItems());
        // The reply's function word is the incoming one minus 0x80, and the length field counts
        // only the body. The CRC covers this header-plus-body block but not the mask, which is
        // added in front afterwards.
        byte[] msgBody = AnyUtil.concatAll(
                AnyUtil.hexToByte(context.getUnitNo(), DtuProtocolConfig.DTU_DEVICE_ID_LEN),
                AnyUtil.intToByte(context.getFunctionWord() -0x80, DtuProtocolConfig.DTU_FUNC_LEN),
                AnyUtil.intToByte(body.length, DtuProtocolConfig.DTU_LEN_LEN),
                body
        );
        int crcCode = CrcUtil.validate(msgBody);
        return  AnyUtil.concatAll(
                DtuProtocolConfig.DTU_MASK,
                msgBody,
                AnyUtil.intToByte(crcCode, DtuProtocolConfig.DTU_CRC_LEN)
        );
    }



    public int getItemLen() {
        return 0;
    }

    protected abstract byte[] assemblyResponseFrame(Integer sn, Integer equipmentNo, List<BaseJsonViewBean.DataItemDTO> dataItems);
}
