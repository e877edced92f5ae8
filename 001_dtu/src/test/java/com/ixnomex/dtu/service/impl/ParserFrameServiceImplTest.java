/*
 * Tests the frame parser on frames built by the frame helper, which the converter test also uses.
 * The cases are logins, heartbeat and poll requests, read and write answers, a report, and frames
 * with a wrong BCC, mask or length, which must parse to null.
 */
package com.ixnomex.dtu.service.impl;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.context.BaseJsonViewBean.DataItemDTO;

import java.util.Collections;
import java.util.List;

import org.apache.commons.codec.binary.Hex;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class ParserFrameServiceImplTest {

    private final ParserFrameServiceImpl parser = new ParserFrameServiceImpl();

    /**
     * Mask, unit 0102030405AA, code, body length, body, then the XOR of all bytes after the mask.
     */
    static byte[] frame(int code, String body) throws Exception {
        // The code takes two hex digits and the body length four, counted as body characters / 2;
        // the trailing 00 is a placeholder for the BCC.
        byte[] frame = Hex.decodeHex("7e7e7e0102030405aa" + String.format("%02x%04x", code, body.length() / 2) + body + "00");
        // Starting at index 3 skips the mask, and stopping before the last byte leaves out the BCC
        // itself; for frame(0x84, "") the result is 0x2f.
        for (int i = 3; i < frame.length - 1; i++) {
            frame[frame.length - 1] ^= frame[i];
        }
        return frame;
    }

    /**
     * Two hex characters per byte; as plain text the result is twice as many characters long.
     */
    static String zeros(int bytes) {
        return String.join("", Collections.nCopies(bytes, "00"));
    }

    private BaseJsonViewBean parse(int code, String body) throws Exception {
        return parser.parserFrame(frame(code, body));
    }

    @Test
    public void loginsGiveTheCcid() throws Exception {
        for (int code : new int[]{0x82, 0x86}) {
            // Both login codes parse the same way: the whole body becomes uppercase hex under
            // ccid, and sn reads 0.
            BaseJsonViewBean login = parse(code, "89860012345678901234");

            assertEquals("0102030405AA", login.getUnitNo());
            assertEquals(code, (int) login.getFunctionWord());
            assertEquals(0, (int) login.getSn());
            assertEquals(1, login.getDataItems().size());
            assertEquals(Collections.singletonMap("ccid", "89860012345678901234"), login.getDataItems().get(0).getData());
        }
    }

    @Test
    public void heartbeatAndPollRequestCarryNoItems() throws Exception {
        BaseJsonViewBean heartbeat = parse(0x84, "");
        assertEquals(0x84, (int) heartbeat.getFunctionWord());
        assertTrue(heartbeat.getDataItems().isEmpty());

        BaseJsonViewBean poll = parse(0x87, "");
        assertEquals("0102030405AA", poll.getUnitNo());
        assertEquals(0x87, (int) poll.getFunctionWord());
        // A poll request with an empty body still reports equipment number 0.
        assertEquals(0, (int) poll.getEquipmentNo());
        assertTrue(poll.getDataItems().isEmpty());
    }

    @Test
    public void readAnswerHoldsSeveralItems() throws Exception {
        // The body is sn 0007 and equipment 03, followed by items 514, 518, 519 and 515.
        BaseJsonViewBean read = parse(0x90, "000703"
                + "0202" + "231224120000"
                + "0206"
                + "0207" + "0000258008000101"
                + "0203" + "56312e32000000000000000000");

        assertEquals(7, (int) read.getSn());
        assertEquals(3, (int) read.getEquipmentNo());
        List<DataItemDTO> items = read.getDataItems();
        // Only two items come out, so 518 and 519 are stepped over without producing one, yet
        // parsing still reaches 515 after them.
        assertEquals(2, items.size());
        assertEquals(514, (int) items.get(0).getId());
        assertEquals("231224120000", items.get(0).getData().get("dateTime"));
        assertEquals(515, (int) items.get(1).getId());
        // The version bytes read as V1.2, with the trailing zero bytes dropped.
        assertEquals("V1.2", items.get(1).getData().get("version"));
    }

    @Test
    public void writeAnswerAndReport() throws Exception {
        // A write answer carries one result byte per id, given as the text "1".
        BaseJsonViewBean write = parse(0xA0, "000703" + "020b" + "01");
        assertEquals(1, write.getDataItems().size());
        assertEquals(523, (int) write.getDataItems().get(0).getId());
        assertEquals("1", write.getDataItems().get(0).getData().get("ret"));

        // Item 0181 in a report yields no data item, but sn and equipment number are still read.
        BaseJsonViewBean report = parse(0xB0, "000703" + "0181");
        assertEquals(7, (int) report.getSn());
        assertEquals(3, (int) report.getEquipmentNo());
        assertTrue(report.getDataItems().isEmpty());
    }

    @Test
    public void badFramesGiveNull() throws Exception {
        byte[] wrongBcc = frame(0x84, "");
        // Flipping one bit of the BCC alone must be enough to reject the frame.
        wrongBcc[wrongBcc.length - 1] ^= 1;
        assertNull(parser.parserFrame(wrongBcc));
        byte[] wrongMask = frame(0x84, "");
        wrongMask[2] = 0;
        assertNull(parser.parserFrame(wrongMask));
        // The length field claims 1 body byte, but the frame ends right after it, with no body or
        // BCC.
        assertNull(parser.parserFrame(Hex.decodeHex("7e7e7e0102030405aa840001")));
    }
}
