/*
 * Frame parser that declares a zero code length and does not build any data items from the payload
 * it receives.
 */
package com.ixnomex.dtu.upload.report;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.frame.IDtuFrameParser;

import java.util.List;

public class ReportData385 implements IDtuFrameParser {

	@Override
	public int getCurrentCodeLength() {
		return 0;
	}

	@Override
	public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data) {
		
		return null;
	}

}
