package com.ixnomex.dtu.common.assembly.dtu;

import com.ixnomex.dtu.common.assembly.IDtuCmdResponseAssembly;

/**
 * 应答帧组装
 */
public interface IDtuHeartbeatCmdResponseAssembly extends IDtuCmdResponseAssembly {
}
