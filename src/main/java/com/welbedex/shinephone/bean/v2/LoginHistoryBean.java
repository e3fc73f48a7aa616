/*
 * One remembered login, pairing a username with its password as plain strings set and read through
 * accessors.
 */
package com.welbedex.shinephone.bean.v2;

/**
 * 登录历史
 */
public class LoginHistoryBean {
    private String username;
    private String pwd;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPwd() {
        return pwd;
    }

    public void setPwd(String pwd) {
        this.pwd = pwd;
    }
}
