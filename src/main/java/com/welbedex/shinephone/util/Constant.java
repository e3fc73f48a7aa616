/*
 * String keys and mutable static flags that are read and written across screens.
 */
package com.welbedex.shinephone.util;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * 常量与标志
 */
public class Constant {
    public static final String AUTO_LOGIN = "auto_login";
    public static final String AUTO_LOGIN_TYPE = "auto_login_type";
    public static boolean isOss2Server;
    public static SHARE_MEDIA platform;
    /**
     * MyUtils.obtainPlantListReLogin resets this to false before it re-fetches the account.
     */
    public static boolean isRefreshServerPlantList;
    /** 加载电站时发布提示列表 */
    public static boolean isEventBusSticky_Loc;
    /** 电站列表页标志: 打开电站时置 false */
    public static boolean FRAGMENT_IS_PLANT;
}
