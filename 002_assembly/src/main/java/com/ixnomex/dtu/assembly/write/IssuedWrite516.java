/*
 * Encodes the heartBeat data item: the required value is parsed as an integer and written as one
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

public class IssuedWrite516 implements IWriteJsonDataAssembly {

    private static final String HEART_BEAT = "heartBeat";

    @Override
    public int getCurrentCodeLength() {
        return 1;
    }

    /**
     * 心跳间隔时间, 以1个字节下发
     */
    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {

        Object hb = data.get(HEART_BEAT);
        if (hb == null) {
            throw new NoRequireKeyException(HEART_BEAT);
        }
        // A missing key throws NoRequireKeyException first; text such as 30s then fails parseInt
        // with NumberFormatException.
        return AnyUtil.intToByte(Integer.parseInt(hb.toString()), 1);
    }
}
