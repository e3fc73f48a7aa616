/*
 * One cell of the plant table, pairing a plant with the column it fills and the heading of that
 * column.
 */
package com.welbedex.shinephone.bean;

/**
 * 电站表格的一格: 电站, 列数, 列号, 列标题
 */
public class ServerPlantTableListBean {
    private ServerPlantListBean.Plant plant;
    /**
     * colCount is the total number of columns in the table, and colNum selects which of them this
     * cell shows.
     */
    private int colCount;
    private int colNum;
    private String colTitle;

    public ServerPlantListBean.Plant getPlant() {
        return plant;
    }

    public void setPlant(ServerPlantListBean.Plant plant) {
        this.plant = plant;
    }

    public int getColCount() {
        return colCount;
    }

    public void setColCount(int colCount) {
        this.colCount = colCount;
    }

    public int getColNum() {
        return colNum;
    }

    public void setColNum(int colNum) {
        this.colNum = colNum;
    }

    public String getColTitle() {
        return colTitle;
    }

    public void setColTitle(String colTitle) {
        this.colTitle = colTitle;
    }
}
