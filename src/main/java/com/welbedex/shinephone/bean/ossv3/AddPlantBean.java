/*
 * Reply object of the one-tap add-plant request, read through getters only.
 */
package com.welbedex.shinephone.bean.ossv3;

/**
 * 一键添加: 添加电站应答 obj
 */
public class AddPlantBean {
    /**
     * Defaults to -1 when nothing sets it.
     */
    private int plantId = -1;
    private String plantName;

    public int getPlantId() {
        return plantId;
    }

    public String getPlantName() {
        return plantName;
    }
}
