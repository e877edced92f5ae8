/*
 * Unchecked exception, so methods that throw it need not declare it.
 */
package com.ixnomex.dtu.common.exception;

/**
 * 数据超过了限定长度
 */
public class DataTooLongException extends RuntimeException {

    public DataTooLongException(String message) {
        super(message);
    }
}
