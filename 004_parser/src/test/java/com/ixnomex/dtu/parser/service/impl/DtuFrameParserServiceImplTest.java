/*
 * Tests the frame parser service end to end: frames from the local helper are parsed into beans,
 * and getResponse then builds each reply. Logins get a time-stamped reply and heartbeats and
 * reports get fixed ones; read and write answers and unknown codes get none, and malformed frames
 * parse to null. A service built without the command-response service gives no heartbeat reply.
 */
package com.ixnomex.dtu.parser.service.impl;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.context.BaseJsonViewBean.DataItemDTO;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.junit.Test;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class DtuFrameParserServiceImplTest {

    /**
     * Replies come from the command-response service passed in here.
     */
    private final DtuFrameParserServiceImpl parser = new DtuFrameParserServiceImpl(new DtuCmdResponseServiceImpl());

    /**
     * Mask, unit 0102030405AA, code, body length, body, then the XOR of all bytes after the mask.
     */
    static byte[] frame(int code, String body) throws Exception {
        byte[] frame = Hex.decodeHex("7e7e7e0102030405aa" + String.format("%02x%04x", code, body.length() / 2) + body + "00");
        for (int i = 3; i < frame.length - 1; i++) {
            frame[frame.length - 1] ^= frame[i];
        }
        return frame;
    }

    static String now() {
        // Uses the same fixed-width format as the reply time, so plain string comparison orders
        // the two times.
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMddHHmmss"));
    }

    private BaseJsonViewBean parse(int code, String body) throws Exception {
        return (BaseJsonViewBean) parser.parser(frame(code, body));
    }

    @Test
    public void loginIsParsedAndAnswered() throws Exception {
        BaseJsonViewBean login = parse(0x82, "89860012345678901234");

        assertEquals("0102030405AA", login.getUnitNo());
        assertEquals(0x82, (int) login.getFunctionWord());
        assertEquals(1, login.getDataItems().size());
        // The single login item takes the function code 0x82 as its id.
        assertEquals(0x82, (int) login.getDataItems().get(0).getId());
        assertEquals(Collections.singletonMap("ccid", "89860012345678901234"), login.getDataItems().get(0).getData());
        String before = now();
        String reply = Hex.encodeHexString(parser.getResponse(login));
        // code 0x02, body 0006 and the current time in 6 BCD bytes, then a valid BCC
        assertEquals("7e7e7e0102030405aa020008" + "0006", reply.substring(0, 28));
        String time = reply.substring(28, 40);
        // The reply time must fall between the times read before and after getResponse, which
        // holds even when the second changes during the call.
        assertTrue(time, time.compareTo(before) >= 0 && time.compareTo(now()) <= 0);
        // Rebuilding from the 8 body bytes checks that the reply's BCC is correct.
        assertArrayEquals(frame(0x02, reply.substring(24, 40)), Hex.decodeHex(reply));
    }

    @Test
    public void heartbeatIsParsedAndAnswered() throws Exception {
        BaseJsonViewBean heartbeat = parse(0x84, "");

        assertEquals(0x84, (int) heartbeat.getFunctionWord());
        assertTrue(heartbeat.getDataItems().isEmpty());
        assertArrayEquals(frame(0x04, ""), parser.getResponse(heartbeat));
        // Without a response service even a heartbeat gets no reply.
        assertNull(new DtuFrameParserServiceImpl().getResponse(heartbeat));
    }

    @Test
    public void readAnswerHoldsSeveralItems() throws Exception {
        // Read body: sn 0007, equipment 03, then 514 with 6 bytes, 518 with none, 515 with 13, 516
        // with 3c and 784 with 02 012c.
        BaseJsonViewBean read = parse(0x90, "000703"
                + "0202" + "231224120000"
                + "0206"
                + "0203" + "56312e32000000000000000000"
                + "0204" + "3c"
                + "0310" + "02012c");

        assertEquals(7, (int) read.getSn());
        assertEquals(3, (int) read.getEquipmentNo());
        List<DataItemDTO> items = read.getDataItems();
        // Four items come out of five ids, so 518 produces none.
        assertEquals(4, items.size());
        assertEquals(514, (int) items.get(0).getId());
        assertEquals("231224120000", items.get(0).getData().get("dateTime"));
        assertEquals("V1.2", items.get(1).getData().get("version"));
        assertEquals("60", items.get(2).getData().get("heartBeat"));
        assertEquals(784, (int) items.get(3).getId());
        assertEquals("2", items.get(3).getData().get("lineNo"));
        // 012c is read as a 2-byte value, giving 300.
        assertEquals("300", items.get(3).getData().get("threshold"));
        // Read answers get no reply.
        assertNull(parser.getResponse(read));
    }

    @Test
    public void writeAnswerGivesTheResult() throws Exception {
        BaseJsonViewBean write = parse(0xA0, "000703" + "0204" + "01");

        assertEquals(1, write.getDataItems().size());
        assertEquals(516, (int) write.getDataItems().get(0).getId());
        assertEquals("1", write.getDataItems().get(0).getData().get("ret"));
        assertNull(parser.getResponse(write));
    }

    @Test
    public void reportIsParsedAndAnswered() throws Exception {
        // Item 1024 holds a 6-byte dateTime and a 1-byte state; the trailing 0181 adds no item.
        BaseJsonViewBean report = parse(0xB0, "000703" + "0400" + "231224120000" + "01" + "0181");

        assertEquals(1, report.getDataItems().size());
        assertEquals(1024, (int) report.getDataItems().get(0).getId());
        assertEquals("231224120000", report.getDataItems().get(0).getData().get("dateTime"));
        assertEquals("1", report.getDataItems().get(0).getData().get("state"));
        // The report reply is code 0x30 with an empty body, although this report carries sn 7 and
        // equipment 3.
        assertArrayEquals(frame(0x30, ""), parser.getResponse(report));
    }

    @Test
    public void badFramesGiveNullAndUnknownCodesNoReply() throws Exception {
        byte[] wrongMask = frame(0x84, "");
        wrongMask[0] = 0x7f;
        assertNull(parser.parser(wrongMask));
        byte[] wrongLength = frame(0x84, "00");
        // Dropping the last byte makes the frame shorter than its length field promises.
        assertNull(parser.parser(Arrays.copyOf(wrongLength, wrongLength.length - 1)));
        byte[] wrongBcc = frame(0x84, "");
        wrongBcc[wrongBcc.length - 1] ^= 1;
        assertNull(parser.parser(wrongBcc));
        // A 2-byte read body is too short for the sn and equipment prefix, so parsing gives null.
        assertNull(parse(0x90, "0007"));

        // An unknown code still yields unitNo, but its data items stay null and it gets no reply.
        BaseJsonViewBean unknown = parse(0x99, "000703");
        assertEquals("0102030405AA", unknown.getUnitNo());
        assertNull(unknown.getDataItems());
        assertNull(parser.getResponse(unknown));
    }
}
