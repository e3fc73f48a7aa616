/*
 * Static helpers that show confirmation and notice dialogs, post a Mix setting to the server, and
 * look up country name or dialing code from the system region. mixSet opens the progress dialog
 * and hands the raw reply to the caller's listener; closing that dialog happens in the reply
 * handling, as MixServerHandler does.
 */
package com.welbedex.shinephone.control;

import android.app.Activity;
import android.content.Context;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.listener.OnCirclerDialogListener;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.Urlsutil;
import java.util.Map;

/**
 * 对话框
 */
public class MyControl {

    /**
     * 确认框: 确定后回调
     */
    public static void circlerDialog(Activity act, String text, int result, OnCirclerDialogListener listener) {
        // setWidth 0.7 is a fraction of the screen width; the negative button has no handler and
        // only closes the dialog.
        new CircleDialog.Builder(act)
                .setWidth(0.7f)
                .setTitle(act.getString(R.string.reminder))
                .setText(text)
                .setPositive(act.getString(R.string.all_ok), v -> {
                    // listener may be null, in which case confirming only closes the dialog.
                    if (listener != null) listener.onCirclerPositive();
                })
                .setNegative(act.getString(R.string.all_no), null)
                .show();
    }

    /**
     * 提示框: isFinish 时确定后关闭界面
     */
    public static void circlerDialog(Activity act, String text, int result, boolean isFinish) {
        // The last showOssDialog argument is null; whether the activity finishes is decided there
        // from isFinish.
        OssUtils.showOssDialog(act, text, result, isFinish, null);
    }

    /**
     * Mix 设置 (服务器): 应答交给 listener
     */
    public static void mixSet(Activity act, MixSetBean bean, OnHandlerListener listener) {
        Mydialog.Show(act);
        PostUtil.post(new Urlsutil().mixSet, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serialNum", bean.getSerialNum());
                params.put("type", bean.getType());
                params.put("param1", bean.getParam1());
            }

            @Override
            public void success(String json) {
                // Passes 0 as cmd with the raw JSON; reading the result code is up to the
                // listener.
                listener.handlerDeal(0, json);
            }

            @Override
            public void LoginError(String error) {
                // On failure only a toast is shown and the listener is not called.
                T.make(R.string.all_failed, act);
            }
        });
    }
    /** 地区, 国家, 区号: 按系统地区 (表外取第一行) 取第 type 项 */
    public static String getCountryAndPhoneCodeByCountryCode(Context context, int type) {
        // Uses the Configuration.locale field, whose getCountry gives an upper-case region code
        // such as DE.
        String region = context.getResources().getConfiguration().locale.getCountry();
        // Starts from the first row so an unmatched region falls back to it; the trailing comma in
        // the match keeps a region from matching a row that only begins with the same letters.
        String row = COUNTRY_CODES[0];
        for (String r : COUNTRY_CODES) {
            if (r.startsWith(region + ",")) row = r;
        }
        // Example: region DE selects DE,Germany,49, so type 0 returns DE, type 1 returns Germany
        // and type 2 returns 49; a type outside 0 to 2 throws ArrayIndexOutOfBoundsException.
        return row.split(",")[type];
    }

    /**
     * Each row is region code, English country name and dialing code separated by commas; no field
     * may contain a comma, or split would shift the columns.
     */
    private static final String[] COUNTRY_CODES = {"CN,China,86", "AU,Australia,61", "BR,Brazil,55",
            "DE,Germany,49", "IN,India,91", "IT,Italy,39", "NL,Netherlands,31", "ES,Spain,34",
            "GB,United Kingdom,44", "US,United States,1"};
}
