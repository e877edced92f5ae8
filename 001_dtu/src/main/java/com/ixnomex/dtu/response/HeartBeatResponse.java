/*
 * Heartbeat reply converter: each data item adds no bytes, so any body comes from the inherited
 * message conversion.
 */
package com.ixnomex.dtu.response;

import com.ixnomex.dtu.service.AbstractConverter;

import java.util.Map;

/**
 * @ClassName: HeartBeatResponse
 * @Description: 心跳应答, 信息体为空
 */
public class HeartBeatResponse extends AbstractConverter {

	@Override
	public byte[] convertItemBody(Integer id, Map<String, Object> data) {
		return new byte[0];
	}
}
