/*
 * Declares the callbacks a view implements for the EC binding flow: switching among main, sub,
 * connect, success, failure and network-failure pages, updating connect progress, and showing
 * device-found, bind and config tips.
 */
package com.welbedex.shinephone.activity.smarthome;

public interface IECBindView {
    void showMainPage();

    void hideMainPage();

    void showSubPage();

    void hideSubPage();

    void showFailurePage();

    void showSuccessPage();

    void showConnectPage();

    void setConnectProgress(float process, int time);

    void showBindDeviceSuccessTip();

    void showBindDeviceSuccessFinalTip();

    void showDeviceFindTip(String deviceName);

    void setAddDeviceName(String name);

    void showNetWorkFailurePage();

    void showConfigSuccessTip();
}
