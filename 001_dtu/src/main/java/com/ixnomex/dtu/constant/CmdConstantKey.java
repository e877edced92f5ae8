/*
 * Holds the string keys that name the alarm upper and lower limit fields.
 */
package com.ixnomex.dtu.constant;

public final class CmdConstantKey {

    public final static String ALARM_UPPER_LIMIT = "alarmUpper";    // 告警上限
    public final static String ALARM_LOWER_LIMIT = "alarmLower";    // 告警下限

}
