/*
 * Singleton wrapper that loads an image path or a resource into an ImageView through Glide, tied
 * to the given activity.
 */
package com.welbedex.shinephone.util;

import android.app.Activity;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载
 */
public class GlideUtils {

    private static final GlideUtils INSTANCE = new GlideUtils();

    public static GlideUtils getInstance() {
        return INSTANCE;
    }

    public void showImageAct(Activity act, String path, ImageView iv) {
        Glide.with(act).load(path).into(iv);
    }

    public void showImageAct(Activity act, int resId, ImageView iv) {
        Glide.with(act).load(resId).into(iv);
    }

    public void showImageAct(Activity act, int placeholder, int error, String path, ImageView iv) {
        // The placeholder shows while the image loads, and the error resource shows if the load
        // fails.
        Glide.with(act).load(path).placeholder(placeholder).error(error).into(iv);
    }
}
