package com.ixnomex.dtu.parser.service.impl;

import com.ixnomex.dtu.parser.HexCommonUtil;
import com.ixnomex.dtu.parser.heartbeat.HeartbeatDataAll;
import com.ixnomex.dtu.parser.login.LoginDataAll;
import com.ixnomex.dtu.parser.read.ReadData;
import com.ixnomex.dtu.parser.report.ReportData;
import com.ixnomex.dtu.parser.report.ReportResponseCommonAssembly;
import com.ixnomex.dtu.parser.write.WriteData;
import com.ixnomex.dtu.parser.write.WriteDataCommon;
import com.ixnomex.dtu.common.assembly.IDtuCmdResponseAssembly;
import com.ixnomex.dtu.common.constant.DtuProtocolConfig;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.context.MessageContext;
import com.ixnomex.dtu.common.parser.dtu.IDtuDataParser;
import com.ixnomex.dtu.common.service.ICmdResponseService;
import com.ixnomex.dtu.common.service.IParserService;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.common.util.CrcUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Turns a raw uplink frame into a BaseJsonViewBean and hands reply building to an optional
 * ICmdResponseService. parser checks the leading mask and reads the device id, function code and
 * body length. It requires the declared length to match the buffer exactly and verifies the CRC
 * before reading the body. Login and heartbeat bodies go to fixed parsers. Read-response,
 * write-response and report bodies are split into sn, equipment number and a run of typed items,
 * each decoded by a parser class loaded by name. getResponse shares no state with parsing and only
 * delegates.
 */
public class DtuFrameParserServiceImpl implements IParserService {
    private static Logger logger = LoggerFactory.getLogger(DtuFrameParserServiceImpl.class);
    /**
     * 读取通用业务 指令解析器类名
     */
    private static final String READ_COMMON_NAME = ReadData.class.getName();
    /**
     * 写入通用业务 指令解析器类名
     */
    private static final String WRITE_COMMON_NAME = WriteData.class.getName();
    /**
     * 上报数据通用业务 指令解析器类名
     */
    private static final String REPORT_COMMON_NAME = ReportData.class.getName();

    /**
     * 应答指令组装
     */
    private final ICmdResponseService cmdResponseService;


    /**
     * With no response service set, getResponse always returns null.
     */
    public DtuFrameParserServiceImpl() {
        this.cmdResponseService = null;
    }

    public DtuFrameParserServiceImpl(ICmdResponseService cmdResponseService) {
        this.cmdResponseService = cmdResponseService;
    }

