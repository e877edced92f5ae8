/*
 * Encodes the zero-charge (零电量) and low-charge (低电量) voltages as two 2-byte values, giving a
 * 4-byte body. Both keys are required.
 */
package com.ixnomex.dtu.issued.write;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.service.AbstractConverter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName: IssuedWrite525
 * @Description: 零电量电压和低电量电压
 */
public class IssuedWrite525 extends AbstractConverter {

	private static final String ZERO_PCT_V = "zeroPctV";
	private static final String LOW_PCT_V = "lowPctV";

	@NotNull
	@Override
	public byte[] convertItemBody(@NotNull Integer id, Map<String, Object> data) throws NoRequireKeyException {
		Object zeroPctV = data.get(ZERO_PCT_V);
		if (zeroPctV == null) {
			throw new NoRequireKeyException(ZERO_PCT_V);
		}
		Object lowPctV = data.get(LOW_PCT_V);
		if (lowPctV == null) {
			throw new NoRequireKeyException(LOW_PCT_V);
		}
		// The zero-charge value comes first. Each raw map value goes to AnyUtil.intToByte as it
		// is, without any scaling here.
		return AnyUtil.concatAll(AnyUtil.intToByte(zeroPctV, 2), AnyUtil.intToByte(lowPctV, 2));
	}
}
