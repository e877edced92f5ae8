/*
 * Parses an incoming byte frame into a BaseJsonViewBean. BaseFrameParser first extracts the header
 * and data body, then the function word picks a parser. Login, heartbeat, 0x86 and 0x87 use fixed
 * parsers. Read responses, write responses and reports are split into id-tagged items, and each
 * item's parser class is chosen by reflection from the function code and item id and cached in a
 * static map shared by every instance.
 */
package com.ixnomex.dtu.service.impl;

import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.common.constant.DtuProtocolConfig;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.frame.IDtuFrameParser;
import com.ixnomex.dtu.common.service.IParserFrameService;
import com.ixnomex.dtu.common.util.CopyUtil;
import com.ixnomex.dtu.parser.BaseFrameParser;
import com.ixnomex.dtu.upload.heartbeat.HeartBeatParser;
import com.ixnomex.dtu.upload.login.BatteryLoginParser;
import com.ixnomex.dtu.upload.login.LoginParser;
import com.ixnomex.dtu.upload.read.ReadData;
import com.ixnomex.dtu.upload.report.ReportData;
import com.ixnomex.dtu.upload.request.PollRequest87;
import com.ixnomex.dtu.upload.write.WriteData;
import com.ixnomex.dtu.upload.write.WriteDataCommon;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * @ClassName: ParserFrameServiceImpl
 * @Description: 数据解析类
 */
public class ParserFrameServiceImpl implements IParserFrameService {

	private static Logger logger = LoggerFactory.getLogger(ParserFrameServiceImpl.class);

	protected static ConcurrentHashMap<String, IDtuFrameParser> PARSER_CACHE = new ConcurrentHashMap<>(64);

	@Override
	public BaseJsonViewBean parserFrame(byte[] frameData) {
		BaseFrameParser baseFrameParser = new BaseFrameParser();
		//1.完成基础信息获取
		BaseJsonViewBean communicate = baseFrameParser.baseParser(frameData);
		if (communicate == null) {
			return null;
		}
		// sn and equipment number default to 0, and they stay 0 unless parserBody reads them.
		communicate.setEquipmentNo(0);
		communicate.setSn(0);
		//2.根据功能码解析数据体
		switch (communicate.getFunctionWord()) {
			case DtuProtocolConfig.CODE_LOGIN:
				IDtuFrameParser parser = new LoginParser();
				List<BaseJsonViewBean.DataItemDTO> loginDto = parser.parserDataItem(DtuProtocolConfig.CODE_LOGIN, baseFrameParser.getDataBody());
				communicate.setEquipmentNo(0);
				communicate.setDataItems(loginDto);
				break;
			// 心跳
			case DtuProtocolConfig.CODE_HEART_BEAT:
				IDtuFrameParser hbParser = new HeartBeatParser();
				List<BaseJsonViewBean.DataItemDTO> hbItem = hbParser.parserDataItem(DtuProtocolConfig.CODE_HEART_BEAT, baseFrameParser.getDataBody());
				communicate.setDataItems(hbItem);
				break;
			case 0x86:
				parser = new BatteryLoginParser();
				List<BaseJsonViewBean.DataItemDTO> batteryLoginDto = parser.parserDataItem(0x86, baseFrameParser.getDataBody());
				communicate.setEquipmentNo(0);
				communicate.setDataItems(batteryLoginDto);
				break;
			case 0x87:
				parser = new PollRequest87();
				List<BaseJsonViewBean.DataItemDTO> poll = parser.parserDataItem(0x87, baseFrameParser.getDataBody());
				communicate.setDataItems(poll);
				// 0x87 returns the bean converted by CopyUtil.toBatteryBean instead of the bean
				// itself.
				return CopyUtil.toBatteryBean(communicate);
			case DtuProtocolConfig.CODE_READ_RESP:
			case DtuProtocolConfig.CODE_WRITE_RESP:
			case DtuProtocolConfig.CODE_REPORT:
				communicate = parserBody(communicate, baseFrameParser.getDataBody(), communicate.getFunctionWord());
				break;
			default:
				// Other function words return only the header fields; no item parsing is done
				// here.
				break;
		}
		return communicate;
	}

	private BaseJsonViewBean parserBody(BaseJsonViewBean communicate, byte[] dataBody, int funCode) {
		// 2.1获取sn和设备号,共3个字节,在data状态之前
		if (dataBody == null || dataBody.length < DtuProtocolConfig.DTU_MSG_FLOW_LEN + DtuProtocolConfig.DTU_EQUIPMENT_NO_LEN) {
			return communicate;
		}
		int pos = 0;
		int sn = AnyUtil.byteArrayToInt(Arrays.copyOf(dataBody, DtuProtocolConfig.DTU_MSG_FLOW_LEN));
		pos += DtuProtocolConfig.DTU_MSG_FLOW_LEN;
		int equipmentNo = AnyUtil.byteArrayToInt(Arrays.copyOfRange(dataBody, pos, pos + DtuProtocolConfig.DTU_EQUIPMENT_NO_LEN));
		pos++;
		byte[] dataStatus = Arrays.copyOfRange(dataBody, pos, dataBody.length);
		//设置通讯ID
		communicate.setSn(sn);
		//设置设备号
		communicate.setEquipmentNo(equipmentNo);
		// With no room for even one item id, sn and equipment number are set but no items are.
		if (dataStatus.length < DtuProtocolConfig.DTU_INFO_ID_LEN) {
			// 数据包有问题，只有sn,设备编号，没有一个2个字节的状态代码
			return communicate;
		}
		// 2.3循环获取多个状态代码确保每一个状态代码对应一个设备
		List<BaseJsonViewBean.DataItemDTO> dataItemDTOS = parserItemData(dataStatus, funCode);
		communicate.setDataItems(dataItemDTOS);
		return communicate;
	}

