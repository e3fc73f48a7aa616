/*
 * Returns the code typed into etCode to the caller as the "result" extra with RESULT_OK when btnOK
 * is pressed.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.welbedex.shinephone.R;

/**
 * 扫码: 相机不在此重建, 扫到的码由输入框给出, 以 "result" 返回
 */
public class MipcaActivityCapture extends DemoBase {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_capture);
        EditText etCode = findViewById(R.id.etCode);
        findViewById(R.id.btnOK).setOnClickListener((View v) -> {
            // Leading and trailing spaces are trimmed, so " AB12 " comes back as "AB12".
            setResult(RESULT_OK, new Intent().putExtra("result", String.valueOf(etCode.getText()).trim()));
            finish();
        });
    }
}
