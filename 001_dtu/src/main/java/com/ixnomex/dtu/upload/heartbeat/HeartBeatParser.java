/*
 * Handles heartbeat frames as a frame parser that declares a zero code length and extracts
 * nothing, returning a shared immutable empty list for every payload.
 */
package com.ixnomex.dtu.upload.heartbeat;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.frame.IDtuFrameParser;

import java.util.Collections;
import java.util.List;

public class HeartBeatParser implements IDtuFrameParser {

	@Override
	public int getCurrentCodeLength() {
		return 0;
	}

	@Override
	public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data) {
		
		return Collections.emptyList();
	}

}
