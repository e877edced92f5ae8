package com.ixnomex.dtu.parser;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.common.util.CrcUtil;

import java.util.Arrays;

import static com.ixnomex.dtu.common.constant.DtuProtocolConfig.DTU_DEVICE_ID_LEN;
import static com.ixnomex.dtu.common.constant.DtuProtocolConfig.DTU_FUNC_LEN;
import static com.ixnomex.dtu.common.constant.DtuProtocolConfig.DTU_LEN_LEN;
import static com.ixnomex.dtu.common.constant.DtuProtocolConfig.DTU_MASK;
import static com.ixnomex.dtu.common.constant.DtuProtocolConfig.DTU_MASK_LEN;

/**
 * Parses a frame's header (mask, 6-byte device id, function code, 2-byte body length) and checks
 * its length and BCC; the body is kept for the data item parsers.
 */
public class BaseFrameParser {

    private static final int FUNC_POS = DTU_MASK_LEN + DTU_DEVICE_ID_LEN;

    private static final int BODY_POS = FUNC_POS + DTU_FUNC_LEN + DTU_LEN_LEN;

    private byte[] dataBody;

    /**
     * @return unitNo and functionWord of the frame, or null when its mask, length or BCC is wrong
     */
    public BaseJsonViewBean baseParser(byte[] frame) {
        // copyOfRange zero-fills a frame cut short, which then fails the length check.
        int dataLen = AnyUtil.byteArrayToInt(Arrays.copyOfRange(frame, BODY_POS - DTU_LEN_LEN, BODY_POS));
        int crcPos = BODY_POS + dataLen;
        if (!Arrays.equals(DTU_MASK, Arrays.copyOf(frame, DTU_MASK_LEN)) || crcPos + 1 != frame.length
                || frame[crcPos] != CrcUtil.validate(frame, DTU_MASK_LEN, crcPos)[0]) {
            return null;
        }
        dataBody = Arrays.copyOfRange(frame, BODY_POS, crcPos);
        BaseJsonViewBean bean = new BaseJsonViewBean();
        bean.setUnitNo(HexCommonUtil.byteArrayToHex(Arrays.copyOfRange(frame, DTU_MASK_LEN, FUNC_POS)));
        bean.setFunctionWord(AnyUtil.byteArrayToInt(Arrays.copyOfRange(frame, FUNC_POS, FUNC_POS + DTU_FUNC_LEN)));
        return bean;
    }

    public byte[] getDataBody() {
        return dataBody;
    }
}
