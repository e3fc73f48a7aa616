/*
 * Holds the current plant's Powerdata in a static field any screen can read.
 */
package com.welbedex.shinephone.activity;

import com.welbedex.shinephone.bean.Powerdata;

/**
 * 电站管理: 当前电站信息
 */
public class PlantAdminActivity extends DemoBase {
    public static Powerdata powerdata;
}
