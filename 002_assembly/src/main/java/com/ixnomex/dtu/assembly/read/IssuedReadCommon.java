/*
 * Fallback read assembler: a read data item with no dedicated class resolves here and adds no
 * payload bytes, so only its item id goes into the frame.
 */
package com.ixnomex.dtu.assembly.read;

import com.ixnomex.dtu.common.assembly.dtu.IReadJsonDataAssembly;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;

import java.util.Map;

/**
 * 1.顺序读取的时使用的参数类型
 * 2.未被捕获异常 或者 不需要处理时使用的类
 * <br />
 */

public class IssuedReadCommon implements IReadJsonDataAssembly {
    @Override
    public int getCurrentCodeLength() {
        return 0;
    }

    @Override
    public byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException {
        return new byte[0];
    }
}
