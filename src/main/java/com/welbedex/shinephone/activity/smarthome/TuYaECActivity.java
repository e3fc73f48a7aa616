/*
 * Runs the first step of a Wi-Fi pairing flow. It shows the phone's current network name, takes a
 * password, and on the bottom button opens ECBindActivity with the network name, the password and
 * a mode of 1. The network check runs both in onCreate and on the click, because the connection
 * can change while the screen is open.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.device.utils.WiFiUtil;

public class TuYaECActivity extends DemoBase {

    @BindView(R.id.tv_network)
    TextView tv_network;
    @BindView(R.id.et_password)
    EditText etPassword;
    @BindView(R.id.tv_bottom_button)
    Button tv_bottom_button;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tu_ya_ec);
        ButterKnife.bind(this);
        checkWifiNetworkStatus();
    }

    public void checkWifiNetworkStatus() {
        if (NetworkUtil.isNetworkAvailable(mContext)) {
            String currentSSID = WiFiUtil.getCurrentSSID(mContext);
            // If no network name is found, the label keeps whatever text the layout gave it.
            if (!TextUtils.isEmpty(currentSSID)) {
                tv_network.setText(currentSSID);
            }
        }
    }

    @OnClick(R.id.tv_bottom_button)
    public void toNext(View view) {
        goNextStep();
    }


    /**
     * 跳转到绑定界面
     */
    public void goNextStep() {
        String passWord = etPassword.getText().toString();
        // The name is read again here instead of taken from the label, so the current network is
        // sent even if it changed after onCreate.
        String ssid = WiFiUtil.getCurrentSSID(mContext);
        if (NetworkUtil.isNetworkAvailable(mContext) && !TextUtils.isEmpty(ssid)) {
            gotoBindDeviceActivity(ssid, passWord);
        } else {
            Toast.makeText(mContext, "请确定手机已经连上Wi-Fi", Toast.LENGTH_SHORT).show();
        }
    }

    private void gotoBindDeviceActivity(String ssid, String passWord) {
        Intent intent = new Intent(mContext, ECBindActivity.class);
        // The password goes as typed, including an empty string; there is no length or emptiness
        // check.
        intent.putExtra("passWord", passWord);
        intent.putExtra("ssid", ssid);
        intent.putExtra("mode", 1);
        startActivity(intent);
    }
}
