/*
 * Callback run when the user confirms a MyControl confirmation dialog.
 */
package com.welbedex.shinephone.listener;

/**
 * 对话框确定
 */
public interface OnCirclerDialogListener {
    void onCirclerPositive();
}
