/*
 * Parses a reply whose payload starts with a six-byte time value. The bytes become a hex string
 * under "dateTime", next to a success "ret", and the map is wrapped as one data item.
 */
package com.ixnomex.dtu.upload.read;

import com.ixnomex.dtu.parser.HexCommonUtil;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.frame.IDtuFrameParser;
import com.ixnomex.dtu.constant.CodeConstant;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadData514 implements IDtuFrameParser {

	@Override
	public int getCurrentCodeLength() {
		return 6;
	}

	@Override
	public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data) {
		Map<String, Object> hm = new HashMap<>(2);
		
		// Arrays.copyOf pads a short payload with zero bytes and drops anything past the sixth
		// byte, so exactly six bytes are always hex-encoded.
		String dateTime = HexCommonUtil.byteArrayToHex(Arrays.copyOf(data, 6));
		hm.put("dateTime", dateTime);
		
		hm.put("ret", CodeConstant.RET_SUCCESS);
		
		return parserOneDataItem(dataType, hm);
	}

}
