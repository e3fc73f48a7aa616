package com.welbedex.shinephone.activity;

import android.os.Bundle;

import com.welbedex.shinephone.R;

/**
 * 主界面
 */
public class MainActivity extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}
