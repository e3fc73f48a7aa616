/*
 * Loads a font from the app's assets on every call and applies it to a TextView.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * 字体: 取自 assets
 */
public class TypefaceUtils {
    public static void updateTypeface(Context context, TextView tv, String assetPath) {
        tv.setTypeface(Typeface.createFromAsset(context.getAssets(), assetPath));
    }
}
