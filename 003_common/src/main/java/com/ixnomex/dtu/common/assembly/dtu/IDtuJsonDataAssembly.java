package com.ixnomex.dtu.common.assembly.dtu;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;

import java.util.Map;

/**
 * 组装一个数据项的数据
 */
public interface IDtuJsonDataAssembly {

    /**
     * @return 数据项数据的长度, -1为不定长
     */
    int getCurrentCodeLength();

    /**
     * 组装数据项的数据
     *
     * @param data 数据
     * @return 数据项的数据
     */
    byte[] assemblyDataItem(Map<String, Object> data) throws NoRequireKeyException;
}
