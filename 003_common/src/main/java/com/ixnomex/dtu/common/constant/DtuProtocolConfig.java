/*
 * Each request and response pair here differs only in the 0x80 bit: login 0x82 and its response
 * 0x02, heartbeat 0x84 and 0x04, read 0x10 and 0x90, and write 0x20 and 0xA0. Report 0xB0 has no
 * partner code. The _LEN constants give the width of each frame field in bytes.
 */
package com.ixnomex.dtu.common.constant;

/**
 * DTU协议的配置
 */
public final class DtuProtocolConfig {

    /**
     * 登录状态
     */
    public static final int CODE_LOGIN = 0x82;

    /**
     * 心跳
     */
    public static final int CODE_HEART_BEAT = 0x84;

    /**
     * 读响应
     */
    public static final int CODE_READ_RESP = 0x90;

    /**
     * 写响应
     */
    public static final int CODE_WRITE_RESP = 0xA0;

    /**
     * 数据上报
     */
    public static final int CODE_REPORT = 0xB0;

    /**
     * 登录响应
     */
    public static final int CODE_LOGIN_RESP = 0x02;

    /**
     * 心跳响应
     */
    public static final int CODE_HEART_BEAT_RESP = 0x04;

    /**
     * 读取命令
     */
    public static final int CODE_READ = 0x10;

    /**
     * 写命令
     */
    public static final int CODE_WRITE = 0x20;


    /**
     * 数据包头
     */
    public static byte[] DTU_MASK = new byte[]{0x7e, 0x7e, 0x7e};

    /**
     * Evaluates to 3, one for each 0x7e header byte.
     */
    public static final int DTU_MASK_LEN = DTU_MASK.length;

    /**
     * 设备id
     */
    public static final int DTU_DEVICE_ID_LEN = 6;

    /**
     * One byte is enough because every function code above fits in 0x00 to 0xFF.
     */
    public static final int DTU_FUNC_LEN = 1;

    /**
     * 数据长度2字节
     */
    public static final int DTU_LEN_LEN = 2;

    /**
     * The two-byte flow field holds flow numbers from 0 to 65535.
     */
    public static final int DTU_MSG_FLOW_LEN = 2;

    public static final int DTU_EQUIPMENT_NO_LEN = 1;

    public static final int DTU_INFO_ID_LEN = 2;

    public static final int DTU_CRC_LEN = 1;

    /**
     * 写入信息结果长度
     */
    public static final int DTU_WRITE_INFO_RESULT_LEN = 1;


}
