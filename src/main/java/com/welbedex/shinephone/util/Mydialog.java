/*
 * Holds at most one static progress dialog: Show closes any previous one first, and PostUtil.async
 * calls Dismiss before each callback.
 */
package com.welbedex.shinephone.util;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * 等待框
 */
public class Mydialog {

    private static ProgressDialog dialog;

    public static void Show(Context context) {
        Show(context, "");
    }

    public static void Show(Context context, int resId) {
        Show(context, context.getString(resId));
    }

    public static void Show(Context context, String msg) {
        Dismiss();
        dialog = new ProgressDialog(context);
        dialog.setMessage(msg);
        dialog.setCancelable(true);
        dialog.show();
    }

    public static void Dismiss() {
        if (dialog != null) {
            try {
                dialog.dismiss();
            } catch (Exception ignored) {
            }
            dialog = null;
        }
    }
}
