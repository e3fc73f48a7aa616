package com.welbedex.shinephone.activity;

/**
 * 大图查看
 */
public class BigPictureActivity extends DemoBase {

}
