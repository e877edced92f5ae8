/*
 * Encodes lineNo and threshold as 2 bytes, one byte each with lineNo first; unlike item 784,
 * threshold gets only 1 byte here.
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

public class IssuedWrite785 implements IWriteJsonDataAssembly {

    private static final String LINE_NO = "lineNo";

    private static final String THRESHOLD = "threshold";

    @Override
    public int getCurrentCodeLength() {
        return 2;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {

        // lineNo is checked before threshold, so when both are missing the exception names lineNo.
        Object ln = data.get(LINE_NO);
        if (ln == null) {
            throw new NoRequireKeyException(LINE_NO);
        }
        Object th = data.get(THRESHOLD);
        if (th == null) {
            throw new NoRequireKeyException(THRESHOLD);
        }

        // AnyUtil.intToByte turns each value's text into one byte.
        return AnyUtil.concatAll(
                AnyUtil.intToByte(ln.toString(), 1),
                AnyUtil.intToByte(th.toString(), 1)
        );
    }
}
