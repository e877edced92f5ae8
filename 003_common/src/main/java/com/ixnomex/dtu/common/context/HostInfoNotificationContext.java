/*
 * Notification carrying a device id with the ip and port of its host; only the three-argument
 * constructor sets them, and the no-argument one leaves null, null and 0.
 */
package com.ixnomex.dtu.common.context;

/**
 * 带有设备主机信息的通知消息
 */
public class HostInfoNotificationContext implements NotificationContext {

    /**
     * 设备id
     */
    protected String deviceId;

    protected String ip;

    protected int port;

    public HostInfoNotificationContext() {
    }

    public HostInfoNotificationContext(String deviceId, String ip, int port) {
        this.deviceId = deviceId;
        this.ip = ip;
        this.port = port;
    }
}
