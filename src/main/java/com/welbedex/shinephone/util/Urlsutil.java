/*
 * Builds request URLs per instance from a base, the setUrl_Full address or else url_host, fixed at
 * construction, so a host change reaches only instances created later.
 */
package com.welbedex.shinephone.util;

/**
 * 服务器地址: url_host / url_cn_host 为设置, 默认本机; 请求地址由当前服务器 (setUrl_Full) 拼成
 */
public class Urlsutil {

    public static String url_host = "http://127.0.0.1:8080";
    public static String url_cn_host = "http://127.0.0.1:8080";
    private static String url_Full;

    public static void setUrl_Full(String url) {
        url_Full = url;
    }

    /**
     * Instance fields initialize in textual order, so base must stay above every field that reads
     * it.
     */
    final String base = url_Full == null ? url_host : url_Full;

    public String serverLogin = base + "/serverLogin";
    public String getServerUrlList = base + "/getServerUrlList?";
    public String postUrlByuidAndType = base + "/postUrlByuidAndType";
    public String postQXLogin = base + "/postQXLogin";

    public String getPlant = base + "/getPlant";
    public String updatePlant = base + "/updatePlant";
    public String mixSet = base + "/mixSet";
    /** 电站图片地址前缀, 随当前服务器 */
    public static String getPlantImageInfo;

    {
        // Each new instance rewrites this static prefix, so it follows the base of the newest
        // instance.
        getPlantImageInfo = base + "/getPlantImageInfo/";
    }
    public String getAllPlantList = base + "/getAllPlantList";
    public String deletePlant = base + "/deletePlant";
}
