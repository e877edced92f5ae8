/*
 * Chooses the reply builder for a decoded uplink message by its function word and returns the
 * finished frame. Login, heartbeat and report messages each get a new assembly instance per call.
 * The result is null for any other function word and for contexts that are not a BaseJsonViewBean.
 */
package com.ixnomex.dtu.parser.service.impl;

import com.ixnomex.dtu.parser.heartbeat.HeartbeatResponseAssembly;
import com.ixnomex.dtu.parser.login.LoginResponseAssembly;
import com.ixnomex.dtu.parser.report.ReportResponseCommonAssembly;
import com.ixnomex.dtu.common.assembly.IDtuCmdResponseAssembly;
import com.ixnomex.dtu.common.constant.DtuProtocolConfig;
import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.context.MessageContext;
import com.ixnomex.dtu.common.service.ICmdResponseService;

public class DtuCmdResponseServiceImpl implements ICmdResponseService {
    @Override
    public byte[] getCmdResponse(MessageContext messageContext) {
        // Only the bean produced by the frame parser carries the fields the assemblies read, so
        // any other context gets no reply.
        if (!(messageContext instanceof BaseJsonViewBean)) {
            return null;
        }
        IDtuCmdResponseAssembly cmdResponseAssembly ;
        BaseJsonViewBean context = (BaseJsonViewBean) messageContext;
        switch (context.getFunctionWord()) {
            case DtuProtocolConfig.CODE_LOGIN:
                cmdResponseAssembly = new LoginResponseAssembly();
                break;
            case DtuProtocolConfig.CODE_HEART_BEAT:
                cmdResponseAssembly = new HeartbeatResponseAssembly();
                break;
            case DtuProtocolConfig.CODE_REPORT:
                cmdResponseAssembly = getReportResponseAssembly(context);
                break;
            default:
                return null;
        }
        // The reply is built from the same context that was decoded, so its sn, equipment number
        // and items are echoed back.
        return cmdResponseAssembly.assemblyResponseFrame(context);
    }

    private IDtuCmdResponseAssembly getReportResponseAssembly(BaseJsonViewBean context) {
        // The context is not consulted: every report gets the same common assembly.
        return new ReportResponseCommonAssembly();
    }
}
