/*
 * Encodes the required period value as a 2-byte integer, using the String form of
 * AnyUtil.intToByte.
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

public class IssuedWrite772 implements IWriteJsonDataAssembly {

    private static final String PERIOD = "period";

    @Override
    public int getCurrentCodeLength() {
        return 2;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {

        // A missing period key throws NoRequireKeyException naming it, before any conversion is
        // tried.
        Object p = data.get(PERIOD);
        if (p == null) {
            throw new NoRequireKeyException(PERIOD);
        }
        return AnyUtil.intToByte(p.toString(), 2);
    }
}
