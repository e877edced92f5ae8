package com.ixnomex.dtu.issued.write;

/**
 * 控制命令
 */
@SuppressWarnings("unused")
public interface IssuedWrite {
}
