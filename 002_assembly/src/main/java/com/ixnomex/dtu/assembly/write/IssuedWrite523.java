/*
 * Encodes the filterPack data item by turning its required hex string into bytes with AnyUtil, so
 * the payload length follows the input.
 */
package com.ixnomex.dtu.assembly.write;

import com.ixnomex.dtu.common.assembly.dtu.IWriteJsonDataAssembly;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.Map;

/**
 * 1.设置/读取参数
 * 2.指令编号 523
 * <br />
 */

public class IssuedWrite523 implements IWriteJsonDataAssembly {

    /**
     * No fixed size is reported here, because the payload length depends on the filterPack text.
     */
    @Override
    public int getCurrentCodeLength() {return -1;}

    /**
     * @param data 其中filterPack为HEX字符串
     */
    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {
        Object filterPack = data.get("filterPack");
        if (filterPack == null)
            throw new NoRequireKeyException("filterPack");
        return AnyUtil.hexToByte(filterPack.toString());
    }
}
