/*
 * Main-thread handler that shows the outcome of a Mix setting sent through OSS by handing the
 * reply text and result code to OssUtils.showOssToastOrDialog.
 */
package com.welbedex.shinephone.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.welbedex.shinephone.util.OssUtils;

/**
 * Mix 设置结果 (OSS): what 为 result, obj 为应答文字
 */
public class MixJKHandler extends Handler {
    private final Activity act;

    public MixJKHandler(Activity act) {
        // Binding to the main looper lets replies posted from any thread update the UI.
        super(Looper.getMainLooper());
        this.act = act;
    }

    @Override
    public void handleMessage(Message msg) {
        OssUtils.showOssToastOrDialog(act, String.valueOf(msg.obj), msg.what, 1, true, null);
    }
}
