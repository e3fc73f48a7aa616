package com.welbedex.shinephone.activity;

/**
 * 电站图片
 */
public class NewPlantImagesActivity extends DemoBase {

}
