package com.ixnomex.dtu.assembly.write;

/**
 * 1.设置/读取参数基类, 其类名作为按数据项ID查找设置类的前缀
 * <br />
 */

public interface IssuedWrite {

}
