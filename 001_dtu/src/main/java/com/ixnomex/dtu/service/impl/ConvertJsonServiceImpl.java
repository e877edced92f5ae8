/*
 * Turns a BaseJsonViewBean into one downlink byte frame. Read and write commands build their body
 * item by item: each item id picks a converter class by reflection, and instances are kept in a
 * static map shared by every instance of this service. Login, heartbeat, 0x86 and report codes are
 * replies built by fixed response converters. Each frame is the mask, unit number, function word,
 * body length, body and then a CRC. convertJson changes the bean it is given, rewriting the
 * function word and clearing sn or equipment number in some branches.
 */
package com.ixnomex.dtu.service.impl;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.service.IConvertJsonService;
import com.ixnomex.dtu.common.service.sub.IConverter;
import com.ixnomex.dtu.common.util.CrcUtil;
import com.ixnomex.dtu.issued.read.IssuedRead;
import com.ixnomex.dtu.issued.read.IssuedReadCommon;
import com.ixnomex.dtu.issued.write.IssuedWrite;
import com.ixnomex.dtu.response.BatteryLoginResponse;
import com.ixnomex.dtu.response.HeartBeatResponse;
import com.ixnomex.dtu.response.LoginResponse;
import com.ixnomex.dtu.response.ReportResponse;
import com.ixnomex.dtu.common.constant.DtuProtocolConfig;

import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: ConvertJsonServiceImpl
 * @Description: 下行数据转化类
 */
public class ConvertJsonServiceImpl implements IConvertJsonService<BaseJsonViewBean> {
	private static Logger logger = LoggerFactory.getLogger(ConvertJsonServiceImpl.class);

	/**
	 * Keyed by the full class name. Each converter is created once and then reused for every later
	 * message and thread.
	 */
	protected static ConcurrentHashMap<String, IConverter> CONVERTER_CACHE = new ConcurrentHashMap<>(64);
	private static final String PATH_ISSUED_READ = IssuedRead.class.getName();
	private static final String PATH_ISSUED_WRITE = IssuedWrite.class.getName();

