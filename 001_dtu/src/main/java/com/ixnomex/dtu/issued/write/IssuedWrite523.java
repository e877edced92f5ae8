/*
 * Turns the required "filterPack" hex string into the item's raw body bytes, with no length limit
 * or padding.
 */
package com.ixnomex.dtu.issued.write;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.common.util.AnyUtil;
import com.ixnomex.dtu.service.AbstractConverter;

import java.util.Map;

/**
 * @ClassName: IssuedWrite523
 */
public class IssuedWrite523 extends AbstractConverter {

	@Override
	public byte[] convertItemBody(Integer id, Map<String, Object> data) throws NoRequireKeyException {
		// The key is required. A missing key aborts the whole frame, because the exception
		// propagates out of ConvertJsonServiceImpl.convertJson.
		Object obj = data.get("filterPack");
		if (obj == null) {
			throw new NoRequireKeyException("filterPack");
		}
		return AnyUtil.hexToByte(obj.toString());
	}
}
