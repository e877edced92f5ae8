/*
 * Builds the login reply body: the inherited sn and equipment number prefix, then a 2-byte length
 * and the current local time. Data items contribute no bytes of their own.
 */
package com.ixnomex.dtu.response;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.constant.Constants;
import com.ixnomex.dtu.service.AbstractConverter;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * @ClassName: LoginResponse
 * @Description: 登录应答, 信息体为长度6和当前时间(6字节BCD码)
 */
public class LoginResponse extends AbstractConverter {

	@Override
	public byte[] convertMessage(BaseJsonViewBean msg) throws NoRequireKeyException {
		// The digits of the formatted time are decoded two per byte as hex, which gives BCD bytes.
		byte[] dateTime = AnyUtil.hexToByte(LocalDateTime.now().format(Constants.DATE_TIME_FORMATTER));
		// The length field is taken from the decoded array, so a 12-digit time gives 6 bytes and
		// the field reads 0006, as the tests expect.
		return AnyUtil.concatAll(super.convertMessage(msg), AnyUtil.intToByte(dateTime.length, 2), dateTime);
	}

	@Override
	public byte[] convertItemBody(Integer id, Map<String, Object> data) {
		return new byte[0];
	}
}
