/*
 * Single-instance holder giving the current local time as yyMMddHHmmss text, whose 12 digits
 * hex-decode to 6 BCD bytes.
 */
package com.ixnomex.dtu.common.util;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

/**
 * 日期时间工具
 */
public enum DateTimeUtil {
    INSTANCE;

    private static final DateTimeFormatter FORMATTER = DateTimeFormatter.ofPattern("yyMMddHHmmss");

    /**
     * @return 当前时间, yyMMddHHmmss格式, 按HEX解码即为6字节BCD码
     */
    public String getCurrentTime() {
        return LocalDateTime.now().format(FORMATTER);
    }
}
