/*
 * Parses a read body as text under "version", adds a success "ret" and wraps both as one data
 * item. getCurrentCodeLength declares a thirteen-byte body.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.common.constant.DtuCmdStatus;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadData515 implements IDtuReadDataParser {

    private static final String VERSION = "version";

    @Override
    public int getCurrentCodeLength() {
        return 13;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        Map<String, Object> hm = new HashMap<>(2);
        // Decoding uses the platform default charset, and trim strips surrounding characters up to
        // U+0020, which includes zero-byte padding.
        hm.put(VERSION, new String(body).trim());
        hm.put("ret", String.valueOf(DtuCmdStatus.CMD_RES_SUCCESS));
        return parserOneDataItem(currentCode, hm);
    }
}
