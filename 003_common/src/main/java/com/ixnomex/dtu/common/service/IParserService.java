package com.ixnomex.dtu.common.service;

import com.ixnomex.dtu.common.context.MessageContext;

/**
 * 解析上行帧并给出应答
 */
public interface IParserService {

    /**
     * @param recData 上行帧
     * @return 消息, 帧有误时为null
     */
    MessageContext parser(byte[] recData);

    /**
     * @param messageContext 上行内容
     * @return 应答帧, 无需应答时为null
     */
    byte[] getResponse(MessageContext messageContext);
}
