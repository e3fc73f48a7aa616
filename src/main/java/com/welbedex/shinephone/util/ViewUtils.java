/*
 * Resolves color and drawable resources through ContextCompat; the drawable goes on a TextView's
 * left at its intrinsic size, and the other three compound drawables are cleared.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.widget.TextView;

/**
 * 视图工具: 颜色, 文字左侧图标
 */
public class ViewUtils {

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    public static void setTextViewDrawableLeft(Context context, TextView tv, int drawableRes) {
        tv.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(context, drawableRes), null, null, null);
    }
}
