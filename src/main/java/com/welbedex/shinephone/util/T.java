/*
 * Shows short toasts from either a string resource id or literal text.
 */
package com.welbedex.shinephone.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示
 */
public class T {
    public static void make(int resId, Context context) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void make(String text, Context context) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
