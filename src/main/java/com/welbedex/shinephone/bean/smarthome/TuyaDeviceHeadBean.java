/*
 * Wraps a list of head devices, each with a uid, device id, name, custom name, online state, type
 * code and checked flag. The list is null until setData is called, and the getter returns the
 * stored reference itself.
 */
package com.welbedex.shinephone.bean.smarthome;

import java.util.List;

public class TuyaDeviceHeadBean {

    private List<HeadDevice> data;

    public List<HeadDevice> getData() {
        return data;
    }

    public void setData(List<HeadDevice> data) {
        this.data = data;
    }

    /**
     * HeadDevice is static, so its instances can be created without a TuyaDeviceHeadBean.
     */
    public static class HeadDevice{
        private String uid;
        private String devId;
        private String devName;
        private String customName;
        /**
         * onLine is a boxed Integer and can be null; unboxing it into an int without a check would
         * throw a NullPointerException.
         */
        private Integer onLine;
        private int devType;
        /**
         * isChecked starts false and changes only through setChecked.
         */
        private boolean isChecked;

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getDevId() {
            return devId;
        }

        public void setDevId(String devId) {
            this.devId = devId;
        }

        public String getDevName() {
            return devName;
        }

        public void setDevName(String devName) {
            this.devName = devName;
        }

        public String getCustomName() {
            return customName;
        }

        public void setCustomName(String customName) {
            this.customName = customName;
        }

        public Integer getOnLine() {
            return onLine;
        }

        public void setOnLine(Integer onLine) {
            this.onLine = onLine;
        }

        public int getDevType() {
            return devType;
        }

        public void setDevType(int devType) {
            this.devType = devType;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }
}
