package com.ixnomex.dtu.common.constant;

/**
 * DTU JSON格式协议中的一些常量
 */
public final class DtuProtocolJsonConstant {

    /**
     * json的传输类型
     */
    public static final String ID = "id";
    /**
     * 设备id的mac地址
     */
    public static final String CCID = "ccid";
    /**
     * 应答 0成功，1失败
     */
    public static final String RET = "ret";
    /**
     * 读取方式 1读1次，2循环读
     */
    public static final String DATA_TYPE = "dataType";
    /**
     * 读取次数
     */
    public static final String DATA_CNT = "dataCnt";
    /**
     * 日期时间 yyyy-MM-dd HH:mm:ss格式
     */
    public static final String DATE_TIME = "dateTime";
    /**
     * 事件label
     */
    public static final String EVENT = "event";
    /**
     * 开启关闭label
     */
    public static final String STATE = "state";

}
