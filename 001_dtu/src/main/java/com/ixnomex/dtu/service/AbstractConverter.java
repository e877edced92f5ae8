package com.ixnomex.dtu.service;

import com.ixnomex.dtu.common.constant.DtuProtocolConfig;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.service.sub.IConverter;
import com.ixnomex.dtu.common.util.AnyUtil;

/**
 * @ClassName: AbstractConverter
 * @Description: 转换器基类, 消息体以sn和设备号开头
 */
public abstract class AbstractConverter implements IConverter {

	/**
	 * The body is the sn and equipment number prefix alone, empty when both are null.
	 */
	@Override
	public byte[] convertMessage(BaseJsonViewBean msg) throws NoRequireKeyException {
		byte[] snAndEquipmentNo = customSnAndEquipmentNo(msg.getSn(), msg.getEquipmentNo());
		return snAndEquipmentNo == null ? new byte[0] : snAndEquipmentNo;
	}

	/**
	 * sn in 2 bytes, then equipmentNo in 1; each is left out when null.
	 */
	@Override
	public byte[] customSnAndEquipmentNo(Integer sn, Integer equipmentNo) {
		if (sn == null && equipmentNo == null) {
			return null;
		}
		return AnyUtil.concatAll(sn == null ? new byte[0] : AnyUtil.intToByte(sn, DtuProtocolConfig.DTU_MSG_FLOW_LEN),
				equipmentNo == null ? new byte[0] : AnyUtil.intToByte(equipmentNo, DtuProtocolConfig.DTU_EQUIPMENT_NO_LEN));
	}
}
