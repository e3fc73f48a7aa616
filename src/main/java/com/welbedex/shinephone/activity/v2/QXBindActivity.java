/*
 * Starts the third-party account binding screen. It passes the login platform and the account data
 * map as Intent extras named "platform" and "data".
 */
package com.welbedex.shinephone.activity.v2;

import android.app.Activity;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.welbedex.shinephone.activity.DemoBase;

import java.util.HashMap;
import java.util.Map;

/**
 * 第三方账号绑定
 */
public class QXBindActivity extends DemoBase {

    public static void actionStart(Activity act, SHARE_MEDIA platform, Map<String, String> data) {
        Intent intent = new Intent(act, QXBindActivity.class);
        intent.putExtra("platform", platform);
        // Copied into a HashMap because putExtra needs a Serializable and a plain Map is not one.
        // A null map throws here.
        intent.putExtra("data", new HashMap<>(data));
        act.startActivity(intent);
    }
}
