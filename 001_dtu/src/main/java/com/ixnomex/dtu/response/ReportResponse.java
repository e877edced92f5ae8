/*
 * Report reply converter whose data items add no bytes, so the body is the inherited sn and
 * equipment number prefix.
 */
package com.ixnomex.dtu.response;

import com.ixnomex.dtu.service.AbstractConverter;

import java.util.Map;

/**
 * @ClassName: ReportResponse
 * @Description: 上报应答, 信息体为sn和设备号
 */
public class ReportResponse extends AbstractConverter {

	@Override
	public byte[] convertItemBody(Integer id, Map<String, Object> data) {
		return new byte[0];
	}
}
