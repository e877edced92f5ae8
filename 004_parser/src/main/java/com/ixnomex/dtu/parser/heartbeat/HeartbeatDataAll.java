/*
 * Heartbeat parser that declares a zero-length body and returns an immutable empty list for any
 * input. Heartbeats therefore produce no data items, and callers can iterate the result without a
 * null check.
 */
package com.ixnomex.dtu.parser.heartbeat;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuHeartbeatDataParser;

import java.util.Collections;
import java.util.List;

public class HeartbeatDataAll implements IDtuHeartbeatDataParser {
    @Override
    public int getCurrentCodeLength() {
        return 0;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        return Collections.emptyList();
    }
}
