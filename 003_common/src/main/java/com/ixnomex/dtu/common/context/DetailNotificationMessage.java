/*
 * Adds a send time, a function code and a per-round flow number to the device id, ip and port held
 * by the parent context. It is a plain mutable bean: every field can be given through a
 * constructor or a setter.
 */
package com.ixnomex.dtu.common.context;

/**
 * 详细的通知消息
 */
public class DetailNotificationMessage extends HostInfoNotificationContext {


    /**
     * 发送时间
     */
    protected long time;

    /**
     * dtu方法码。DTU携带参数进行一轮电表命令的发送模式下，该码用于表示DTU读电表还是写电表。
     */
    protected int funCode;

    /**
     * DTU携带参数进行一轮电表命令的发送模式的唯一流水号
     */
    private Integer msgFlow;


    /**
     * With this constructor, time and funCode stay 0 and msgFlow stays null until their setters
     * run.
     */
    public DetailNotificationMessage() {
    }

    /**
     * Only the inherited host fields are set here; the fields of this class keep their defaults.
     */
    public DetailNotificationMessage(String deviceId, String ip, int port) {
        super(deviceId, ip, port);
    }

    public DetailNotificationMessage(String deviceId, String ip, int port, long time, int funCode, Integer msgFlow) {
        super(deviceId, ip, port);
        this.time = time;
        this.funCode = funCode;
        this.msgFlow = msgFlow;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getFunCode() {
        return funCode;
    }

    public void setFunCode(int funCode) {
        this.funCode = funCode;
    }

    /**
     * This can return null, because msgFlow is a boxed Integer and, unlike time and funCode, has
     * no 0 default.
     */
    public Integer getMsgFlow() {
        return msgFlow;
    }

    public void setMsgFlow(Integer msgFlow) {
        this.msgFlow = msgFlow;
    }

    @Override
    public String toString() {
        // The fields of this class come first, followed by the inherited deviceId, ip and port.
        return "DetailNotificationMessage{" +
                "time=" + time +
                ", funCode=" + funCode +
                ", msgFlow=" + msgFlow +
                ", deviceId='" + deviceId + '\'' +
                ", ip='" + ip + '\'' +
                ", port=" + port +
                '}';
    }
}
