/*
 * Builds a fixed 80-byte FTP upgrade (FTP升级) body: a 30-byte ip field, a 2-byte port, a 32-byte
 * filename field and a 16-byte password field, in that order. The ip, port and filename keys are
 * required and the password is optional.
 */
package com.ixnomex.dtu.issued.write;

import com.ixnomex.dtu.common.exception.DataTooLongException;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.service.AbstractConverter;

import java.util.Map;

/**
 * @ClassName: IssuedWrite524
 * @Description: FTP升级
 */
public class IssuedWrite524 extends AbstractConverter {

	@Override
	public byte[] convertItemBody(Integer id, Map<String, Object> data) throws NoRequireKeyException {
		Object ip = data.get("ip");
		if (ip == null) {
			throw new NoRequireKeyException("ip");
		}
		// Text is trimmed and then encoded with the platform default charset, so the limits count
		// bytes, not characters.
		byte[] ipByte = ip.toString().trim().getBytes();
		if (ipByte.length > 30) {
			throw new DataTooLongException("IP");
		}

		Object port = data.get("port");
		if (port == null) {
			throw new NoRequireKeyException("port");
		}
		// A port that is not numeric throws NumberFormatException.
		int intPort = Integer.parseInt(port.toString());

		Object filename = data.get("filename");
		if (filename == null) {
			throw new NoRequireKeyException("filename");
		}
		byte[] filenameByte = filename.toString().trim().getBytes();
		if (filenameByte.length > 32) {
			throw new DataTooLongException("filename");
		}

		Object password = data.get("password");
		String pw;
		if (password != null) {
			pw = password.toString();
		} else {
			// A missing password becomes 16 zero bytes.
			pw = "";
		}
		byte[] pwByte = pw.trim().getBytes();
		if (pwByte.length > 16) {
			throw new DataTooLongException("password");
		}
		byte[] fixIp = new byte[30];
		byte[] fixFilename = new byte[32];
		byte[] fixPassword = new byte[16];
		System.arraycopy(ipByte, 0, fixIp, 30 - ipByte.length, ipByte.length);
		byte[] portByte = AnyUtil.intToByte(intPort, 2);
		System.arraycopy(filenameByte, 0, fixFilename, 32 - filenameByte.length, filenameByte.length);
		// Unlike the ip and filename, the password is left-aligned, with zero bytes after it.
		System.arraycopy(pwByte, 0, fixPassword, 0, pwByte.length);

		return AnyUtil.concatAll(fixIp, portByte, fixFilename, fixPassword);
	}
}
