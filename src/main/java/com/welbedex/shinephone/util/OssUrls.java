/*
 * Builds request addresses. Most methods join the mutable oss_host with a fixed path name, while
 * the work-order page, add and evaluation methods use the current server base instead. Addresses
 * are built on every call, so a change of oss_host or of the current server takes effect on the
 * next request.
 */
package com.welbedex.shinephone.util;

/**
 * OSS (安装商) 接口地址: oss_host 为设置, 默认本机
 */
public class OssUrls {

    /**
     * Public and non-final so it can be reassigned; oss() reads it on each call.
     */
    public static String oss_host = "http://127.0.0.1:8080";

    private static String oss(String path) {
        return oss_host + "/" + path;
    }

    public static String postOssLogin() {
        return oss("postOssLogin");
    }

    public static String postOssGetUserList() {
        return oss("postOssGetUserList");
    }

    public static String postOssGetPlantList() {
        return oss("postOssGetPlantList");
    }

    public static String postOssAddNewStation() {
        return oss("postOssAddNewStation");
    }

    public static String postOssAddDevice() {
        return oss("postOssAddDevice");
    }

    public static String postOssMixSet() {
        return oss("postOssMixSet");
    }

    /** 售后工单: 发往当前服务器 */
    private static String server(String path) {
        return new Urlsutil().base + "/" + path;
    }

    public static String postServerWorkOrderPage() {
        return server("postServerWorkOrderPage");
    }

    public static String postServerAddWorkOrder() {
        return server("postServerAddWorkOrder");
    }

    public static String postServerOrderEvaluation() {
        return server("postServerOrderEvaluation");
    }

    public static String postOssPlantManageGetPlant() {
        return oss("postOssPlantManageGetPlant");
    }

    public static String postOssPlantManageEdit() {
        return oss("postOssPlantManageEdit");
    }

    public static String postOssDeviceList() {
        return oss("postOssDeviceList");
    }

    public static String postOssDeviceStatusCount() {
        return oss("postOssDeviceStatusCount");
    }

    public static String postOssEngineerList() {
        return oss("postOssEngineerList");
    }

    public static String postOssAddWorkOrder() {
        return oss("postOssAddWorkOrder");
    }

    public static String postOssCustomerAddWorkOrder() {
        return oss("postOssCustomerAddWorkOrder");
    }

    public static String postOssAddNewUser() {
        return oss("postOssAddNewUser");
    }
}
