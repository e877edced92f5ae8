package com.ixnomex.dtu.upload.login;

/**
 * 电池柜登录包
 */
public class BatteryLoginParser extends LoginParser {
}
