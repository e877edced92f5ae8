/*
 * Turns a BaseJsonViewBean into a binary device frame laid out as mask, header, body length, body
 * and CRC. The header is the unit number plus the function word. The body is the serial number and
 * equipment number, then each data item's id and a payload built by an assembler class that
 * reflection finds from the item id. A failure while building the header or finding an item's
 * assembler yields null instead of a frame.
 */
package com.ixnomex.dtu.assembly.service.impl;

import com.ixnomex.dtu.assembly.read.IssuedRead;
import com.ixnomex.dtu.assembly.read.IssuedReadCommon;
import com.ixnomex.dtu.assembly.write.IssuedWrite;
import com.ixnomex.dtu.common.assembly.dtu.IDtuJsonDataAssembly;
import com.ixnomex.dtu.common.constant.DtuProtocolConfig;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.context.MessageContext;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.service.IAssemblyService;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.common.util.CrcUtil;

import java.util.List;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DtuAssemblyServiceImpl implements IAssemblyService {

    private static Logger logger = LoggerFactory.getLogger(DtuAssemblyServiceImpl.class);

    /**
     * Class-name prefix for write items: appending item id 512 gives
     * com.ixnomex.dtu.assembly.write.IssuedWrite512.
     */
    private static final String BASE_WRITE_NAME = IssuedWrite.class.getName();

    /**
     * Class-name prefix for read items, used the same way, except that a missing read class is not
     * an error.
     */
    private static final String BASE_READ_NAME = IssuedRead.class.getName();

    @Override
    public byte[] assembly(MessageContext messageContext) throws NoRequireKeyException {

        // Callers must pass a BaseJsonViewBean; any other MessageContext fails this cast with
        // ClassCastException.
        BaseJsonViewBean dto = (BaseJsonViewBean) messageContext;

        byte[] header;
        // The unit number must be even-length hex text; otherwise decodeHex throws and the method
        // returns null.
        try {
            //通讯地址
            header = Hex.decodeHex(dto.getUnitNo());
            //功能码
            header = AnyUtil.concatAll(header, AnyUtil.intToByte(dto.getFunctionWord(), DtuProtocolConfig.DTU_FUNC_LEN));
        } catch (DecoderException e) {
            e.printStackTrace();
            return null;
        }

        byte[] body = AnyUtil.concatAll(AnyUtil.intToByte(dto.getSn(), DtuProtocolConfig.DTU_MSG_FLOW_LEN),
                AnyUtil.intToByte(dto.getEquipmentNo(), DtuProtocolConfig.DTU_EQUIPMENT_NO_LEN));

        List<BaseJsonViewBean.DataItemDTO> dataItems = dto.getDataItems();
        if (dataItems != null && !dataItems.isEmpty()) {
            for (BaseJsonViewBean.DataItemDTO item : dataItems) {

                IDtuJsonDataAssembly assembly = clazzAssembly(dto.getFunctionWord(), item.getId());
                // One unresolvable item, such as a write id with no matching class or a function
                // word that is neither read nor write, drops the whole frame.
                if (assembly == null) {
                    logger.warn("send cmd to device error.functionCode={},dataItemID={}", dto.getFunctionWord(), item.getId());
                    return null;
                }
                byte[] dataType = AnyUtil.intToByte(item.getId(), DtuProtocolConfig.DTU_INFO_ID_LEN);
                byte[] data = assembly.assemblyDataItem(item.getData());
                body = AnyUtil.concatAll(body, dataType, data);
            }
        }

        // The length field counts only body bytes, taken after all items are appended.
        byte[] frame = AnyUtil.concatAll(header, AnyUtil.intToByte(body.length, DtuProtocolConfig.DTU_LEN_LEN), body);
        // The CRC covers the header, length field and body, but not the mask, which is prepended
        // afterwards.
        int crcCode = CrcUtil.validate(frame);
        return AnyUtil.concatAll(DtuProtocolConfig.DTU_MASK, frame, AnyUtil.intToByte(crcCode, DtuProtocolConfig.DTU_CRC_LEN));
    }

    @Override
    public String assemblyHex(MessageContext dto) throws NoRequireKeyException {
        byte[] assembly = assembly(dto);
        if (assembly == null) {
            return null;
        }
        return Hex.encodeHexString(assembly);
    }

    /**
     * Read items always resolve, falling back to IssuedReadCommon when IssuedRead plus the id does
     * not load. Write items resolve only if IssuedWrite plus the id exists. Any other function
     * word gives null.
     */
    private IDtuJsonDataAssembly clazzAssembly(Integer funCode, int code) {
        // 16: 读取
        if (funCode == DtuProtocolConfig.CODE_READ) {
            try {
                return (IDtuJsonDataAssembly) Class.forName(BASE_READ_NAME + code).newInstance();
            } catch (InstantiationException | IllegalAccessException | ClassNotFoundException e) {
                return new IssuedReadCommon();
            }
        }
        // 32: 设置
        if (funCode == DtuProtocolConfig.CODE_WRITE) {
            return newAssemblyInstance(BASE_WRITE_NAME, String.valueOf(code));
        }
        return null;
    }

    /**
     * On failure it prints the stack trace and returns null, which assembly treats as an abort.
     */
    private IDtuJsonDataAssembly newAssemblyInstance(String baseName, String name) {
        try {
            Class<?> clazz = Class.forName(baseName + name);
            return (IDtuJsonDataAssembly) clazz.newInstance();
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return null;
    }
}
