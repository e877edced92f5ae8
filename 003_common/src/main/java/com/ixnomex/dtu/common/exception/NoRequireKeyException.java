/*
 * Checked because it extends IOException, so convertToFrame and convertMessage declare it;
 * IConverter.convert catches it and returns null instead.
 */
package com.ixnomex.dtu.common.exception;

import java.io.IOException;

/**
 * 缺失必要的键异常
 */
public class NoRequireKeyException extends IOException {
    public NoRequireKeyException() {
    }

    public NoRequireKeyException(String message) {
        super(message);
    }

    public NoRequireKeyException(String message, Throwable cause) {
        super(message, cause);
    }

    public NoRequireKeyException(Throwable cause) {
        super(cause);
    }
}
