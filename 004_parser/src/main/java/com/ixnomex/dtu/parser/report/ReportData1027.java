/*
 * Parses a report of no fixed length, since getCurrentCodeLength returns -1, by hex-encoding the
 * whole body in lowercase. The result is stored under "dataContent" in one immutable data item.
 */
package com.ixnomex.dtu.parser.report;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReportedDataParser;

import java.util.Collections;
import java.util.List;

import org.apache.commons.codec.binary.Hex;

/**
 * 盗割报警
 */
public class ReportData1027 implements IDtuReportedDataParser {

    private static final String DATA_CONTENT = "dataContent";

    @Override
    public int getCurrentCodeLength() {
        return -1;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        // An empty body encodes to an empty string, and the bytes 1F 2E encode to "1f2e".
        return Collections.singletonList(
                new BaseJsonViewBean.DataItemDTO(currentCode,
                        Collections.singletonMap(DATA_CONTENT, Hex.encodeHexString(body)))
        );
    }
}
