/*
 * Supplies an empty information body for read (召测) items. ConvertJsonServiceImpl falls back to it
 * when no id-specific read converter class can be loaded.
 */
package com.ixnomex.dtu.issued.read;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.service.AbstractConverter;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * @ClassName: IssuedReadCommon
 * @Description: 通用召测转换,信息体为空
 */
public class IssuedReadCommon extends AbstractConverter {

	/**
	 * The id and data are ignored, so the item is sent as its two-byte id with nothing after it.
	 */
	@Override
	public byte[] convertItemBody(@NotNull Integer id, Map<String, Object> data) throws NoRequireKeyException {
		return new byte[0];
	}
}