	@Override
	public byte[] convertJson(BaseJsonViewBean messageContext) throws NoRequireKeyException {

		if (messageContext == null) {
			return null;
		}
		int funCode = messageContext.getFunctionWord();
		// The body starts empty, so a read or write with no usable items still yields a frame with
		// a zero body length.
		byte[] body = new byte[0];
		// 1.获取data域和功能号
		switch (messageContext.getFunctionWord()) {
			// 召测
			case DtuProtocolConfig.CODE_READ:
				List<BaseJsonViewBean.DataItemDTO> dataItems = messageContext.getDataItems();
				byte[] eqAndSnRead = null;
				for (BaseJsonViewBean.DataItemDTO dataItem : dataItems) {
					// Never null here, because an unknown id falls back to IssuedReadCommon.
					IConverter converter = getIssuedReadConverter(dataItem.getId());
					//获取sn和设备号
					if (eqAndSnRead == null) {
						// The sn/equipment prefix comes from the first converter that returns
						// non-null. It is prepended, so it leads the body even if earlier items
						// were already appended.
						eqAndSnRead = converter.customSnAndEquipmentNo(messageContext.getSn(), messageContext.getEquipmentNo());
						if (eqAndSnRead != null) {
							body = AnyUtil.concatAll(eqAndSnRead, body);
						}
					}
					// An item without an id can still supply the prefix, but it adds no bytes.
					if (dataItem.getId() == null) {
						continue;
					}
					//序列化编码字段信息2字节
					byte[] idArrayRead = AnyUtil.intToByte(dataItem.getId(), DtuProtocolConfig.DTU_INFO_ID_LEN);
					// Each item is written as its id followed by its converter's body.
					body = AnyUtil.concatAll(body, idArrayRead);
					//序列号不同命令的单个信息体域
					byte[] onceArrayData = converter.convertItemBody(dataItem.getId(), dataItem.getData());
					if (onceArrayData != null) {
						body = AnyUtil.concatAll(body, onceArrayData);
					}
				}
				break;
			// 配置
			case DtuProtocolConfig.CODE_WRITE:
				List<BaseJsonViewBean.DataItemDTO> dataItemsWrite = messageContext.getDataItems();
				byte[] eqAndSnWrite = null;
				for (BaseJsonViewBean.DataItemDTO dataItem : dataItemsWrite) {
					// Unlike reads, a write item whose class cannot be loaded is dropped entirely,
					// id included.
					IConverter converter = getIssuedWriteConverter(dataItem.getId());
					if (converter == null) {
						continue;
					}
					//获取sn和设备号
					if (eqAndSnWrite == null) {
						eqAndSnWrite = converter.customSnAndEquipmentNo(messageContext.getSn(), messageContext.getEquipmentNo());
						if (eqAndSnWrite != null) {
							body = AnyUtil.concatAll(eqAndSnWrite, body);
						}
					}
					if (dataItem.getId() == null) {
						continue;
					}
					//序列化编码字段信息2字节
					byte[] idArrayWrite = AnyUtil.intToByte(dataItem.getId(), DtuProtocolConfig.DTU_INFO_ID_LEN);
					body = AnyUtil.concatAll(body, idArrayWrite);
					//序列号不同命令的单个信息体域
					byte[] onceArrayData = converter.convertItemBody(dataItem.getId(), dataItem.getData());
					if (onceArrayData != null) {
						body = AnyUtil.concatAll(body, onceArrayData);
					}
				}
				break;
			// 以下是平台响应,与上行的响应
			// 登录
			case DtuProtocolConfig.CODE_LOGIN:
				// The frame goes out with the function word reduced by 0x80. sn and equipment
				// number are cleared before the converter runs.
				funCode -= 0x80;
				messageContext.setSn(null);
				messageContext.setEquipmentNo(null);
				IConverter converter = new LoginResponse();
				body = converter.convert(messageContext);
				break;
			// 心跳
			case DtuProtocolConfig.CODE_HEART_BEAT:
				funCode -= 0x80;
				messageContext.setSn(null);
				messageContext.setEquipmentNo(null);
				converter = new HeartBeatResponse();
				body = converter.convert(messageContext);
				break;
			// 电池柜登录
			case 0x86:
				funCode -= 0x80;
				messageContext.setEquipmentNo(null);
				converter = new BatteryLoginResponse();
				body = converter.convert(messageContext);
				// sn is cleared only after convert, so BatteryLoginResponse still sees sn while
				// the equipment number is already null.
				messageContext.setSn(null);
				break;
			// 上报
			case DtuProtocolConfig.CODE_REPORT:
				funCode -= 0x80;
				converter = getReportResponse(messageContext);
				body = converter.convert(messageContext);
				break;
			default:
				// An unknown function word yields null and leaves the bean unchanged.
				return null;
		}
		messageContext.setFunctionWord(funCode);
		//组合单元号、功能号、长度和数据体
		byte[] msgBody = AnyUtil.concatAll(AnyUtil.hexToByte(messageContext.getUnitNo(), DtuProtocolConfig.DTU_DEVICE_ID_LEN), AnyUtil.intToByte(messageContext.getFunctionWord(), DtuProtocolConfig.DTU_FUNC_LEN), AnyUtil.intToByte(body.length, DtuProtocolConfig.DTU_LEN_LEN), body);
		//获取crc校验码,此时不包含BCC和掩码
		int crcCode = CrcUtil.validate(msgBody);
		//数据体添加掩码和crc校验码
		return AnyUtil.concatAll(DtuProtocolConfig.DTU_MASK, msgBody, AnyUtil.intToByte(crcCode, DtuProtocolConfig.DTU_CRC_LEN));
	}


	private IConverter getIssuedReadConverter(Integer id) {
		try {
			// The class name is IssuedRead.class.getName() with the id appended, so the read
			// converter for an id lives beside IssuedRead under that name.
			return newConverterInstance(PATH_ISSUED_READ + id);
		} catch (IllegalAccessException | InstantiationException | ClassNotFoundException e) {
			logger.warn("can not getIssuedReadConverter class on id = {}", id);
		}
		return new IssuedReadCommon();
	}

	private IConverter getIssuedWriteConverter(Integer id) {
		try {
			// For example, id 523 in package com.ixnomex.dtu.issued.write resolves to
			// IssuedWrite523.
			return newConverterInstance(PATH_ISSUED_WRITE + id);
		} catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
			logger.warn("can not getIssuedWriteConverter class on id = {}", id);
		}
		// null tells convertJson to skip the item.
		return null;
	}

	private IConverter getReportResponse(BaseJsonViewBean messageContext) {
		return new ReportResponse();
	}

	private IConverter newConverterInstance(String className) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// A cache hit skips reflection. A miss loads and instantiates the class through its
		// no-argument constructor, then stores it.
		IConverter converter = CONVERTER_CACHE.get(className);
		if (converter != null) {
			return converter;
		}
		Class<?> clazz = Class.forName(className);
		converter = (IConverter) clazz.newInstance();
		CONVERTER_CACHE.put(className, converter);
		return converter;
	}

	/**
	 * Replaces the shared cache for every instance of this service.
	 */
	public static void setConverterCache(ConcurrentHashMap<String, IConverter> converterCache) {
		CONVERTER_CACHE = converterCache;
	}
}
