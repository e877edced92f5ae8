/*
 * Encodes the required alarmSwitch value as a 2-byte integer from its text, matching the 2
 * reported by getCurrentCodeLength.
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

public class IssuedWrite788 implements IWriteJsonDataAssembly {

    private static final String ALARM_SWITCH = "alarmSwitch";

    @Override
    public int getCurrentCodeLength() {
        return 2;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {
        // A missing alarmSwitch key throws NoRequireKeyException before any conversion.
        Object as = data.get(ALARM_SWITCH);
        if (as == null) {
            throw new NoRequireKeyException(ALARM_SWITCH);
        }
        return AnyUtil.intToByte(as.toString(), 2);
    }
}
