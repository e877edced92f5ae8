/*
 * Parses a one-byte read body into "heartBeat" by converting the byte with AnyUtil.byteArrayToInt.
 * The value is stored as a decimal string beside a success "ret" and wrapped as one data item.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.common.constant.DtuCmdStatus;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadData516 implements IDtuReadDataParser {

    private static final String HEART_BEAT = "heartBeat";

    @Override
    public int getCurrentCodeLength() {
        return 1;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        Map<String, Object> hm = new HashMap<>(2);
        // copyOf(body, 1) reads only the first byte, and an empty body yields a zero byte instead
        // of an exception.
        hm.put(HEART_BEAT, String.valueOf(AnyUtil.byteArrayToInt(Arrays.copyOf(body, 1))));
        hm.put("ret", String.valueOf(DtuCmdStatus.CMD_RES_SUCCESS));
        return parserOneDataItem(currentCode, hm);
    }
}
