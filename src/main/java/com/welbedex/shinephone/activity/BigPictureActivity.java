/*
 * Shows one picture: onCreate loads the image at the intent's "path" extra into ivPicture through
 * the shared GlideUtils instance.
 */
package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.GlideUtils;

/**
 * 大图查看
 */
public class BigPictureActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_picture);
        GlideUtils.getInstance().showImageAct(this, getIntent().getStringExtra("path"), findViewById(R.id.ivPicture));
    }
}
