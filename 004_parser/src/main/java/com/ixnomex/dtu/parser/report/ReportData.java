package com.ixnomex.dtu.parser.report;

/**
 * 数据标识上报
 */
public interface ReportData {
    /*
        385	终端注销
        1281	工作模式
        1025	终端报警信息
        1024	终端位置上报
        1026	里程脉冲上报
        1027	盗割报警
     */
}
