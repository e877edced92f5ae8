/*
 * Parses a read body, declared as two bytes, into "alarmSwitch" through AnyUtil.byteArrayToInt.
 * The result is kept as a decimal string with a success "ret" in one data item.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.common.constant.DtuCmdStatus;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.HashMap;
import java.util.List;

/**
 * 报警开关
 */
public class ReadData788 implements IDtuReadDataParser {
    private static final String ALARM_SWITCH = "alarmSwitch";

    @Override
    public int getCurrentCodeLength() {
        return 2;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        HashMap<String, Object> hashMap = new HashMap<>(4);
        // Unlike sibling parsers, the body goes in without copyOf, so every byte the caller passes
        // takes part in the conversion, not only the first two.
        hashMap.put(ALARM_SWITCH, String.valueOf(AnyUtil.byteArrayToInt(body)));
        hashMap.put("ret", String.valueOf(DtuCmdStatus.CMD_RES_SUCCESS));
        return parserOneDataItem(currentCode, hashMap);
    }
}
