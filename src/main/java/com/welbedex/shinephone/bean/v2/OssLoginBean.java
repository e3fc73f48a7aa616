/*
 * OSS login reply object: the user, the servers they may choose from and the URL of the server
 * their account is on.
 */
package com.welbedex.shinephone.bean.v2;

import java.util.List;

/**
 * OSS 登录应答 obj: 用户, 可选服务器, 用户所在服务器
 */
public class OssLoginBean {
    private OssUserBean user;
    private List<OssServerListBean> serverList;
    private String userServerUrl;

    public OssUserBean getUser() {
        return user;
    }

    public List<OssServerListBean> getServerList() {
        return serverList;
    }

    public String getUserServerUrl() {
        return userServerUrl;
    }
}
