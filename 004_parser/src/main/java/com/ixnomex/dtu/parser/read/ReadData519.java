/*
 * Read parser that reports an eight-byte body length to the caller. Its parserDataItem returns
 * null instead of a list, so callers receive no data items for this code and must check for null.
 */
package com.ixnomex.dtu.parser.read;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReadDataParser;

import java.util.List;

public class ReadData519 implements IDtuReadDataParser {

    private static final String SERIAL_PORT = "serialPort";
    private static final String BAUD_RATE = "baudRate";
    private static final String CHECK_MODE = "checkMode";
    private static final String STOP_BIT = "stopBit";
    private static final String DATA_LEN = "dataLen";


    @Override
    public int getCurrentCodeLength() {
        return 8;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        return null;
    }

}
