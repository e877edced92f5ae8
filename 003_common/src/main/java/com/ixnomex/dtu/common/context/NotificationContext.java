package com.ixnomex.dtu.common.context;

/**
 * DTU通知消息接口
 */
public interface NotificationContext {
}
