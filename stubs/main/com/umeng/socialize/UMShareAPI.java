/*
 * Stand-in for UMeng share's sign-in (QQ / WeChat), a sign-in service that is not rebuilt here.
 * getPlatformInfo completes only for a platform that a test's own call signed in (signIn), with
 * its uid; a failure set by fail() is reported as onError; anything else is onCancel.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static final Map<SHARE_MEDIA, String> signedIn = new EnumMap<>(SHARE_MEDIA.class);
    private static final Map<SHARE_MEDIA, Throwable> failures = new EnumMap<>(SHARE_MEDIA.class);

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public static void signIn(SHARE_MEDIA platform, String uid) {
        signedIn.put(platform, uid);
    }

    public static void fail(SHARE_MEDIA platform, Throwable error) {
        failures.put(platform, error);
    }

    public static void reset() {
        signedIn.clear();
        failures.clear();
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        new Handler(Looper.getMainLooper()).post(() -> {
            if (failures.containsKey(platform)) {
                listener.onError(platform, 2, failures.get(platform));
            } else if (signedIn.containsKey(platform)) {
                Map<String, String> data = new HashMap<>();
                data.put("uid", signedIn.get(platform));
                listener.onComplete(platform, 2, data);
            } else {
                listener.onCancel(platform, 2);
            }
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
