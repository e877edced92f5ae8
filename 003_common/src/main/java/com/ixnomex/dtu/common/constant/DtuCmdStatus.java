package com.ixnomex.dtu.common.constant;

/**
 * DTU指令结果
 */
public final class DtuCmdStatus {

    /**
     * 指令执行成功
     */
    public static final int CMD_RES_SUCCESS = 0;

    /**
     * 指令执行错误
     */
    public static final int CMD_RES_FAILED = 1;

    /**
     * 设备离线
     */
    public static final int CMD_RES_OFFLINE = 2;

    /**
     * 指令过期
     */
    public static final int CMD_RES_EXPIRE = 3;

    /**
     * DTU和设备未建立关联
     */
    public static final int CMD_RES_DEVICE_NOT_EXITS = 4;

    /**
     * DTU指令数据格式有误
     */
    public static final int CMD_RES_DATA_ERROR = 5;
}
