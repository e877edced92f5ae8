package com.ixnomex.dtu.common.assembly.dtu;

/**
 * 写命令的数据项组装
 */
public interface IWriteJsonDataAssembly extends IDtuJsonDataAssembly {
}
