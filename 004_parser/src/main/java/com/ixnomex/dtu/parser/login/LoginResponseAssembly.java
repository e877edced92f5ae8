/*
 * Builds the login response frame by hex-decoding the current time string from DateTimeUtil into
 * bytes. It prefixes those bytes with a two-byte length from AnyUtil and joins the two parts.
 */
package com.ixnomex.dtu.parser.login;

import com.ixnomex.dtu.parser.service.AbstractDtuCmdResponseAssembly;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.common.util.DateTimeUtil;

import java.util.List;

import org.apache.commons.codec.DecoderException;
import org.apache.commons.codec.binary.Hex;

public class LoginResponseAssembly extends AbstractDtuCmdResponseAssembly {

    @Override
    protected byte[] assemblyResponseFrame(Integer sn, Integer equipmentNo,
                                           List<BaseJsonViewBean.DataItemDTO> dataItems) {
        byte[] data514 = new byte[6];
        String dateTime = DateTimeUtil.INSTANCE.getCurrentTime();
        // Hex.decodeHex throws DecoderException on an odd-length or non-hex string, and the catch
        // then keeps the preallocated six-byte array, so a frame is still built.
        try {
            data514 = Hex.decodeHex(dateTime);
        } catch (DecoderException e) {
            e.printStackTrace();
        }
        // The prefix is taken from the decoded array, so a 12-digit hex string gives 6 bytes and a
        // prefix encoding 6.
        byte[] subLenByte = AnyUtil.intToByte(data514.length, 2);
        return AnyUtil.concatAll(subLenByte, data514);
    }

}
