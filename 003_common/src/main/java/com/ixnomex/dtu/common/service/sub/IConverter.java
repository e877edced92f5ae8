package com.ixnomex.dtu.common.service.sub;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.exception.NoRequireKeyException;

import java.util.Map;

/**
 * 不会出现序列化问题的转换器
 */
public interface IConverter {

    /**
     * 转换但是不会抛出异常
     *
     * @param msg json格式消息
     * @return 转换结果
     */
    default byte[] convert(BaseJsonViewBean msg) {
        // Only NoRequireKeyException is swallowed and turned into null, so callers must check for
        // null. Runtime exceptions from convertMessage still propagate.
        try {
            return convertMessage(msg);
        } catch (NoRequireKeyException ignored) {
            //noop
            return null;
        }
    }

    /**
     * 转换成deLink格式
     *
     * @param msg 前端传的msg
     * @return deLink格式
     */
    byte[] convertMessage(BaseJsonViewBean msg) throws NoRequireKeyException;

    /**
     * 读写命令的body转换器
     *
     * @param funCode  功能码
     * @param dataType 读取方式
     * @param dataCnt  读取次数
     * @param data     body
     */
    byte[] itemBodyConverter(Integer funCode, Integer dataType, Integer dataCnt, Map<String, Object> data)
            throws NoRequireKeyException;
}
