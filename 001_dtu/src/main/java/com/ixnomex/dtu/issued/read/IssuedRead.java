package com.ixnomex.dtu.issued.read;

/**
 * 触发数据上送
 */
public interface IssuedRead {
}
