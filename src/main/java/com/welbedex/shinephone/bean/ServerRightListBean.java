/*
 * One entry of the top-right menu: an icon given as an integer resource id and the title shown
 * beside it.
 */
package com.welbedex.shinephone.bean;

/**
 * 右上角菜单的一项: 图标, 标题
 */
public class ServerRightListBean {
    private int resIdIcon;
    private String title;

    public int getResIdIcon() {
        return resIdIcon;
    }

    public void setResIdIcon(int resIdIcon) {
        this.resIdIcon = resIdIcon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
