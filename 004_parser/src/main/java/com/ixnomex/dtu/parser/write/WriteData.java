package com.ixnomex.dtu.parser.write;

/**
 * 写通用业务  Function word = 0xA0
 *
 */
public interface WriteData {
}
