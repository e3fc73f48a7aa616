/*
 * Runs Tuya EZ-mode Wi-Fi pairing for one device and reports each stage to the view. The
 * constructor first asks the SDK for an activator token. When the token arrives, it builds and
 * starts an activator from the SSID, password and context it was given. Progress is set to 20 once
 * the token arrives, 60 on "device_find", 80 on "device_bind_success" and 100 on activation.
 * onDestroy sets a flag that the token callbacks check, and it stops the activator if one has
 * already been built.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Context;

import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

/**
 * EZ 配网: 取 token, 开始配网, 把各步结果交给 IECBindView
 */
public class ECBindPresenter {

    /**
     * Pairing timeout handed to the activator builder.
     */
    private static final long CONFIG_TIME_OUT = 100L;
    private final IECBindView mView;
    /**
     * Stays null until the token request succeeds, so onDestroy has to check it before stopping.
     */
    private ITuyaActivator mTuyaActivator;
    /**
     * Set by onDestroy and read in both token callbacks, so a token reply that lands after
     * teardown neither touches the view nor builds and starts an activator.
     */
    private boolean mDestroyed;

    public ECBindPresenter(Context context, IECBindView view, String passWord, String ssid) {
        mView = view;
        TuyaActivator.getInstance().getActivatorToken(new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                if (mDestroyed) return;
                mView.setConnectProgress(20, 1000);
                // The builder ties together the token, the network credentials, EZ mode and the
                // listener below. The activator is kept in a field so onDestroy can stop it.
                mTuyaActivator = TuyaActivator.getInstance().newActivator(new ActivatorBuilder()
                        .setSsid(ssid).setContext(context).setPassword(passWord)
                        .setActivatorModel(ActivatorModelEnum.TY_EZ).setTimeOut(CONFIG_TIME_OUT)
                        .setToken(token).setListener(new ITuyaSmartActivatorListener() {
                            @Override
                            public void onError(String code, String msg) {
                                mView.showFailurePage();
                            }

                            @Override
                            public void onActiveSuccess(DeviceBean devResp) {
                                mView.showConfigSuccessTip();
                                mView.setConnectProgress(100, 500);
                                mView.showSuccessPage();
                            }

                            @Override
                            public void onStep(String step, Object data) {
                                // Only these two step names move the progress bar; other steps are
                                // ignored. For "device_find", data is shown as text through
                                // String.valueOf.
                                if ("device_find".equals(step)) {
                                    mView.showDeviceFindTip(String.valueOf(data));
                                    mView.setConnectProgress(60, 1000);
                                } else if ("device_bind_success".equals(step)) {
                                    mView.showBindDeviceSuccessTip();
                                    mView.setConnectProgress(80, 1000);
                                }
                            }
                        }));
                // Pairing begins only here. Every later result comes back through the listener
                // above.
                mTuyaActivator.start();
            }

            @Override
            public void onFailure(String code, String msg) {
                if (!mDestroyed) mView.showNetWorkFailurePage();
            }
        });
    }

    public void onDestroy() {
        mDestroyed = true;
        // If teardown comes before the token, no activator exists yet, and the flag alone stops
        // one from being built later.
        if (mTuyaActivator != null) mTuyaActivator.stop();
    }
}
