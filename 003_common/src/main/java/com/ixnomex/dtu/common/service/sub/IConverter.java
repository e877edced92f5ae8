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
     * @param id   数据项id
     * @param data body
     */
    byte[] convertItemBody(Integer id, Map<String, Object> data) throws NoRequireKeyException;

    /**
     * sn(2字节)和设备号(1字节), 为null的不转换
     *
     * @param sn          流水号
     * @param equipmentNo 设备号
     * @return 转换结果, 两者都为null时为null
     */
    byte[] customSnAndEquipmentNo(Integer sn, Integer equipmentNo);
}