    /**
     * Returns null on a bad mask, a length mismatch, a CRC mismatch or a read/write/report body
     * too short for sn and equipment number. Unknown function codes yield a bean with only the
     * header fields set.
     */
    public MessageContext parser(byte[] recData) {
        logger.debug("REC-HEX=[{}]", Hex.encodeHexString(recData));
        int pos = 0;

        // 判断是否为设备上行帧
        byte[] maskByte = Arrays.copyOf(recData, DtuProtocolConfig.DTU_MASK_LEN);
        // Arrays.copyOf pads input shorter than the mask with zero bytes instead of throwing, so
        // such input is judged by this comparison.
        if (!Arrays.equals(DtuProtocolConfig.DTU_MASK, maskByte)) {
            logger.debug("frame mask not equals 7e7e7e,data=[{}]",
                    Hex.encodeHexString(recData));
            return null;
        }
        pos += maskByte.length;

        // 解析设备号
        byte[] deviceIdByte = Arrays.copyOfRange(recData, pos, pos + DtuProtocolConfig.DTU_DEVICE_ID_LEN);
        pos += deviceIdByte.length;

        // 解析功能码
        byte[] funCodeByte = Arrays.copyOfRange(recData, pos, pos + DtuProtocolConfig.DTU_FUNC_LEN);
        pos += funCodeByte.length;
        int funCode = AnyUtil.byteArrayToInt(funCodeByte);

        // 解析数据长度
        byte[] dataLenByte = Arrays.copyOfRange(recData, pos, pos + DtuProtocolConfig.DTU_LEN_LEN);
        pos += dataLenByte.length;
        int dataLen = AnyUtil.byteArrayToInt(dataLenByte);
        // The declared length must account for every remaining byte. For example, if the header
        // ends at offset 10, dataLen is 5 and the CRC takes 2 bytes, the frame must be exactly 17
        // bytes; a trailing byte or a missing one rejects it.
        if (pos + dataLen + DtuProtocolConfig.DTU_CRC_LEN != recData.length) {
            logger.debug("frame error,please check frame length and actual length,data=[{}]",
                    Hex.encodeHexString(recData));

            return null;
        }

        // 解析数据内容
        byte[] dataBody = Arrays.copyOfRange(recData, pos, pos + dataLen);
        pos += dataBody.length;

        /* CRC验证 */
        int crcCode = AnyUtil.byteArrayToInt(
                Arrays.copyOfRange(recData, pos, pos + DtuProtocolConfig.DTU_CRC_LEN)
        );

        // The checked range is given by the mask length and pos, which now points at the CRC
        // field.
        int calcCrcCode = AnyUtil.byteArrayToInt(
                CrcUtil.validate(recData,maskByte.length,pos)
        );

        if (crcCode != calcCrcCode) {
            logger.debug("CRC ERROR,Calc={},data=[{}]",
                    calcCrcCode,
                    Hex.encodeHexString(recData));
            return null;
        }

        BaseJsonViewBean communicate = new BaseJsonViewBean();
        communicate.setUnitNo(HexCommonUtil.byteArrayToHex(deviceIdByte));
        communicate.setFunctionWord(funCode);
        // Enable and equipment number start at 0; only the read/write/report path overwrites the
        // equipment number, with the value carried in the body.
        communicate.setEnable(0);
        communicate.setEquipmentNo(0);
        switch (funCode) {
            case DtuProtocolConfig.CODE_LOGIN:
                /*登陆包 处理*/
                IDtuDataParser loginParser = new LoginDataAll();
                List<BaseJsonViewBean.DataItemDTO> loginDto = loginParser.parserDataItem(funCode, dataBody);

                communicate.setEquipmentNo(0);
                communicate.setDataItems(loginDto);
                break;
            case DtuProtocolConfig.CODE_HEART_BEAT:
                IDtuDataParser hbParser = new HeartbeatDataAll();
                List<BaseJsonViewBean.DataItemDTO> hbItem = hbParser.parserDataItem(funCode, dataBody);
                communicate.setDataItems(hbItem);
                break;
            case DtuProtocolConfig.CODE_READ_RESP:
            case DtuProtocolConfig.CODE_WRITE_RESP:
            case DtuProtocolConfig.CODE_REPORT:
                // parserBody returns null for a body shorter than sn plus equipment number, and
                // parser then returns that null.
                communicate = parserBody(communicate, dataBody, funCode);
               break;
            default:
                // Other function codes keep the header fields but get no decoded items.
                return communicate;
        }

        return communicate;
    }

    /**
     * 解析数据内容
     */
    private BaseJsonViewBean parserBody(BaseJsonViewBean communicate, byte[] dataBody, int funCode) {
        // The body holds sn, then the equipment number, then zero or more typed items. A body that
        // ends right after the equipment number, or with fewer bytes than an item type id, keeps
        // sn and equipment number but sets no dataItems.
        int pos = 0;
        if (dataBody.length < DtuProtocolConfig.DTU_MSG_FLOW_LEN + DtuProtocolConfig.DTU_EQUIPMENT_NO_LEN) {
            logger.debug("frame body shorter than sn and equipment number,data=[{}]",
                    Hex.encodeHexString(dataBody));
            return null;
        }

        // sn
        int sn = AnyUtil.byteArrayToInt(Arrays.copyOf(dataBody, DtuProtocolConfig.DTU_MSG_FLOW_LEN));
        pos += DtuProtocolConfig.DTU_MSG_FLOW_LEN;

        // 设备号
        int equipmentNo = AnyUtil.byteArrayToInt(Arrays.copyOfRange(dataBody, pos, pos + DtuProtocolConfig.DTU_EQUIPMENT_NO_LEN));
        pos += DtuProtocolConfig.DTU_EQUIPMENT_NO_LEN;

        // 状态
        byte[] dataStatus = Arrays.copyOfRange(dataBody, pos, dataBody.length);


        communicate.setSn(sn);
        communicate.setEquipmentNo(equipmentNo);

        /* 没有更多数据 */
        if (dataStatus.length < DtuProtocolConfig.DTU_INFO_ID_LEN) {
            return communicate;
        }

        /* 解析数据项 */
        List<BaseJsonViewBean.DataItemDTO> dataItemDTOS = parserItemData(dataStatus, funCode);
        communicate.setDataItems(dataItemDTOS);

        return communicate;
    }


