/*
 * Tests the assembly service that turns beans into command frames, checking the hex output byte by
 * byte. Read commands carry ids alone; write commands carry each item's data at fixed widths.
 * Missing keys, over-long fields and bad hex throw, while an unknown id or a non-hex unit number
 * gives a null hex string.
 */
package com.ixnomex.dtu.assembly.service.impl;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.context.BaseJsonViewBean.DataItemDTO;
import com.ixnomex.dtu.common.exception.DataTooLongException;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

public class DtuAssemblyServiceImplTest {

    private final DtuAssemblyServiceImpl service = new DtuAssemblyServiceImpl();

    /**
     * Taking the unit number as an argument lets a test pass a non-hex one.
     */
    static BaseJsonViewBean bean(String unitNo, int functionWord, DataItemDTO... items) {
        BaseJsonViewBean bean = new BaseJsonViewBean();
        bean.setUnitNo(unitNo);
        bean.setFunctionWord(functionWord);
        bean.setSn(1);
        bean.setEquipmentNo(2);
        bean.setDataItems(Arrays.asList(items));
        return bean;
    }

    static DataItemDTO item(int id, Object... keyValues) {
        Map<String, Object> data = new HashMap<>();
        for (int i = 0; i < keyValues.length; i += 2) {
            data.put((String) keyValues[i], keyValues[i + 1]);
        }
        return new DataItemDTO(id, data);
    }

    @Test
    public void readCommandCarriesTheIdsAlone() throws Exception {
        BaseJsonViewBean bean = bean("0102030405AA", 16, item(514), item(515));

        // This is the same read frame the converter test expects, ending in BCC be.
        assertEquals("7e7e7e0102030405aa10000700010202020203be", service.assemblyHex(bean));
    }

    @Test
    public void writeCommandCarriesEachItemsData() throws Exception {
        BaseJsonViewBean bean = bean("0102030405AA", 32, item(523, "filterPack", "A1B2C3"), item(516, "heartBeat", 60));

        // Body 0x0b = 11 bytes: prefix 000102, then 523 with a1b2c3 and 516 with heartBeat 60 as
        // one byte 3c; the final 60 is the BCC.
        assertEquals("7e7e7e0102030405aa20000b000102020ba1b2c302043c60", service.assemblyHex(bean));
    }

    @Test
    public void writeItemsKeepTheirFixedWidths() throws Exception {
        BaseJsonViewBean bean = bean("0102030405AA", 32,
                item(513, "apn", "cmnet", "ip", "10.0.0.1", "port", "8080"),
                item(787, "properties", 1, "address", "0A0B"),
                item(524, "ip", "host", "port", "21", "filename", "fw.bin"));

        // Length 0x8e = 142 is the 3-byte prefix plus 50 bytes for 513, 7 for 787 and 82 for 524;
        // port 8080 is written as 1f90.
        assertEquals("7e7e7e0102030405aa20008e000102"
                // 513: apn in 16 bytes, ip in 30, port in 2
                + "0201" + "636d6e6574" + repeat("00", 11) + "31302e302e302e31" + repeat("00", 22) + "1f90"
                // 787: properties in 1, address right-aligned in 4
                + "0313" + "01" + "00000a0b"
                // 524: ip in 30, port in 2, filename in 32, no password: 16 zero bytes
                + "020c" + "686f7374" + repeat("00", 26) + "0015" + "66772e62696e" + repeat("00", 26) + repeat("00", 16)
                + "b4", service.assemblyHex(bean));
    }

    @Test
    public void writeErrorPaths() throws Exception {
        // A missing key throws with the key name as the message.
        assertEquals("heartBeat", assertThrows(NoRequireKeyException.class,
                () -> service.assembly(bean("0102030405AA", 32, item(516)))).getMessage());
        // An ip of 31 characters exceeds its 30-byte field; the message reads IP in capitals.
        assertEquals("IP", assertThrows(DataTooLongException.class, () -> service.assembly(
                bean("0102030405AA", 32, item(524, "ip", repeat("1", 31), "port", 21, "filename", "f")))).getMessage());
        // Characters that are not hex in a dateTime surface as IllegalArgumentException, as does
        // the odd-length "a1b" below.
        assertThrows(IllegalArgumentException.class,
                () -> service.assembly(bean("0102030405AA", 32, item(514, "dateTime", "2312241200zz"))));
        assertThrows(IllegalArgumentException.class,
                () -> service.assembly(bean("0102030405AA", 32, item(773, "dataContent", "a1b"))));
        // An unknown id or a unit number that is not hex makes assemblyHex return null instead of
        // throwing.
        assertNull(service.assemblyHex(bean("0102030405AA", 32, item(516, "heartBeat", 60), item(999))));
        assertNull(service.assemblyHex(bean("01020304050G", 16, item(514))));
    }

    static String repeat(String s, int times) {
        return String.join("", Collections.nCopies(times, s));
    }
}
