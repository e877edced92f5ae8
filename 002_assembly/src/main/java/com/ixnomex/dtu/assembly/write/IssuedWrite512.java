/*
 * Encodes the reset data item: the required reset value is parsed as an integer and written as one
 * byte.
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

public class IssuedWrite512 implements IWriteJsonDataAssembly {

    private static final String RESET = "reset";

    @Override
    public int getCurrentCodeLength() {
        return 1;
    }

    /**
     *  复位参数, 以1个字节下发
     */
    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {

        Object o = data.get(RESET);
        if (o == null) {
            throw new NoRequireKeyException(RESET);
        }

        // Non-numeric text such as on makes parseInt throw NumberFormatException, while 1 becomes
        // a one-byte value.
        return AnyUtil.intToByte(Integer.parseInt(o.toString()), 1);
    }
}
