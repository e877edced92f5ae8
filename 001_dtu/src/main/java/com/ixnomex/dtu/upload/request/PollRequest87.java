/*
 * Frame parser that declares a zero code length and answers every payload with a shared immutable
 * empty list.
 */
package com.ixnomex.dtu.upload.request;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.frame.IDtuFrameParser;

import java.util.Collections;
import java.util.List;

public class PollRequest87 implements IDtuFrameParser {
	@Override
	public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data) {
		return Collections.emptyList();
	}
	
	@Override
	public int getCurrentCodeLength() {
		return 0;
	}
}
