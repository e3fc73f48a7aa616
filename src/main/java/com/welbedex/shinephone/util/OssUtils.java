/*
 * Shows OSS replies as a toast or as a confirmation dialog, optionally closing the screen on
 * success. It also sends Mix settings to the OSS server and hands the reply back raw.
 * showOssToastOrDialog picks how the reply is shown and passes its close decision down to
 * showOssDialog.
 */
package com.welbedex.shinephone.util;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import org.json.JSONObject;
import java.util.Map;

/**
 * OSS 应答提示
 */
public class OssUtils {

    public static void showOssToast(Context context, String msg, int result) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * type 0: 提示; 1: 对话框. 成功 (result 1) 且 isFinish 时关闭界面, 然后回调
     */
    public static void showOssToastOrDialog(Activity act, String msg, int result, int type, boolean isFinish, OnCirclerDialogListener listener) {
        // Closing needs both isFinish and result 1; e.g. result 0 with isFinish true keeps the
        // screen open.
        boolean close = isFinish && result == 1;
        if (type == 0) {
            showOssToast(act, msg, result);
            // For a toast, the close and the callback happen at once, with finish before the
            // callback.
            if (close) act.finish();
            if (listener != null) listener.onCirclerPositive();
        } else {
            // Any type other than 0 shows the dialog, where the close and the callback wait for
            // the positive button.
            showOssDialog(act, msg, result, close, listener);
        }
    }

    /**
     * 提示框: 确定后 isFinish 时关闭界面, 然后回调
     */
    public static void showOssDialog(Activity act, String msg, int result, boolean isFinish, OnCirclerDialogListener listener) {
        new CircleDialog.Builder(act)
                .setWidth(0.7f)
                .setTitle(act.getString(R.string.reminder))
                .setText(msg)
                .setPositive(act.getString(R.string.all_ok), v -> {
                    if (isFinish) act.finish();
                    if (listener != null) listener.onCirclerPositive();
                })
                .show();
    }

    public interface OnMixSetListener {
        void onResult(int result, String json);
    }

    /**
     * Mix 设置 (OSS): 应答的 result 与原文交给 listener
     */
    public static void mixSet(Activity act, MixSetBean bean, OnMixSetListener listener) {
        // PostUtil closes this wait dialog before either callback runs.
        Mydialog.Show(act);
        PostUtil.post(OssUrls.postOssMixSet(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", bean.getSerialNum());
                params.put("type", bean.getType());
                params.put("param1", bean.getParam1());
            }

            @Override
            public void success(String json) {
                try {
                    // A reply without an integer result shows all_failed and the listener is not
                    // called. Network errors do the same, so onResult only ever sees parsed
                    // results.
                    listener.onResult(new JSONObject(json).getInt("result"), json);
                } catch (Exception e) {
                    T.make(R.string.all_failed, act);
                }
            }

            @Override
            public void LoginError(String error) {
                T.make(R.string.all_failed, act);
            }
        });
    }
}
