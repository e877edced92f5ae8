/*
 * Computes the BCC as the XOR of a byte range: the ranged form returns one byte ready to append to
 * a frame, and the whole-array form returns 0 to 255.
 */
package com.ixnomex.dtu.common.util;

/**
 * BCC校验: 各字节的异或
 */
public final class CrcUtil {

    /**
     * @return 所有字节的异或, 0到255
     */
    public static int validate(byte[] data) {
        // The 0xFF mask keeps bytes above 127 positive, e.g. 0xbe gives 190.
        return validate(data, 0, data.length)[0] & 0xFF;
    }

    /**
     * @return data[from]到data[to - 1]的异或, 一个字节
     */
    public static byte[] validate(byte[] data, int from, int to) {
        byte bcc = 0;
        for (int i = from; i < to; i++) {
            bcc ^= data[i];
        }
        return new byte[]{bcc};
    }
}
