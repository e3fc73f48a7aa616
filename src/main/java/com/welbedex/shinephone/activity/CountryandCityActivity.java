package com.welbedex.shinephone.activity;

/**
 * 注册
 */
public class CountryandCityActivity extends DemoBase {

}
