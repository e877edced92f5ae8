package com.ixnomex.dtu.common.assembly.dtu;

/**
 * 读取命令的数据项组装
 */
public interface IReadJsonDataAssembly extends IDtuJsonDataAssembly {
}
