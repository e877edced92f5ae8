/*
 * Frame parser that declares an eight-byte code length and does not build any data items from the
 * payload it receives.
 */
package com.ixnomex.dtu.upload.read;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.frame.IDtuFrameParser;

import java.util.List;

public class ReadData519 implements IDtuFrameParser {
	
	private static final String SERIAL_PORT = "serialPort";
	private static final String BAUD_RATE = "baudRate";
	private static final String CHECK_MODE = "checkMode";
	private static final String STOP_BIT = "stopBit";
	private static final String DATA_LEN = "dataLen";

	@Override
	public int getCurrentCodeLength() {
		// Eight is a fixed count here, whatever the length of the payload later passed to
		// parserDataItem.
		return 8;
	}

	@Override
	public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data) {
		
		return null;
	}

}
