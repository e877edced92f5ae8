/*
 * Turns a write reply's payload into a single data item that holds the decoded integer result as
 * "ret" and the data type, both as decimal strings.
 */
package com.ixnomex.dtu.upload.write;

import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.frame.IDtuFrameParser;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WriteDataCommon implements IDtuFrameParser {

	@Override
	public int getCurrentCodeLength() {
		// Returns -1 rather than a zero or positive length.
		return -1;
	}

	@Override
	public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data) {
		int result = AnyUtil.byteArrayToInt(data);
		
		HashMap<String, Object> map = new HashMap<>(2);
		map.put("ret", String.valueOf(result));
		map.put("dataType", String.valueOf(dataType));
		// singletonList is immutable, so callers cannot add items to it. A dataType of 520 is
		// stored as the string "520".
		return Collections.singletonList(new BaseJsonViewBean.DataItemDTO(dataType, map));
	}
}
