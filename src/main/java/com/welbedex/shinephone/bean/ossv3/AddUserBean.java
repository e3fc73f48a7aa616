/*
 * Reply object of the one-tap add-user request, holding the new user name.
 */
package com.welbedex.shinephone.bean.ossv3;

/**
 * 一键添加: 添加用户应答 obj
 */
public class AddUserBean {
    private String userName;

    public String getUserName() {
        return userName;
    }
}
