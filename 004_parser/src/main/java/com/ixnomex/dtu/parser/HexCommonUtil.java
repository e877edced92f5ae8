/*
 * Encodes bytes as uppercase hex text through commons-codec, e.g. {0x0A, 0xFF} gives "0AFF".
 */
package com.ixnomex.dtu.parser;

import org.apache.commons.codec.binary.Hex;

public final class HexCommonUtil {
    public static String byteArrayToHex(byte[] bytes) {
        return Hex.encodeHexString(bytes).toUpperCase();
    }
}
