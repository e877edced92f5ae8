/*
 * Carries one frame or command between the parsers, the assembly service and the converters: the
 * header fields unitNo, functionWord, sn and equipmentNo, plus a list of data items, each an id
 * with a key-to-value map. Parsers fill it from a frame, and the assembly and conversion code read
 * it back. All header values are nullable Integers or a String; AbstractConverter leaves a null sn
 * or equipmentNo out of the body prefix.
 */
package com.ixnomex.dtu.common.context;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/**
 * 一帧数据或一条指令的消息体
 */
public class BaseJsonViewBean implements MessageContext {

    /**
     * 设备id, 6字节的12位HEX字符串
     */
    private String unitNo;

    /**
     * 功能码
     */
    private Integer functionWord;

    /**
     * 流水号
     */
    private Integer sn;

    /**
     * 设备号
     */
    private Integer equipmentNo;

    private Integer enable;

    /**
     * 数据项
     */
    private List<DataItemDTO> dataItems;

    public String getUnitNo() {
        return unitNo;
    }

    public void setUnitNo(String unitNo) {
        this.unitNo = unitNo;
    }

    public Integer getFunctionWord() {
        return functionWord;
    }

    public void setFunctionWord(Integer functionWord) {
        this.functionWord = functionWord;
    }

    public Integer getSn() {
        return sn;
    }

    public void setSn(Integer sn) {
        this.sn = sn;
    }

    public Integer getEquipmentNo() {
        return equipmentNo;
    }

    public void setEquipmentNo(Integer equipmentNo) {
        this.equipmentNo = equipmentNo;
    }

    public void setEnable(Integer enable) {
        this.enable = enable;
    }

    /**
     * This is null when the parser does not handle the function code (0x99 in the tests) and empty
     * when a known frame has no items.
     */
    public List<DataItemDTO> getDataItems() {
        return dataItems;
    }

    /**
     * The list is stored as given, not copied.
     */
    public void setDataItems(List<DataItemDTO> dataItems) {
        this.dataItems = dataItems;
    }

    /**
     * 数据项: 数据项id及其数据
     */
    public static class DataItemDTO implements Serializable {

        /**
         * The data item id, e.g. 514 for the 2-byte id 0202.
         */
        private final Integer id;

        /**
         * Field values keyed by name, such as dateTime or heartBeat; the parsers store them as
         * strings.
         */
        private final Map<String, Object> data;

        /**
         * The map is kept by reference, so later changes to it show through the item.
         */
        public DataItemDTO(Integer id, Map<String, Object> data) {
            this.id = id;
            this.data = data;
        }

        public Integer getId() {
            return id;
        }

        public Map<String, Object> getData() {
            return data;
        }
    }
}
