/*
 * Read-only view of the logged-in user from the login reply; with no setters, its fields are
 * filled by whatever parses the reply into it.
 */
package com.welbedex.shinephone.bean;

/**
 * 登录用户 (登录应答 back.user)
 */
public class UserBean {
    private String id;
    private String accountName;
    private String password;

    public String getId() {
        return id;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getPassword() {
        return password;
    }
}