	/**
	 * 一个指令中可能包含多个字段，每个字段的数据类型都可以不一样
	 *
	 * @param dataStatus 指令内容
	 * @param funCode    功能号
	 * @return 解析出的数据项列表
	 */
	private List<BaseJsonViewBean.DataItemDTO> parserItemData(byte[] dataStatus, int funCode) {
		// Each pass reads a DTU_INFO_ID_LEN-byte item id, then a data slice whose size the id's
		// parser reports. Parsing stops once fewer than DTU_INFO_ID_LEN bytes remain.
		int pos = 0;
		List<BaseJsonViewBean.DataItemDTO> list = new ArrayList<>();
		while (pos + DtuProtocolConfig.DTU_INFO_ID_LEN <= dataStatus.length) {
			int dataType = AnyUtil.byteArrayToInt(Arrays.copyOfRange(dataStatus, pos, pos + DtuProtocolConfig.DTU_INFO_ID_LEN));
			pos += DtuProtocolConfig.DTU_INFO_ID_LEN;
			IDtuFrameParser parser = findClass(funCode, dataType);
			// With no parser, only the id is consumed, so the next bytes are read as another item
			// id.
			if (parser == null) {
				continue;
			}
			int dataLen = parser.getCurrentCodeLength();
			byte[] data;
			// A length of -1 takes all the remaining bytes, so such an item ends the list.
			if (dataLen == -1) {
				data = Arrays.copyOfRange(dataStatus, pos, dataStatus.length);
			} else {
				// A negative length, or one longer than the bytes left, stops parsing but keeps
				// the items already collected. For example, with a 2-byte id, 6 bytes left and a
				// declared length of 8, the loop breaks.
				if (dataLen < 0 || dataLen > dataStatus.length - pos) {
					break;
				}
				data = Arrays.copyOfRange(dataStatus, pos, pos + dataLen);
			}
			pos += data.length;
			List<BaseJsonViewBean.DataItemDTO> dataItemDTOList = parser.parserDataItem(dataType, data);
			// A null result drops the item, but its bytes are still consumed.
			if (dataItemDTOList == null) {
				continue;
			}
			list.addAll(dataItemDTOList);
		}
		return list;
	}

	/**
	 * 根据功能码和数据类型寻找对应的解析类
	 */
	private IDtuFrameParser findClass(int funCode, Object type) {
		// The parser class name is the base class name with the item id appended, for example
		// ReadData's name followed by the id.
		switch (funCode) {
			// 设备召测
			case DtuProtocolConfig.CODE_READ_RESP:
				return newNullableParser(ReadData.class.getName(), type);
			// 设备配置
			case DtuProtocolConfig.CODE_WRITE_RESP:
				return newWriteResponseParser(WriteData.class.getName(), type);
			// 上报数据
			case DtuProtocolConfig.CODE_REPORT:
				return newNullableParser(ReportData.class.getName(), type);
			default:
				return null;
		}
	}

	/**
	 * Write responses never lack a parser: an unknown id falls back to WriteDataCommon, so its
	 * items are still parsed.
	 */
	@NotNull
	private IDtuFrameParser newWriteResponseParser(String baseName, Object name) {
		IDtuFrameParser parser;
		try {
			parser = newParserInstance(baseName, name);
		} catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
			logger.warn("can not get IDtuFrameParser on {}.{},usage WriteDataCommon.class", baseName, name);
			return new WriteDataCommon();
		}
		return parser;
	}

	/**
	 * For reads and reports, an unknown id returns null, which makes parserItemData skip just the
	 * id.
	 */
	private IDtuFrameParser newNullableParser(String baseName, Object name) {
		try {
			return newParserInstance(baseName, name);
		} catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
			logger.warn("can not get IDtuFrameParser on {}.{}", baseName, name);
		}
		return null;
	}

	private IDtuFrameParser newParserInstance(String baseName, Object name) throws ClassNotFoundException, IllegalAccessException, InstantiationException {
		// The id's toString form is appended directly to the base name. Instances are cached per
		// full name and reused across frames and threads.
		String cn = baseName + name.toString();
		IDtuFrameParser parser = PARSER_CACHE.get(cn);
		if (parser != null) {
			return parser;
		}
		Class<?> clazz = Class.forName(cn);
		parser = (IDtuFrameParser) clazz.newInstance();
		PARSER_CACHE.put(cn, parser);
		return parser;
	}

	/**
	 * Replaces the shared parser cache for every instance of this service.
	 */
	public static void setParserCache(ConcurrentHashMap<String, IDtuFrameParser> parserCache) {
		PARSER_CACHE = parserCache;
	}
}
