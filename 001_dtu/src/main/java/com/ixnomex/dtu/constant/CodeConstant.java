package com.ixnomex.dtu.constant;

/**
 * @ClassName: CodeConstant
 */
public final class CodeConstant {

    /*返回成功*/
    public static final String RET_SUCCESS = "0";

}
