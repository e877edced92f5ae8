/*
 * Parses a report of no fixed length, since getCurrentCodeLength returns -1. It hex-encodes the
 * whole body in lowercase under "dataContent" and returns it as one data item.
 */
package com.ixnomex.dtu.parser.report;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuReportedDataParser;

import java.util.Collections;
import java.util.List;

import org.apache.commons.codec.binary.Hex;

public class ReportData1025 implements IDtuReportedDataParser {

    private static final String DATA_CONTENT = "dataContent";

    @Override
    public int getCurrentCodeLength() {
        return -1;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int currentCode, byte[] body) {
        // singletonList and singletonMap both build immutable collections, each holding exactly
        // one element.
        return Collections.singletonList(
                new BaseJsonViewBean.DataItemDTO(currentCode, Collections.singletonMap(DATA_CONTENT,
                                Hex.encodeHexString(body)
                        )
                )
        );
    }
}
