/*
 * Packs ip, port, filename and password into a fixed 80-byte payload of 30, 2, 32 and 16 bytes,
 * padding each text field with zero bytes.
 */
package com.ixnomex.dtu.assembly.write;

import com.ixnomex.dtu.common.assembly.dtu.IWriteJsonDataAssembly;
import com.ixnomex.dtu.common.exception.DataTooLongException;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.Map;

/**
 * 1.设置/读取参数
 * <br />
 */

public class IssuedWrite524 implements IWriteJsonDataAssembly {

    @Override
    public int getCurrentCodeLength() {
        return 80;
    }

    /**
     *  IP,最大长度30个字节
     *  Port,端口号，2个字节
     *  FileName,文件名，最大长度32个字节
     *  Password,密码，最大长度16个字节
     */
    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {
        Object ip = data.get("ip");
        if (ip == null)
            throw new NoRequireKeyException("ip");
        // Text fields are trimmed and encoded with the platform default charset before the length
        // check, so the limits count bytes, not characters.
        byte[] ipByte = ip.toString().trim().getBytes();
        if (ipByte.length > 30)
            throw new DataTooLongException("IP");
        Object port = data.get("port");
        if (port == null)
            throw new NoRequireKeyException("port");
        // A non-numeric port throws NumberFormatException before filename is checked.
        int intPort = Integer.parseInt(port.toString());
        Object filename = data.get("filename");
        if (filename == null)
            throw new NoRequireKeyException("filename");
        byte[] filenameByte = filename.toString().trim().getBytes();
        if (filenameByte.length > 32)
            throw new DataTooLongException("filename");
        Object password = data.get("password");
        // Password is optional: a missing key becomes an empty string and so 16 zero bytes.
        String pw = "";
        if (password != null)
            pw = password.toString();
        byte[] pwByte = pw.trim().getBytes();
        if (pwByte.length > 16)
            throw new DataTooLongException("password");
        // The earlier length checks ensure each arraycopy fits, and new arrays start zeroed, so a
        // 12-byte ip fills 12 of the 30 bytes and is followed by 18 zeros.
        byte[] fixIp = new byte[30];
        System.arraycopy(ipByte, 0, fixIp, 0, ipByte.length);
        byte[] portByte = AnyUtil.intToByte(intPort, 2);
        byte[] fixFilename = new byte[32];
        System.arraycopy(filenameByte, 0, fixFilename, 0, filenameByte.length);
        byte[] fixPassword = new byte[16];
        System.arraycopy(pwByte, 0, fixPassword, 0, pwByte.length);

        return AnyUtil.concatAll(fixIp, portByte, fixFilename, fixPassword);
    }
}
