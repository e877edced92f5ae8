/*
 * Parses a seven-byte report into "dateTime", from the first six bytes as hex, and "state", from
 * the remaining bytes as an integer. It builds one data item directly, with no "ret" entry.
 */
package com.ixnomex.dtu.parser.report;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReportedDataParser;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.codec.binary.Hex;

public class ReportData1024 implements IDtuReportedDataParser {

    @Override
    public int getCurrentCodeLength() {
        return 7;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {

        // Hex.encodeHexString yields lowercase digits, unlike HexCommonUtil, e.g. 0A 0B 0C 0D 0E
        // 0F gives "0a0b0c0d0e0f".
        String dateTime = Hex.encodeHexString(Arrays.copyOf(body, 6));
        // The state runs from offset six to the end, so a seven-byte body contributes one byte,
        // and a body under six bytes makes copyOfRange throw.
        int state = AnyUtil.byteArrayToInt(Arrays.copyOfRange(body, 6, body.length));

        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("dateTime", dateTime);
        hashMap.put("state", String.valueOf(state));
        return Collections.singletonList(new BaseJsonViewBean.DataItemDTO(currentCode, hashMap));
    }
}
