/*
 * Collects the Wi-Fi password for the network the phone is on and starts a device-binding run
 * through ECBindPresenter, with progress shown in a dialog. A broadcast receiver registered in
 * onCreate refreshes currentSSID on every network-state change. toNext shows that SSID in a
 * password dialog, and goNextStep opens the progress dialog and builds the presenter from the
 * password and SSID. The IECBindView methods implemented here move the progress circle, tick the
 * step labels, or close the dialog on success or failure. onDestroy releases the presenter and
 * unregisters the receiver.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.GlideUtils;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.ViewUtils;
import com.welbedex.shinephone.view.circleprogress.CircleProgressView;
import com.tuya.smart.android.common.utils.NetworkUtil;
import com.tuya.smart.android.device.utils.WiFiUtil;

public class TuyaAddConfirmActivity extends DemoBase implements IECBindView {

    /**
     * Null until the first network-state broadcast arrives while a network is available; when it
     * is empty, toNext shows a generic connect prompt and goNextStep refuses to start.
     */
    private String currentSSID;
    private BroadcastReceiver mBroadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // The filter in initWifi registers only this action, so each broadcast re-reads the
            // SSID and a network switch made before pressing next is picked up.
            if (action.equals(WifiManager.NETWORK_STATE_CHANGED_ACTION)) {
                checkWifiNetworkStatus();
            }
        }
    };

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.imageview_flash)
    ImageView mIvFlash;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks up headerView and
        // mIvFlash in it.
        setContentView(R.layout.activity_tuya_add_confirm);
        ButterKnife.bind(this);
        initHeaderView();
        initImageView();
        // The receiver registered here stays active for the whole life of the activity and is
        // removed in onDestroy.
        initWifi();
    }

    private void initImageView() {
        GlideUtils.getInstance().showImageAct(this,R.drawable.tuya_add_flash,mIvFlash);
    }

    private void initHeaderView() {
        setHeaderImage(headerView,R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The "Step2." prefix marks this as the screen that TuyaAddTypeActivity opens after a
        // device type is chosen.
        setHeaderTitle(headerView,"Step2." + getResources().getString(R.string.m连接wifi2));
    }

    private void initWifi() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(WifiManager.NETWORK_STATE_CHANGED_ACTION);
        registerReceiver(mBroadcastReceiver, intentFilter);
    }

    private void unRegisterWifiReceiver() {
        // unregisterReceiver throws when the receiver is not registered; the catch only logs that
        // so onDestroy can go on to super.onDestroy.
        try {
            if (mBroadcastReceiver != null) {
                unregisterReceiver(mBroadcastReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void checkWifiNetworkStatus() {
        // With no network available, currentSSID keeps its last value instead of being cleared.
        if (NetworkUtil.isNetworkAvailable(this)) {
            currentSSID = WiFiUtil.getCurrentSSID(this);
        }
    }

    private String mWifiPassword;
    /**
     * Holds the password from the dialog until goNextStep passes it to the presenter; the click
     * reaches toNext through the debouncing listener in the generated binding.
     */
    @OnClick(R.id.btn_next)
    public void toNext(View view){
        final AlertDialog mAlertDialog = new AlertDialog.Builder(this).create();
        View mDialogView = LayoutInflater.from(this).inflate(R.layout.tuya_connect_wifi_dialog,null);
        TextView mTvWifiPrompt = mDialogView.findViewById(R.id.tv_wifi_prompt);
        TextView mTvColon = mDialogView.findViewById(R.id.tv_colon);
        TextView mTvWifiName = mDialogView.findViewById(R.id.tv_wifi_name);
        Button mBtnCancel = mDialogView.findViewById(R.id.btnCancel);
        Button mBtnNext = mDialogView.findViewById(R.id.btnNext);
        final EditText mEtWifiPassword = mDialogView.findViewById(R.id.et_wifi_password);

        // With no SSID known, the colon and name labels are hidden and the prompt asks the user to
        // connect; a password can still be entered, but goNextStep will then refuse.
        if (TextUtils.isEmpty(currentSSID)){
            MyUtils.hideAllView(View.GONE,mTvColon,mTvWifiName);
            mTvWifiPrompt.setText(R.string.dataloggers_dialog_connectwifi);
        }else {
            mTvWifiName.setText(currentSSID);
        }
        // Cancel only closes the dialog and leaves any earlier mWifiPassword untouched.
        mBtnCancel.setOnClickListener((v)->{
                mAlertDialog.dismiss();
        });
        mBtnNext.setOnClickListener((v)->{
            mWifiPassword = mEtWifiPassword.getText().toString();
            // The text is not trimmed, so a password of spaces passes; an empty one keeps the
            // dialog open with a toast.
            if (TextUtils.isEmpty(mWifiPassword)){
                toast(R.string.ahtool_wifipwd_blank);
            }else {
                mAlertDialog.dismiss();
                goNextStep();
            }
        });
        mAlertDialog.setView(mDialogView);
        // Not cancelable, so only Cancel or a valid Next closes it.
        mAlertDialog.setCancelable(false);
        mAlertDialog.show();
    }

    /**
     * Null until goNextStep creates it, and set back to null when the user cancels the progress
     * dialog.
     */
    private ECBindPresenter mECBindPresenter;
    private AlertDialog devConnectdialog;
    /**
     * These views are assigned in goNextStep and used by the IECBindView callbacks below, which
     * would fail before the progress dialog exists.
     */
    private CircleProgressView mCircleView;
    private TextView mDeviceFindTip;
    private TextView mDeviceInitTip;
    private TextView mDeviceBindSussessTip;


    public void goNextStep(){
        // Both connectivity and a known SSID are required, because the presenter is built with
        // currentSSID.
        if (NetworkUtil.isNetworkAvailable(this) && !TextUtils.isEmpty(currentSSID)){
            devConnectdialog = new AlertDialog.Builder(this).create();
            int mainColor = ViewUtils.getColor(this, R.color.mainColor);
            View mDialogView = LayoutInflater.from(this).inflate(R.layout.tuya_dialog_to_connect_device,null);
            Button btnCancel = mDialogView.findViewById(R.id.btnCancel);
             mDeviceFindTip = mDialogView.findViewById(R.id.tv_dev_find);
            mDeviceBindSussessTip = mDialogView.findViewById(R.id.tv_bind_success);
            mDeviceInitTip = mDialogView.findViewById(R.id.tv_device_init);

             mCircleView = mDialogView.findViewById(R.id.circleView);
             mCircleView.setValueInterpolator(new LinearInterpolator());
             mCircleView.setBarColor(mainColor);
             mCircleView.setSpinBarColor(mainColor);
             mCircleView.setTextColor(mainColor);
             mCircleView.setUnitColor(mainColor);
             // The rim uses the main color at alpha 51 of 255, which is 20% opacity, so the track
             // shows as a faint version of the bar.
             mCircleView.setRimColor(Color.argb(51, Color.red(mainColor), Color.green(mainColor), Color.blue(mainColor)));
            btnCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Setting the field to null after onDestroy stops the activity's own onDestroy
                    // from releasing the presenter a second time.
                    mECBindPresenter.onDestroy();
                    mECBindPresenter = null;
                    devConnectdialog.dismiss();
                }
            });
            devConnectdialog.setView(mDialogView);
            devConnectdialog.setCancelable(false);
            devConnectdialog.show();
            // The presenter is created only after the dialog views are assigned and shown, so the
            // fields the callbacks use are already set.
            mECBindPresenter = new ECBindPresenter(this, this,mWifiPassword,currentSSID);
        }else {
            toast(getResources().getString(R.string.m连接wifi));
        }
    }

    @Override
    public void showSuccessPage() {
        // On success the loading dialog is shown and the activity finishes, which returns to the
        // type screen.
        devConnectdialog.dismiss();
        Mydialog.Show(this);
        toast(getResources().getString(R.string.all_success));
        finish();
    }

    @Override
    public void showFailurePage() {
        // The activity stays open on failure, so the user can press next and try again.
        devConnectdialog.dismiss();
        toast(R.string.Xutil_network_err);
    }

    @Override
    public void showConnectPage() {

    }

    @Override
    public void setConnectProgress(float progress, int animationDuration) {
        // Animates the circle from its current value to progress over animationDuration.
        mCircleView.setValueAnimated(progress, animationDuration);
    }

    @Override
    public void showNetWorkFailurePage() {
        devConnectdialog.dismiss();
        toast(R.string.Xutil_network_err);
    }

    @Override
    public void showBindDeviceSuccessTip() {
        // Each of these tip methods marks one step done by putting the tick icon to the left of
        // its label.
        ViewUtils.setTextViewDrawableLeft(this,mDeviceBindSussessTip,R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showBindDeviceSuccessFinalTip() {

    }

    @Override
    public void showDeviceFindTip(String deviceName) {
        ViewUtils.setTextViewDrawableLeft(this,mDeviceFindTip,R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void showConfigSuccessTip() {
        ViewUtils.setTextViewDrawableLeft(this,mDeviceInitTip,R.drawable.ty_add_device_ok_tip);
    }

    @Override
    public void setAddDeviceName(String name) {
    }

    @Override
    public void showMainPage() {

    }

    @Override
    public void hideMainPage() {

    }

    @Override
    public void showSubPage() {

    }

    @Override
    public void hideSubPage() {

    }

    @Override
    protected void onDestroy() {
        // Null when binding never started or was cancelled, in which case the presenter was
        // already released.
        if (mECBindPresenter != null) {
            mECBindPresenter.onDestroy();
        }
        unRegisterWifiReceiver();
        super.onDestroy();
    }


}
