/*
 * Tests the JSON-to-frame converter against hand-built hex frames, and against the assembly and
 * command-response services, which must give the same bytes for read commands and login replies.
 * The helpers build beans with unit 0102030405AA, sn 1 and equipment number 2, and build items
 * from alternating key/value arguments; frame and zeros are reused from the parser test. The cases
 * cover read and write commands, heartbeat, report, login and battery-login replies, missing or
 * over-long fields, and an unknown function code.
 */
package com.ixnomex.dtu.service.impl;

import com.ixnomex.dtu.assembly.service.impl.DtuAssemblyServiceImpl;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.context.BaseJsonViewBean.DataItemDTO;
import com.ixnomex.dtu.common.exception.DataTooLongException;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.parser.service.impl.DtuCmdResponseServiceImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.codec.binary.Hex;
import org.junit.Test;

import static com.ixnomex.dtu.service.impl.ParserFrameServiceImplTest.frame;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

public class ConvertJsonServiceImplTest {

    private final ConvertJsonServiceImpl converter = new ConvertJsonServiceImpl();

    static BaseJsonViewBean bean(int functionWord, DataItemDTO... items) {
        BaseJsonViewBean bean = new BaseJsonViewBean();
        bean.setUnitNo("0102030405AA");
        bean.setFunctionWord(functionWord);
        bean.setSn(1);
        bean.setEquipmentNo(2);
        bean.setDataItems(Arrays.asList(items));
        return bean;
    }

    /**
     * Arguments alternate key then value, so an odd count throws ArrayIndexOutOfBoundsException
     * when the last value is read.
     */
    static DataItemDTO item(int id, Object... keyValues) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        return new DataItemDTO(id, data);
    }

    private String convertHex(BaseJsonViewBean bean) throws Exception {
        return Hex.encodeHexString(converter.convertJson(bean));
    }

    @Test
    public void readCommandEqualsTheAssemblyOne() throws Exception {
        String assembled = new DtuAssemblyServiceImpl().assemblyHex(bean(0x10, item(514), item(515)));

        // The body is 0x0007 bytes: sn 0001, equipment 02, then ids 514 and 515 as 0202 and 0203
        // with no data; be is the XOR of every byte after the mask.
        assertEquals("7e7e7e0102030405aa10000700010202020203be", convertHex(bean(0x10, item(514), item(515))));
        assertEquals(assembled, convertHex(bean(0x10, item(514), item(515))));
    }

    @Test
    public void writeCommandLeavesOutUnknownIds() throws Exception {
        // Id 516 is absent from the expected frame while 518 stays as a bare id, so this converter
        // writes only the ids it handles; numbers given as text parse as decimals, e.g. "3300"
        // gives 0ce4.
        String frame = convertHex(bean(0x20,
                item(523, "filterPack", "A1B2C3"),
                item(525, "zeroPctV", 3000, "lowPctV", "3300"),
                item(516, "heartBeat", 60),
                item(789, "alarmUpper", "1.5", "alarmLower", 0.5),
                item(524, "ip", "host", "port", "21", "filename", "fw.bin", "password", "pw"),
                item(518)));

        // Length 0x68 = 104 is the 3-byte prefix plus 5, 6, 6, 82 and 2 bytes for items 523, 525,
        // 789, 524 and 518; the final 15 is the BCC.
        assertEquals("7e7e7e0102030405aa200068000102"
                + "020b" + "a1b2c3"
                // 525: zeroPctV, lowPctV in 2 bytes each
                + "020d" + "0bb8" + "0ce4"
                // 789: upper and lower in millivolts, 2 bytes each
                + "0315" + "05dc" + "01f4"
                // 524: ip right-aligned in 30, port in 2, filename right-aligned in 32, password left-aligned in 16
                + "020c" + ParserFrameServiceImplTest.zeros(26) + "686f7374" + "0015"
                + ParserFrameServiceImplTest.zeros(26) + "66772e62696e" + "7077" + ParserFrameServiceImplTest.zeros(14)
                + "0206" + "15", frame);
    }

    @Test
    public void loginReplyEqualsTheParserOne() throws Exception {
        DtuCmdResponseServiceImpl responses = new DtuCmdResponseServiceImpl();
        // The reply embeds the current second, so it is bracketed by replies taken just before and
        // just after and must match one of them.
        byte[] before = responses.getCmdResponse(bean(0x82));
        byte[] reply = converter.convertJson(bean(0x82));
        byte[] after = responses.getCmdResponse(bean(0x82));

        assertTrue(Hex.encodeHexString(reply), Arrays.equals(before, reply) || Arrays.equals(after, reply));
        // Code 02 with body length 8: the 0006 length and 6 time bytes, with no sn or equipment
        // prefix even though the bean has both.
        assertEquals("7e7e7e0102030405aa020008" + "0006", Hex.encodeHexString(reply).substring(0, 28));
    }

    @Test
    public void repliesCarryTheirPrefix() throws Exception {
        // Heartbeat 0x84 is answered with code 0x04 and an empty body, and report 0xB0 with 0x30
        // carrying sn 0001 and equipment 02.
        assertArrayEquals(frame(0x04, ""), converter.convertJson(bean(0x84)));
        assertArrayEquals(frame(0x30, "000102"), converter.convertJson(bean(0xB0)));

        String battery = convertHex(bean(0x86));
        // The battery-login reply keeps the 2-byte sn but not the equipment number: body length
        // 0x0a = sn 0001, length 0006 and 6 time bytes.
        assertEquals("7e7e7e0102030405aa06000a" + "0001" + "0006", battery.substring(0, 32));
        // Rebuilding the frame from the 10 body bytes (hex characters 24 to 44) checks that the
        // trailing BCC is correct.
        assertArrayEquals(frame(0x06, battery.substring(24, 44)), Hex.decodeHex(battery));
    }

    @Test
    public void errorPaths() throws Exception {
        // The exception message is the name of the missing key.
        assertEquals("lowPctV", assertThrows(NoRequireKeyException.class,
                () -> converter.convertJson(bean(0x20, item(525, "zeroPctV", 3000)))).getMessage());
        // zeros(17) is 34 characters of text, longer than the 32-byte filename field.
        assertEquals("filename", assertThrows(DataTooLongException.class, () -> converter.convertJson(bean(0x20,
                item(524, "ip", "host", "port", 21, "filename", ParserFrameServiceImplTest.zeros(17))))).getMessage());
        // An unknown function code yields null rather than an exception.
        assertNull(converter.convertJson(bean(0x99)));
    }
}
