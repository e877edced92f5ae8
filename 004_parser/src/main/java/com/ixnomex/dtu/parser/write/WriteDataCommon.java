/*
 * Fallback decoder for write responses that reads the whole item data as one integer result.
 */
package com.ixnomex.dtu.parser.write;

import com.ixnomex.dtu.common.context.BaseJsonViewBean;
import com.ixnomex.dtu.common.parser.dtu.IDtuWriteDataParser;
import com.ixnomex.dtu.common.util.AnyUtil;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class WriteDataCommon implements IDtuWriteDataParser {
    /**
     * 获取当前类解析数据长度
     * @return int
     */
    @Override
    public int getCurrentCodeLength() {
        // -1 makes the frame parser hand over every remaining byte of the item area.
        return -1;
    }

    @Override
    public List<BaseJsonViewBean.DataItemDTO> parserDataItem(int dataType, byte[] data) {
        // The result and the data type are both stored as strings, under ret and dataType, in a
        // single item.
        int result = AnyUtil.byteArrayToInt(data);
        HashMap<String, Object> map = new HashMap<>(2);
        map.put("ret", String.valueOf(result));
        map.put("dataType", String.valueOf(dataType));
        return Collections.singletonList(new BaseJsonViewBean.DataItemDTO(dataType, map));
    }
}