    /**
     * Walks the item area. Each entry is a type id followed by data whose length the chosen parser
     * reports, where -1 means the rest of the buffer. When a type has no parser, only its id is
     * consumed, so the following bytes are read as the next type id.
     */
    private List<BaseJsonViewBean.DataItemDTO> parserItemData(byte[] dataStatus, int funCode) {
        int pos = 0;
        List<BaseJsonViewBean.DataItemDTO> list = new ArrayList<>();
        while (pos < dataStatus.length) {
            /* 数据类型 */
            int dataType = AnyUtil.byteArrayToInt(
                    Arrays.copyOfRange(dataStatus, pos, pos + DtuProtocolConfig.DTU_INFO_ID_LEN)
            );
            pos += DtuProtocolConfig.DTU_INFO_ID_LEN;

            IDtuDataParser parser = findClass(funCode, dataType);
            if (parser == null) {
                continue;
            }
            int dataLen = parser.getCurrentCodeLength();
            byte[] data;
            if (dataLen == -1) {
                data = Arrays.copyOfRange(dataStatus, pos, dataStatus.length);
            } else {
                // copyOfRange pads with zeros when the fixed length runs past the end; pos then
                // moves beyond the buffer length and the loop stops.
                data = Arrays.copyOfRange(dataStatus, pos, pos + dataLen);
            }
            pos += data.length;

            List<BaseJsonViewBean.DataItemDTO> dataItemDTOList = parser.parserDataItem(dataType, data);
            // ReadData518, ReadData519 and ReportData385 return null: nothing to add.
            if (dataItemDTOList == null) {
                continue;
            }
            list.addAll(dataItemDTOList);
        }
        return list;
    }

    /**
     * Read responses and reports load a parser named after the data type. Write responses look up
     * a class named after the function code and fall back to WriteDataCommon when none loads.
     */
    private IDtuDataParser findClass(int funCode, int dataType) {
        switch (funCode) {
            case DtuProtocolConfig.CODE_READ_RESP:
                return newParserInstance(READ_COMMON_NAME, dataType);
            case DtuProtocolConfig.CODE_WRITE_RESP:
                IDtuDataParser iDtuDataParser = newParserInstance(WRITE_COMMON_NAME, funCode);
                if (iDtuDataParser != null) {
                    return iDtuDataParser;
                }

                return new WriteDataCommon();
            case DtuProtocolConfig.CODE_REPORT:
                return newParserInstance(REPORT_COMMON_NAME, dataType);
            default:
                return null;
        }
    }

    /**
     * 获取下行指令内容
     *
     * @param messageContext 上行内容
     * @return 下行指令内容
     * @see ICmdResponseService#getCmdResponse(MessageContext)
     */
    public byte[] getResponse(MessageContext messageContext) {
        if (cmdResponseService == null) {
            return null;
        }

        return cmdResponseService.getCmdResponse(messageContext);
    }

    /**
     * 动态类加载
     */
    private IDtuDataParser newParserInstance(String baseName, Object name) {
        Class<?> clazz;
        IDtuDataParser parser;
        try {
            // The class name is the base interface name with the suffix appended, so
            // READ_COMMON_NAME with data type 518 resolves ReadData518 in the read package. The
            // class needs an accessible no-argument constructor; a missing class or failed
            // instantiation is logged and yields null.
            clazz = Class.forName(baseName + name.toString());
            parser = (IDtuDataParser) clazz.newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            logger.warn(e.getClass().getName(), e.getMessage());
            return null;
        }

        return parser;
    }

    private IDtuCmdResponseAssembly newCmdResponseInstance(BaseJsonViewBean context) {
        return new ReportResponseCommonAssembly();
    }
}
