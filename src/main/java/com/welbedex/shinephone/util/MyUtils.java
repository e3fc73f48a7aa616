/*
 * View and date helpers plus the login chain. ossLogin authenticates against OSS and hands off to
 * serverLogin with the server address from its reply. serverLogin posts to that server and passes
 * the reply to serverLoginParse, which fills Cons, records the account in SqliteUtil and opens
 * MainActivity. listener.onViewEnable ends each branch of the chain so callers can re-enable their
 * controls. The remaining helpers map device types to keys, add notes to tip lists and quietly
 * refresh the cached account.
 */
package com.welbedex.shinephone.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.bean.UserBean;
import com.welbedex.shinephone.bean.v2.OssLoginBean;
import com.welbedex.shinephone.listener.OnViewEnableListener;
import com.welbedex.shinephone.sqlite.SqliteUtil;

import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import com.welbedex.shinephone.bean.Powerdata;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import java.util.List;

/**
 * 工具: 控件显隐, 日期, 登录
 */
public class MyUtils {

    public static void showAllView(View... views) {
        hideAllView(View.VISIBLE, views);
    }

    public static void hideAllView(int visibility, View... views) {
        for (View v : views) {
            // Null entries are skipped, so callers can pass views that were never found.
            if (v != null) v.setVisibility(visibility);
        }
    }

    /**
     * @param format 为空时 "yyyy-MM-dd HH:mm:ss"
     * @param date   为空时当前时间
     */
    public static String getFormatDate(String format, Date date) {
        // A fresh formatter is made on each call, so no formatter state is shared between callers.
        return new SimpleDateFormat(format == null ? "yyyy-MM-dd HH:mm:ss" : format, Locale.getDefault())
                .format(date == null ? new Date() : date);
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * OSS 登录: 成功后保存 OSS 信息, 再登录应答所给的服务器
     */
    public static void ossLogin(Context context, String userName, String pwd, OnViewEnableListener listener) {
        Mydialog.Show(context);
        PostUtil.post(OssUrls.postOssLogin(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", userName);
                params.put("password", pwd);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only result 1 counts as success; the obj part is parsed into OssLoginBean,
                    // and both beans are stored before moving on.
                    if (jsonObject.getInt("result") == 1) {
                        OssLoginBean bean = new Gson().fromJson(jsonObject.getJSONObject("obj").toString(), OssLoginBean.class);
                        Cons.mOssLoginBean = bean;
                        Cons.ossUserBean = bean.getUser();
                        // The cast requires context to be an Activity on this path. Returning here
                        // leaves onViewEnable to serverLogin's chain, so it is not called twice.
                        serverLogin((Activity) context, bean.getUserServerUrl(), userName, pwd, listener);
                        return;
                    }
                    Toast.makeText(context, jsonObject.optString("msg"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(context, R.string.all_failed, Toast.LENGTH_LONG).show();
                }
                listener.onViewEnable();
            }

            @Override
            public void LoginError(String error) {
                Toast.makeText(context, R.string.all_failed, Toast.LENGTH_LONG).show();
                listener.onViewEnable();
            }
        });
    }

    /**
     * 登录服务器 url
     */
    public static void serverLogin(Activity act, String url, String userName, String pwd, OnViewEnableListener listener) {
        // Saves the address to the value table under "url", then points Urlsutil at it before the
        // login request is built.
        SqliteUtil.url(url);
        Urlsutil.setUrl_Full(url);
        // PostUtil has already dismissed the OSS wait dialog before its callback ran, so a new one
        // is shown for this request.
        Mydialog.Show(act);
        PostUtil.post(new Urlsutil().serverLogin, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", userName);
                params.put("password", pwd);
            }

            @Override
            public void success(String json) {
                serverLoginParse(json, userName, pwd, act, listener, 0);
            }

            @Override
            public void LoginError(String error) {
                Toast.makeText(act, R.string.all_failed, Toast.LENGTH_LONG).show();
                listener.onViewEnable();
            }
        });
    }

    /**
     * 解析登录应答 {"back":{"success":..,"user":{..},"msg":..}}: 成功则保存账号并进入主界面
     */
    public static void serverLoginParse(String json, String userName, String pwd, Activity act, OnViewEnableListener listener, int type) {
        try {
            JSONObject back = new JSONObject(json).getJSONObject("back");
            // A missing "back" or "user" throws into the catch and shows all_failed; success false
            // shows the server's msg instead.
            if (back.optBoolean("success")) {
                Cons.userBean = new Gson().fromJson(back.getJSONObject("user").toString(), UserBean.class);
                Cons.account_url = new Urlsutil().base;
                // Saving again moves this name to the front of the login history.
                SqliteUtil.login(userName, pwd);
                act.startActivity(new Intent(act, MainActivity.class));
                // onViewEnable below still runs after finish on the success path.
                act.finish();
            } else {
                Toast.makeText(act, back.optString("msg"), Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            Toast.makeText(act, R.string.all_failed, Toast.LENGTH_LONG).show();
        }
        listener.onViewEnable();
    }

    /**
     * 设备类型在设置应答 obj 中的键
     */
    public static String getKeyByDeviceType(int deviceType) {
        // e.g. 1 gives "storage", 3 gives "max", 4 gives "mix", and 2 or any other value gives
        // "inverter".
        switch (deviceType) {
            case 1:
                return "storage";
            case 3:
                return "max";
            case 4:
                return "mix";
            default:
                return "inverter";
        }
    }

    /**
     * 功率提示 (type 1)
     */
    public static void setPowerErrNote(Context context, List<TipViewBean> list) {
        list.add(new TipViewBean(1, context.getString(R.string.tip_power_note)));
    }

    /**
     * 经纬度未填或不是数字时加位置提示 (type 2)
     */
    public static void setLocationErrNote(Context context, Powerdata data, List<TipViewBean> list) {
        try {
            // Either coordinate parsing to non-zero skips the note; e.g. lat "12.5" returns before
            // lng is read, while lat "0" with lng "abc" throws and adds the note, as do null or
            // empty values.
            if (Double.parseDouble(data.getPlant_lat()) != 0 || Double.parseDouble(data.getPlant_lng()) != 0) return;
        } catch (Exception ignored) {
        }
        list.add(new TipViewBean(2, context.getString(R.string.tip_location_note)));
    }

    /**
     * 电站有增删后: 清除刷新标志, 以当前账号重新登录当前服务器, 更新缓存的账号 (Cons.userBean)
     */
    public static void obtainPlantListReLogin(Activity act) {
        // The flag is cleared first, so it is reset even when no account is cached.
        Constant.isRefreshServerPlantList = false;
        if (Cons.userBean == null) return;
        // No wait dialog is shown here, yet PostUtil still dismisses any open one when the reply
        // arrives. Errors and unsuccessful replies leave Cons.userBean as it was.
        PostUtil.post(new Urlsutil().serverLogin, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("userName", Cons.userBean.getAccountName());
                params.put("password", Cons.userBean.getPassword());
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject back = new JSONObject(json).getJSONObject("back");
                    if (back.optBoolean("success")) {
                        Cons.userBean = new Gson().fromJson(back.getJSONObject("user").toString(), UserBean.class);
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void LoginError(String error) {
            }
        });
    }
}
