package com.ixnomex.dtu.common.service;

import com.ixnomex.dtu.common.context.MessageContext;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;

/**
 * 将消息组装成下行指令
 */
public interface IAssemblyService {

    /**
     * 组装指令帧
     *
     * @param messageContext 消息
     * @return 帧数据
     */
    byte[] assembly(MessageContext messageContext) throws NoRequireKeyException;

    /**
     * 组装指令帧, HEX字符串
     *
     * @param messageContext 消息
     * @return 帧数据的HEX字符串
     */
    String assemblyHex(MessageContext messageContext) throws NoRequireKeyException;
}
