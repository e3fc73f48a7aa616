/*
 * Pairs a smart device with Wi-Fi through the Tuya SDK in EZ mode, using the ssid and password
 * passed in the launching Intent. onCreate reads the extras, then asks for a pairing token; only
 * when that token arrives is the activator built in setEC and started by startSearch. The activity
 * closes when the token request fails, on error code 1004, or when a non-null device is activated.
 * onDestroy stops any activator that was created.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.tuya.smart.sdk.TuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivator;
import com.tuya.smart.sdk.api.ITuyaActivatorGetToken;
import com.tuya.smart.sdk.api.ITuyaSmartActivatorListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.builder.ActivatorBuilder;
import com.tuya.smart.sdk.enums.ActivatorModelEnum;

public class ECBindActivity extends DemoBase {

    public static final int WHAT_EC_ACTIVE_ERROR = 2;//EC激活失败
    public static final int WHAT_EC_ACTIVE_SUCCESS = 3;//EC激活成功
    public static final int WHAT_AP_ACTIVE_ERROR = 4;//AP方式激活失败
    public static final int WHAT_AP_ACTIVE_SUCCESS = 5;//AP方式激活成功
    public static final int WHAT_EC_GET_TOKEN_ERROR = 6;//EC获取配网token失败
    public static final int WHAT_DEVICE_FIND = 7;//设备发现
    public static final int WHAT_BIND_DEVICE_SUCCESS = 8;//设备绑定成功
    /**
     * Passed to ActivatorBuilder.setTimeOut as the pairing time limit.
     */
    private static final long CONFIG_TIME_OUT = 100L;

    private TextView textView;
    private int mConfigMode;
    private String mSSId;
    private String mPassWord;
    /**
     * Stays null until a token arrives, which is why start and onDestroy check for null.
     */
    private ITuyaActivator mTuyaActivator;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ecbind);
        textView = findViewById(R.id.textView);
        initIntent();
        getTokenForConfigDevice();
    }


    private void initIntent() {
        // The cast requires mContext to be an Activity; mode defaults to 1 when the extra is
        // absent.
        mConfigMode = ((Activity) mContext).getIntent().getIntExtra("mode", 1);
        mPassWord = ((Activity) mContext).getIntent().getStringExtra("passWord");
        mSSId = ((Activity) mContext).getIntent().getStringExtra("ssid");
    }

    private void getTokenForConfigDevice() {
        TuyaActivator.getInstance().getActivatorToken(new ITuyaActivatorGetToken() {
            @Override
            public void onSuccess(String token) {
                initConfigDevice(token);
            }

            @Override
            public void onFailure(String code, String msg) {
                // Without a token no activator can be built, so the screen just closes.
                finish();
            }
        });
    }

    private void initConfigDevice(String token) {

        // The activator has to be built before startSearch, because start does nothing while
        // mTuyaActivator is null.
        setEC(mSSId, mPassWord, token);
        startSearch();
    }

    private void setEC(String ssid, String password, String token) {
        mTuyaActivator = TuyaActivator.getInstance().newActivator(
                new ActivatorBuilder()
                        .setSsid(ssid)
                        .setContext(mContext)
                        .setPassword(password)
                        .setActivatorModel(ActivatorModelEnum.TY_EZ)
                        .setTimeOut(CONFIG_TIME_OUT)
                        .setToken(token)
                        .setListener(new ITuyaSmartActivatorListener() {
                            @Override
                            public void onError(String code, String msg) {
                                // Only code 1004 closes the screen; any other error code leaves it
                                // open and the activator as it is.
                                switch (code) {
                                    case "1004":
                                        finish();
                                        break;
                                }
                            }

                            @Override
                            public void onActiveSuccess(DeviceBean devResp) {
                                // A null device is ignored and the screen stays open.
                                if (devResp != null) {
                                    finish();
                                    Toast.makeText(ECBindActivity.this, "设备配网成功", Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onStep(String step, Object data) {
                                // The device-found and bind-success steps arrive here but trigger
                                // no action.
                                switch (step) {

                                    case "device_find":
                                        break;
                                    case "device_bind_success":

                                        break;
                                }
                            }
                        }));
    }

    public void startSearch() {
        start();
    }

    private void start() {
        if (mTuyaActivator != null) {
            mTuyaActivator.start();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping here ends pairing when the user leaves, even in the middle of a search.
        if (mTuyaActivator != null) {
            mTuyaActivator.stop();
        }
    }

}
