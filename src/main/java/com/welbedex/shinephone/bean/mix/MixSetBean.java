/*
 * Carries one Mix setting request: the device serial number, which parameter to change and its new
 * value, each as a string.
 */
package com.welbedex.shinephone.bean.mix;

/**
 * Mix 设置: 序列号, 参数类型, 参数值
 */
public class MixSetBean {
    /**
     * MyControl.mixSet posts these three values as the serialNum, type and param1 form fields.
     */
    private String serialNum;
    private String type;
    private String param1;

    public String getSerialNum() {
        return serialNum;
    }

    public void setSerialNum(String serialNum) {
        this.serialNum = serialNum;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param1) {
        this.param1 = param1;
    }
}
