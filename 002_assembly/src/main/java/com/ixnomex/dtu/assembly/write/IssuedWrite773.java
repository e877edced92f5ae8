/*
 * Encodes the dataContent data item by hex-decoding its required text, so the payload holds half
 * as many bytes as there are hex characters.
 */
package com.ixnomex.dtu.assembly.write;

import com.ixnomex.dtu.common.assembly.dtu.IWriteJsonDataAssembly;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;

import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * 1.设置/读取参数
 * <br />
 */

public class IssuedWrite773 implements IWriteJsonDataAssembly {

    private static final String DATA_CONTENT = "dataContent";

    @Override
    public int getCurrentCodeLength() {
        // No fixed size, because the length follows dataContent.
        return -1;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {

        Object dataContent = data.get(DATA_CONTENT);
        if (dataContent == null) {
            throw new NoRequireKeyException(DATA_CONTENT);
        }
        try {
            // For example 0A0B0C decodes to 3 bytes; odd-length or non-hex text is rethrown as
            // IllegalArgumentException.
            return Hex.decodeHex(dataContent.toString());
        } catch (DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
