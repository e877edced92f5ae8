/*
 * Parses a three-byte read body into two values: byte 0 becomes "lineNo" and bytes 1 to 2 become
 * "threshold". Each is converted by AnyUtil.byteArrayToInt, stored as a decimal string beside a
 * success "ret" and wrapped into one data item.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.common.constant.DtuCmdStatus;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 当前警戒值
 */
public class ReadData784 implements IDtuReadDataParser {

    private static final String LINE_NO = "lineNo";
    private static final String THRESHOLD = "threshold";

    @Override
    public int getCurrentCodeLength() {
        return 3;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {

        int lineNo = AnyUtil.byteArrayToInt(Arrays.copyOf(body, 1));
        // A short body is zero-padded to fill the slice. An empty body makes copyOfRange throw,
        // because start index 1 is past its length.
        int threshold = AnyUtil.byteArrayToInt(Arrays.copyOfRange(body, 1, 3));
        HashMap<String, Object> hashMap = new HashMap<>(4);
        hashMap.put(LINE_NO, String.valueOf(lineNo));
        hashMap.put(THRESHOLD, String.valueOf(threshold));
        hashMap.put("ret", String.valueOf(DtuCmdStatus.CMD_RES_SUCCESS));

        return parserOneDataItem(currentCode, hashMap);
    }
}
