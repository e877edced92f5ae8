package com.ixnomex.dtu.common.service;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;

/**
 * 将消息转换成下行帧数据
 */
public interface IConvertJsonService<T> {

    /**
     * 将消息转换成帧数据
     *
     * @param messageContext 消息
     * @return 帧数据
     */
    byte[] convertJson(T messageContext) throws NoRequireKeyException;
}
