package com.ixnomex.dtu.common.json;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;

import java.util.Map;

/**
 * 将dto转换
 */
public interface IDtuJsonConverter extends IJsonConverter {

    /**
     * 转成结果
     *
     * @param data 数据
     * @return 结果
     */
    byte[] convertToFrame(Map<String, Object> data) throws NoRequireKeyException;
}
