/*
 * A class, not an interface: callers override onViewEnable, which does nothing by default.
 */
package com.welbedex.shinephone.listener;

/**
 * 请求结束后恢复控件可用
 */
public class OnViewEnableListener {
    public void onViewEnable() {
    }
}
