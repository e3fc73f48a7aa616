/*
 * Passes the content view, size and focus flag straight to PopupWindow and adds no behavior of its
 * own.
 */
package com.welbedex.shinephone.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 下拉弹出框
 */
public class Solve7PopupWindow extends PopupWindow {

    public Solve7PopupWindow(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }
}
