/*
 * Static fields shared across screens; MyUtils fills userBean and account_url on server login, and
 * the two OSS beans on OSS login.
 */
package com.welbedex.shinephone.util;

import com.welbedex.shinephone.bean.RegisterMap;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.UserBean;
import com.welbedex.shinephone.bean.v2.OssLoginBean;
import com.welbedex.shinephone.bean.v2.OssUserBean;

/**
 * 全局状态
 */
public class Cons {
    /** 当前电站 id */
    public static String plant;
    /** 体验 (演示) 账号 */
    public static boolean isflag;
    public static boolean isExit;
    public static UserBean userBean;
    public static String account_url;
    public static OssUserBean ossUserBean;
    public static OssLoginBean mOssLoginBean;
    public static ServerPlantListBean.Plant mPlantBean;
    /**
     * Created when the class loads, so readers get an empty RegisterMap before anything assigns
     * one.
     */
    public static RegisterMap regMap = new RegisterMap();
}
