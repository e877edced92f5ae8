/*
 * Byte helpers for framing: concatenating arrays, writing fixed-width big-endian integers,
 * decoding hex with optional right alignment, writing zero-padded strings, and reading big-endian
 * unsigned values.
 */
package com.ixnomex.dtu.common.util;

import java.io.ByteArrayOutputStream;
import java.util.Arrays;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

/**
 * 字节数组工具
 */
public final class AnyUtil {

    /**
     * 拼接字节数组
     */
    public static byte[] concatAll(byte[]... arrays) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (byte[] array : arrays) {
            out.write(array, 0, array.length);
        }
        return out.toByteArray();
    }

    /**
     * 整数转成len个字节, 大端, 保留低位字节
     */
    public static byte[] intToByte(int value, int len) {
        byte[] bytes = new byte[len];
        // Low bytes are kept and higher ones dropped, e.g. intToByte(3000, 2) gives 0b b8 and
        // intToByte(300, 1) gives 2c.
        for (int i = len - 1; i >= 0; i--, value >>>= 8) {
            bytes[i] = (byte) value;
        }
        return bytes;
    }

    /**
     * 十进制文本转成len个字节, 大端
     */
    public static byte[] intToByte(Object value, int len) {
        // Parsing toString() accepts 21 and "21" alike, both giving 0015, but "1.5" throws
        // NumberFormatException.
        return intToByte(Integer.parseInt(value.toString()), len);
    }

    /**
     * HEX字符串转成字节数组
     *
     * @throws IllegalArgumentException 不是HEX字符串
     */
    public static byte[] hexToByte(String hex) {
        try {
            return Hex.decodeHex(hex);
        } catch (DecoderException e) {
            // The checked DecoderException is rethrown unchecked, which is how non-hex or
            // odd-length input reaches callers as IllegalArgumentException.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * HEX字符串转成len个字节, 右对齐, 前面补0
     */
    public static byte[] hexToByte(String hex, int len) {
        byte[] data = hexToByte(hex);
        byte[] bytes = new byte[len];
        // Shorter data is padded with leading zeros, e.g. "0A0B" in 4 bytes gives 00000a0b; hex
        // longer than len gives a negative offset, and arraycopy then throws.
        System.arraycopy(data, 0, bytes, len - data.length, data.length);
        return bytes;
    }

    /**
     * 字符串转成len个字节, 左对齐, 后面补0, 超出部分截掉
     */
    public static byte[] strToByte(String s, int len) {
        // Uses the platform default charset; copyOf truncates or zero-pads, e.g. "pw" in 16 bytes
        // gives 7077 followed by 14 zero bytes.
        return Arrays.copyOf(s.getBytes(), len);
    }

    /**
     * 字节数组按大端转成无符号整数
     */
    public static int byteArrayToInt(byte[] bytes) {
        int value = 0;
        for (byte b : bytes) {
            // Masking with 0xFF stops sign extension, e.g. 00 68 gives 104; of an array longer
            // than 4 bytes, only the last 4 survive.
            value = (value << 8) | (b & 0xFF);
        }
        return value;
    }
}
