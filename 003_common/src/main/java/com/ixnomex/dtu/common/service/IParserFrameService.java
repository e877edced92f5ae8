package com.ixnomex.dtu.common.service;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;

/**
 * 将帧数据解析成消息
 */
public interface IParserFrameService {

    /**
     * 将帧数据解析成消息
     *
     * @param msg 帧数据
     * @return 消息
     */
    BaseJsonViewBean parserFrame(byte[] msg);
}
