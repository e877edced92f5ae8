/*
 * Parses a reply that carries a text field and stores the decoded text under "version", with a
 * success "ret", as one data item.
 */
package com.ixnomex.dtu.upload.read;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.frame.IDtuFrameParser;
import com.ixnomex.dtu.constant.CodeConstant;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadData515 implements IDtuFrameParser {
	
	private static final String VERSION = "version";

	@Override
	public int getCurrentCodeLength() {
		return 13;
	}

	@Override
	public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data) {
		Map<String, Object> hm = new HashMap<>(2);
		
		// Decodes with the platform default charset. trim strips spaces and control characters
		// such as zero padding from both ends, so "V2" followed by eleven NUL bytes becomes "V2".
		hm.put(VERSION, new String(data).trim());
		
		hm.put("ret", CodeConstant.RET_SUCCESS);
		
		return parserOneDataItem(dataType, hm);
	}

}
