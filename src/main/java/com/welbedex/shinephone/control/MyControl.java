package com.welbedex.shinephone.control;

import android.app.Activity;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.util.OssUtils;

/**
 * 对话框
 */
public class MyControl {

    /**
     * 确认框: 确定后回调
     */
    public static void circlerDialog(Activity act, String text, int result, OnCirclerDialogListener listener) {
        new CircleDialog.Builder(act)
                .setWidth(0.7f)
                .setTitle(act.getString(R.string.reminder))
                .setText(text)
                .setPositive(act.getString(R.string.all_ok), v -> {
                    if (listener != null) listener.onCirclerPositive();
                })
                .setNegative(act.getString(R.string.all_no), null)
                .show();
    }

    /**
     * 提示框: isFinish 时确定后关闭界面
     */
    public static void circlerDialog(Activity act, String text, int result, boolean isFinish) {
        OssUtils.showOssDialog(act, text, result, isFinish, null);
    }
}
