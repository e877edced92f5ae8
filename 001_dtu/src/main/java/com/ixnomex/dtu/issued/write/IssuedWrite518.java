/*
 * A deprecated converter subclass whose item body conversion yields no bytes.
 */
package com.ixnomex.dtu.issued.write;

import com.ixnomex.dtu.common.exception.NoRequireKeyException;
import com.ixnomex.dtu.service.AbstractConverter;

import java.util.Map;

/**
 * 控制命令
 */
@Deprecated
@SuppressWarnings("unused")
public class IssuedWrite518 extends AbstractConverter {

    @Override
    public byte[] convertItemBody(Integer id, Map<String, Object> data) throws NoRequireKeyException {
        // Returns an empty array whatever the id or data, so no key is read and the declared
        // exception is never thrown here.
        return new byte[0];
    }
}
