/*
 * Encodes the date-time data item by hex-decoding a dateTime string, using DateTimeUtil's current
 * time when none is given.
 */
package com.ixnomex.dtu.assembly.write;

import com.ixnomex.dtu.common.assembly.dtu.IWriteJsonDataAssembly;
import com.ixnomex.dtu.common.util.DateTimeUtil;

import java.util.Map;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * 1.设置/读取参数
 * 2.未传入dateTime时写入当前时间
 * <br />
 */

public class IssuedWrite514 implements IWriteJsonDataAssembly {

    @Override
    public int getCurrentCodeLength() {
        return 6;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) {

        // Fetched up front so that a null map still yields a value; a missing or blank dateTime
        // falls back the same way.
        String dateTime = DateTimeUtil.INSTANCE.getCurrentTime();
        if (data != null) {
            Object time = data.get("dateTime");
            if (time == null || time.toString().trim().length() == 0)
                dateTime = DateTimeUtil.INSTANCE.getCurrentTime();
            else
                dateTime = time.toString();
        }
        try {
            // Twelve hex characters decode to the 6 bytes reported; odd-length or non-hex text is
            // rethrown as IllegalArgumentException.
            return Hex.decodeHex(dateTime);
        } catch (DecoderException e) {
            throw new IllegalArgumentException(e);
        }
    }

}
