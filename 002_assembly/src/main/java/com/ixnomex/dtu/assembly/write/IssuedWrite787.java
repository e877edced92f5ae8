/*
 * Encodes properties and address as 5 bytes: properties in 1 byte, then address, given as hex
 * text, in 4 bytes.
 */
package com.ixnomex.dtu.assembly.write;

import com.ixnomex.dtu.common.assembly.dtu.IWriteJsonDataAssembly;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.Map;

/**
 * 1.设置/读取参数
 * <br />
 */

public class IssuedWrite787 implements IWriteJsonDataAssembly {


    private static final String PROPERTIES = "properties";
    private static final String ADDRESS = "address";

    @Override
    public int getCurrentCodeLength() {
        return 5;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {

        Object properties = data.get(PROPERTIES);
        if (properties == null) {
            throw new NoRequireKeyException(PROPERTIES);
        }
        Object address = data.get(ADDRESS);
        if (address == null) {
            throw new NoRequireKeyException(ADDRESS);
        }

        // properties is passed as the raw map value, not through toString as the other values are.
        byte[] pb = AnyUtil.intToByte(properties, 1);
        byte[] ab = AnyUtil.hexToByte(address.toString(), 4);
        return AnyUtil.concatAll(pb, ab);
    }
}
