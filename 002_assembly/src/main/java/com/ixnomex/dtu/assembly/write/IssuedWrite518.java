/*
 * Write assembler that accepts any payload map and emits no bytes, so the service writes only this
 * item's id into the frame body.
 */
package com.ixnomex.dtu.assembly.write;

import com.ixnomex.dtu.common.assembly.dtu.IWriteJsonDataAssembly;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;

import java.util.Map;

/**
 * 1.设置/读取参数
 * 2.该类已经废弃了
 * <br />
 */
@Deprecated
public class IssuedWrite518 implements IWriteJsonDataAssembly {

    @Override
    public int getCurrentCodeLength() {
        return 0;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {
        return new byte[0];
    }
}
