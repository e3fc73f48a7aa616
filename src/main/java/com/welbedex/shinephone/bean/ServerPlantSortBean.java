/*
 * Describes one column heading of the plant list: which column it is, its label, its sort state
 * and whether it belongs to the sort bar or the table header, all set and read through plain
 * accessors.
 */
package com.welbedex.shinephone.bean;

/**
 * 电站列表的列标题: 列号, 文字, 排序状态 (0 不可排序, 1 可排序, 2/3 当前排序列), 类型 (1 排序栏, 2 表头)
 */
public class ServerPlantSortBean {
    private int order;
    private int colNum;
    private String text;
    private int type;

    public int getOrder() {
        return order;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public int getColNum() {
        return colNum;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
