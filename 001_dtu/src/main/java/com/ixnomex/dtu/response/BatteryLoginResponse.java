package com.ixnomex.dtu.response;

/**
 * @ClassName: BatteryLoginResponse
 * @Description: 电池柜登录应答, 信息体以sn开头
 */
public class BatteryLoginResponse extends LoginResponse {
}
