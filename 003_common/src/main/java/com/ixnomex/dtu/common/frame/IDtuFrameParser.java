package com.ixnomex.dtu.common.frame;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;

import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 解析DTU帧中的数据项
 */
public interface IDtuFrameParser extends IFrameParser {

    /**
     * @return 数据项数据的长度, -1为余下的全部数据
     */
    int getCurrentCodeLength();

    /**
     * 解析数据项
     *
     * @param dataType 数据项id
     * @param data     数据项的数据
     * @return 数据项
     */
    List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data);

    /**
     * @return 只有一个数据项的列表
     */
    default List<BaseJsonViewBean.DataItemDTO> parserOneDataItem(int dataType, Map<String, Object> data) {
        return Collections.singletonList(new BaseJsonViewBean.DataItemDTO(dataType, data));
    }
}
