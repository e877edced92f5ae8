/*
 * Encodes the upper and lower alarm limits (报警上下限) as two 2-byte integers scaled by 1000. The
 * upper limit comes first, giving a 4-byte body.
 */
package com.ixnomex.dtu.issued.write;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.service.AbstractConverter;

import java.math.BigDecimal;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName: IssuedWrite789
 * @Description: 报警上下限
 */
public class IssuedWrite789 extends AbstractConverter {

	@NotNull
	@Override
	public byte[] convertItemBody(@NotNull Integer id, Map<String, Object> data) throws NoRequireKeyException {
		Object alarmUpper = data.get("alarmUpper");
		if (alarmUpper == null) {
			throw new NoRequireKeyException("alarmUpper");
		}
		Object alarmLower = data.get("alarmLower");
		if (alarmLower == null) {
			throw new NoRequireKeyException("alarmLower");
		}
		// Values are parsed from their text form, so both numbers and numeric strings work. For
		// example, "3.6" becomes 3600.
		BigDecimal upper = new BigDecimal(alarmUpper.toString()).multiply(new BigDecimal(1000));
		BigDecimal lower = new BigDecimal(alarmLower.toString()).multiply(new BigDecimal(1000));
		// intValue drops any fraction left after scaling. For example, 3.6005 × 1000 = 3600.5,
		// which is sent as 3600.
		return AnyUtil.concatAll(AnyUtil.intToByte(upper.intValue(), 2), AnyUtil.intToByte(lower.intValue(), 2));
	}
}
