/*
 * OSS user from the login reply: id, user name and a numeric role, all read-only.
 */
package com.welbedex.shinephone.bean.v2;

/**
 * OSS 用户
 */
public class OssUserBean {
    private int id;
    private String userName;
    private int role;

    public int getId() {
        return id;
    }

    public String getUserName() {
        return userName;
    }

    public int getRole() {
        return role;
    }
}
