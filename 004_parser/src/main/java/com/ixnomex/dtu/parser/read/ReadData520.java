/*
 * Parses a read body, declared as twenty bytes and marked @Deprecated, as trimmed text under
 * "alarmMode". It adds a success "ret" and wraps both as one data item.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.common.constant.DtuCmdStatus;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class ReadData520 implements IDtuReadDataParser {

    private static final String ALARM_MODE = "alarmMode";

    @Override
    public int getCurrentCodeLength() {
        return 20;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        Map<String, Object> hm = new HashMap<>(2);
        // The whole body is decoded with the platform charset, however long it is, and trim
        // removes surrounding spaces and NUL padding.
        hm.put(ALARM_MODE, new String(body).trim());
        hm.put("ret", String.valueOf(DtuCmdStatus.CMD_RES_SUCCESS));
        return parserOneDataItem(currentCode, hm);
    }
}
