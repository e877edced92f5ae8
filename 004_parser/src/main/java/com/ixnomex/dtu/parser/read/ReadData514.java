/*
 * Parses a read response by rendering its first six body bytes as uppercase hex under "dateTime".
 * It adds a success "ret" and wraps both as one data item through parserOneDataItem.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.parser.HexCommonUtil;
import com.ixnomex.dtu.common.constant.DtuCmdStatus;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadData514 implements IDtuReadDataParser {
    @Override
    public int getCurrentCodeLength() {
        return 6;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        Map<String, Object> hm = new HashMap<>(2);
        // copyOf zero-pads a shorter body and drops extra bytes, e.g. 0A 0B 0C 0D 0E 0F becomes
        // "0A0B0C0D0E0F".
        String dateTime = HexCommonUtil.byteArrayToHex(Arrays.copyOf(body, 6));
        hm.put("dateTime", dateTime);
        hm.put("ret", String.valueOf(DtuCmdStatus.CMD_RES_SUCCESS));
        return parserOneDataItem(currentCode, hm);
    }
}
