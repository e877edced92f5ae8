package com.ixnomex.dtu.assembly.read;

/**
 * 1.基类
 * 2.顺序读取参数时使用, 其类名作为按数据项ID查找读取类的前缀
 * <br />
 */

public interface IssuedRead {

}
