/*
 * Holds the home page summary: day and month cost and electricity totals as floats that start at
 * 0, a boolean flag named isTuya, and the list of all devices. Each device is a HomeDevice with
 * its own electricity value, type and status flag.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

/**
 * 家首页
 */
public class HomeBean {

    private float costDay = 0;
    private float costMon = 0;
    private float eleDay = 0;
    private float eleMon = 0;
    /**
     * The field is named isTuya, but its accessors are isTuya() and setTuya(), so tools that go by
     * accessor names see a boolean property called tuya.
     */
    private boolean isTuya = false;
    private List<HomeDevice> dData;// 全部设备

    public float getCostDay() {
        return costDay;
    }

    public void setCostDay(float costDay) {
        this.costDay = costDay;
    }

    public float getCostMon() {
        return costMon;
    }

    public void setCostMon(float costMon) {
        this.costMon = costMon;
    }

    public float getEleDay() {
        return eleDay;
    }

    public void setEleDay(float eleDay) {
        this.eleDay = eleDay;
    }

    public float getEleMon() {
        return eleMon;
    }

    public void setEleMon(float eleMon) {
        this.eleMon = eleMon;
    }

    public boolean isTuya() {
        return isTuya;
    }

    public void setTuya(boolean tuya) {
        isTuya = tuya;
    }

    public List<HomeDevice> getdData() {
        return dData;
    }

    public void setdData(List<HomeDevice> dData) {
        this.dData = dData;
    }

    /**
     * HomeDevice is an inner, non-static class, so each instance needs an enclosing HomeBean. Its
     * devType is a String, unlike the int devType in HomeDeviceTypeBean.
     */
    public class HomeDevice{
        private float ele = 0;
        private String devType;
        private boolean status;

        public String getDevType() {
            return devType;
        }

        public void setDevType(String devType) {
            this.devType = devType;
        }

        public float getEle() {
            return ele;
        }

        public void setEle(float ele) {
            this.ele = ele;
        }

        public boolean isStatus() {
            return status;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }
    }
}
