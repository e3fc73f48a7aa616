/*
 * One server from the OSS login reply: numeric id, Chinese and English names, and its URL, all
 * read-only.
 */
package com.welbedex.shinephone.bean.v2;

/**
 * OSS 登录应答中的服务器
 */
public class OssServerListBean {
    private int id;
    private String cnName;
    private String enName;
    private String url;

    public int getId() {
        return id;
    }

    public String getCnName() {
        return cnName;
    }

    public String getEnName() {
        return enName;
    }

    public String getUrl() {
        return url;
    }
}
