/*
 * Starts screens for a result on the caller's activity: the scan screen with the given
 * requestCode, and the system Wi-Fi settings through a dialog.
 */
package com.welbedex.shinephone.util.max;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;

import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.control.MyControl;

/**
 * 本地调试工具
 */
public class MaxUtil {

    /**
     * 扫描设备的 WiFi 名称, 结果 ("result") 交回 requestCode
     */
    public static void jumpMaxAct(Activity act, int requestCode) {
        Intent intent = new Intent(act, MipcaActivityCapture.class);
        intent.putExtra("activity", "MaxActivity");
        act.startActivityForResult(intent, requestCode);
    }

    /**
     * 询问是否去连接设备 WiFi; 从系统 WiFi 设置返回时为请求 107
     */
    public static void showJumpWifiSet(Activity act, String msg) {
        // The lambda is the dialog's action; startActivityForResult makes act's onActivityResult
        // run on return from Wi-Fi settings.
        MyControl.circlerDialog(act, msg, -1,
                () -> act.startActivityForResult(new Intent(Settings.ACTION_WIFI_SETTINGS), 107));
    }
}
