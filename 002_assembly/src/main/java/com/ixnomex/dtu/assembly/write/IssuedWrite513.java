/*
 * Encodes apn, ip and port as one payload whose AnyUtil widths, 16, 30 and 2, add up to the 48
 * reported by getCurrentCodeLength.
 */
package com.ixnomex.dtu.assembly.write;

import com.ixnomex.dtu.common.assembly.dtu.IWriteJsonDataAssembly;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.Map;

/**
 * 1.设置/读取参数
 * 2.该类已经废弃了
 * <br />
 */
@Deprecated
public class IssuedWrite513 implements IWriteJsonDataAssembly {

    private static final String APN = "apn";

    private static final String IP = "ip";

    private static final String PORT = "port";

    @Override
    public int getCurrentCodeLength() {
        return 48;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {

        // Keys are checked in the order apn, ip, port, so only the first missing one is named in
        // the exception.
        Object apn = data.get(APN);
        if (apn == null) {
            throw new NoRequireKeyException(APN);
        }
        Object ip = data.get(IP);
        if (ip == null) {
            throw new NoRequireKeyException(IP);
        }
        Object port = data.get(PORT);
        if (port == null) {
            throw new NoRequireKeyException(PORT);
        }

        return AnyUtil.concatAll(AnyUtil.strToByte(apn.toString(), 16),
                AnyUtil.strToByte(ip.toString(), 30),
                AnyUtil.intToByte(port.toString(), 2));
    }

}
