package com.ixnomex.dtu.common.service;

import com.ixnomex.dtu.common.context.MessageContext;

/**
 * 上行帧的应答
 */
public interface ICmdResponseService {

    /**
     * @param messageContext 上行内容
     * @return 应答帧, 无需应答时为null
     */
    byte[] getCmdResponse(MessageContext messageContext);
}
