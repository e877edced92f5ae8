/*
 * Copies the header fields of a message into a new bean; the data item list is shared rather than
 * copied, and enable is not carried over.
 */
package com.ixnomex.dtu.common.util;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;

/**
 * 消息复制工具
 */
public final class CopyUtil {

    /**
     * @return 电池柜消息: 新的消息, 带有相同的unitNo, functionWord, sn, equipmentNo和dataItems
     */
    public static BaseJsonViewBean toBatteryBean(BaseJsonViewBean bean) {
        BaseJsonViewBean battery = new BaseJsonViewBean();
        battery.setUnitNo(bean.getUnitNo());
        battery.setFunctionWord(bean.getFunctionWord());
        battery.setSn(bean.getSn());
        battery.setEquipmentNo(bean.getEquipmentNo());
        battery.setDataItems(bean.getDataItems());
        return battery;
    }
}
