package com.ixnomex.dtu.upload.login;

import com.ixnomex.dtu.parser.login.LoginDataAll;

/**
 * 登录包: 信息体为设备的ccid
 */
public class LoginParser extends LoginDataAll {
}
