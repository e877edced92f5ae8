/*
 * Parses a read body of no fixed length, since getCurrentCodeLength returns -1 rather than a byte
 * count. All of the body is hex-encoded in uppercase under "filterPack" with a success "ret" and
 * returned as one data item.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.parser.HexCommonUtil;
import com.ixnomex.dtu.common.constant.DtuCmdStatus;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadData523 implements IDtuReadDataParser {
    private static final String FILTER_PACK = "filterPack";

    @Override
    public int getCurrentCodeLength() {
        return -1;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        Map<String, Object> hm = new HashMap<>(2);
        // Every byte is kept, so 01 A0 gives "01A0" and an empty body gives an empty string.
        hm.put(FILTER_PACK, HexCommonUtil.byteArrayToHex(body));
        hm.put("ret", String.valueOf(DtuCmdStatus.CMD_RES_SUCCESS));
        return parserOneDataItem(currentCode, hm);
    }

}
