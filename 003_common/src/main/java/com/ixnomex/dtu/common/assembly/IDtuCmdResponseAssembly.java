package com.ixnomex.dtu.common.assembly;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;

/**
 * 组装平台对上行帧的应答帧
 */
public interface IDtuCmdResponseAssembly {

    /**
     * @param context 上行帧的消息
     * @return 应答帧
     */
    byte[] assemblyResponseFrame(BaseJsonViewBean context);
}
