package com.ixnomex.dtu.constant;

import java.time.format.DateTimeFormatter;

/**
 * @ClassName: Constants
 */
public final class Constants {

    /**
     *  日期时间转化使用的方式,年月日时分秒
     */
    public static final DateTimeFormatter DATE_TIME_FORMATTER = DateTimeFormatter.ofPattern("yyMMddHHmmss");

}
