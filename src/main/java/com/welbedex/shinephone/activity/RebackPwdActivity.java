package com.welbedex.shinephone.activity;

/**
 * 找回密码
 */
public class RebackPwdActivity extends DemoBase {

}
