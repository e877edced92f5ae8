package com.ixnomex.dtu.common.json;

/**
 * 生成解析json接口
 */
public interface IJsonConverter {
}
