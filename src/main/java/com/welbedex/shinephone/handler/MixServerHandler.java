/*
 * Main-thread handler that closes the progress dialog and toasts the outcome of a Mix setting sent
 * to the server.
 */
package com.welbedex.shinephone.handler;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Mydialog;

/**
 * Mix 设置结果 (服务器): 0 成功 (isFinish 时关闭界面), 其他为失败码
 */
public class MixServerHandler extends Handler {
    private final Activity act;
    private final boolean isFinish;

    public MixServerHandler(Activity act, boolean isFinish) {
        super(Looper.getMainLooper());
        this.act = act;
        this.isFinish = isFinish;
    }

    @Override
    public void handleMessage(Message msg) {
        // Dismisses the dialog on every message, success or failure.
        Mydialog.Dismiss();
        if (msg.what == 0) {
            Toast.makeText(act, R.string.all_success, Toast.LENGTH_LONG).show();
            if (isFinish) act.finish();
        } else {
            // The failure toast appends the code, so what 3 shows the failed text followed by (3).
            Toast.makeText(act, act.getString(R.string.all_failed) + " (" + msg.what + ")", Toast.LENGTH_LONG).show();
        }
    }
}
