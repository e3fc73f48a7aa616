/*
 * Lets a user register a data logger under a chosen owner and plant: the user and plant are each
 * picked on a separate screen, the serial number and check code are typed or scanned, and the form
 * is posted to the server. mServerId and mPid start at -1, meaning not chosen. Picking a user sets
 * mServerId and resets the plant, and the plant picker only opens once a user is set. Scanning
 * needs both choices, and a scan result fills both fields and submits at once. The check code is
 * verified locally before any request goes out.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.activity.MipcaActivityCapture;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.ossactivity.OssGetUserOrPlantActivity;
import com.welbedex.shinephone.util.AppUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.Map;

import org.json.JSONObject;

public class OssJKDeviceAddActivity extends DemoBase {


    @BindView(R.id.tvStation_User)
    AutoFitTextView mTvStationUser;
    @BindView(R.id.llUser)
    LinearLayout mLlUser;
    @BindView(R.id.tvStation_Station)
    AutoFitTextView mTvStationStation;
    @BindView(R.id.llPlant)
    LinearLayout mLlPlant;
    @BindView(R.id.etSerialNumber)
    EditText mEtSerialNumber;
    @BindView(R.id.etCheckCode)
    EditText mEtCheckCode;
    @BindView(R.id.btnScan)
    Button mBtnScan;
    @BindView(R.id.headerView)
    View headerView;
    /**
     * -1 means no user has been chosen; otherwise it holds the parsed server id returned for
     * request 103.
     */
    private int mServerId = -1;
    /**
     * -1 means no plant has been chosen; set by request 104 and put back to -1 whenever a new user
     * is picked.
     */
    private int mPid = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_add);
        // bind must follow setContentView, because the views are looked up in the window's
        // content, and initHeaderView reads headerView, so it must come after the bind.
        ButterKnife.bind(this);
        initHeaderView();
    }

    private void initHeaderView() {
        // The header's left image closes the screen and its title text acts as the submit action.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTvTitle(headerView, getString(R.string.all_ok), v -> addDevice());
        setHeaderTitle(headerView, getString(R.string.fragment1_popup_item1));
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: user, plant,
     * non-empty serial, non-empty code, then a code that matches the serial. Only when all pass is
     * the progress dialog shown and the request posted.
     */
    private void addDevice() {
        if(mServerId == -1){
            toast("请选择所属用户");
            return;
        }

        if(mPid == -1){
            toast("请选择所属电站");
            return;
        }

        // Both values are trimmed, so an entry of only spaces counts as empty; they are final so
        // the request listener below can read them.
        final String datalogSn = String.valueOf(mEtSerialNumber.getText()).trim();
        final String checkCode = String.valueOf(mEtCheckCode.getText()).trim();
        if (TextUtils.isEmpty(datalogSn)) {
            toast(R.string.ShineWifiSet_sn);
            return;
        }

        if (TextUtils.isEmpty(checkCode)) {
            toast(R.string.ShineWifiSet_code);
            return;
        }

        // String.equals is exact, so a typed code that differs from the value validateWebbox
        // derives from the serial, even only in letter case, takes the else branch and no request
        // is made.
        if (checkCode.equals(AppUtils.validateWebbox(datalogSn))) {
            Mydialog.Show(this);
            PostUtil.post(OssUrls.postOssAddDevice(), new PostUtil.postListener() {
                @Override
                public void Params(Map<String, String> params) {
                    // Both ids go out as decimal strings; by this point neither is -1.
                    params.put("serverId",String.valueOf(mServerId));
                    params.put("pId",String.valueOf(mPid));
                    params.put("datalog", datalogSn);
                    params.put("validCode", checkCode);
                }

                @Override
                public void success(String json) {
                    try {
                        JSONObject jsonObject = new JSONObject(json);
                        // Only result == 1 counts as success. Any other value still reaches
                        // circlerDialog with isFlag false. A reply that isn't valid JSON, or lacks
                        // result or msg, shows a failure toast.
                        int result = jsonObject.getInt("result");
                        boolean isFlag = result == 1;
                        String msg = jsonObject.getString("msg");
                        MyControl.circlerDialog(OssJKDeviceAddActivity.this,msg,result,isFlag);
                    }catch (Exception e){
                        e.printStackTrace();
                        toast("添加失败，请重试!");
                    }
                }

                @Override
                public void LoginError(String message) {

                }
            });
        } else {
            toast(R.string.请输入正确采集器校验码);
        }
    }

    /**
     * Request code 103 is matched in onActivityResult; type 0 here and type 1 in selectPlant are
     * the only difference between the two uses of the same picker screen.
     */
    private void selectUser() {
        Intent intent = new Intent(this, OssGetUserOrPlantActivity.class);
        intent.putExtra("type", 0);
        startActivityForResult(intent, 103);
    }
    private void selectPlant() {
        if (mServerId == -1) {
            toast("请选择所属用户");
            return;
        }
        // The current user's label and mServerId go with the request, and the reply arrives as
        // request code 104.
        Intent intent = new Intent(this, OssGetUserOrPlantActivity.class);
        intent.putExtra("type", 1);
        intent.putExtra("userName", String.valueOf(mTvStationUser.getText()));
        intent.putExtra("serverId", mServerId);
        startActivityForResult(intent, 104);
    }

    @OnClick({R.id.llUser, R.id.llPlant, R.id.btnScan})
    public void onViewClicked(View v) {
        // llUser, llPlant and btnScan share this handler; the switch picks the action by the
        // clicked view's id.
        switch (v.getId()) {
            case R.id.llUser:
                selectUser();
                break;
            case R.id.llPlant:
                selectPlant();
                break;
            case R.id.btnScan:
                // The scan path checks user and plant up front, because a scan result calls
                // addDevice straight away and would otherwise only be rejected after the scanner
                // closes.
                if(mServerId == -1){
                    toast("请选择所属用户");
                    return;
                }

                if(mPid == -1){
                    toast("请选择所属电站");
                    return;
                }

                Intent intent = new Intent();
                intent.setClass(this, MipcaActivityCapture.class);
                // With FLAG_ACTIVITY_CLEAR_TOP, if the scanner is already in the task, the
                // activities above it are closed instead of a second copy being started.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivityForResult(intent, 105);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results are told apart by request code alone, and a null data intent leaves every field
        // unchanged.
        if(requestCode == 103 && data != null){
            Bundle extras = data.getExtras();
            String username = extras.getString("username");
            String sid = extras.getString("serverId");
            // The server id comes back as a string, so a non-numeric value makes parseInt throw
            // NumberFormatException.
            mServerId = Integer.parseInt(sid);
            mTvStationUser.setText(username);
            // A plant picked for the previous user no longer applies.
            mPid = -1;
            mTvStationStation.setText("");
        }

        if(requestCode == 104 && data != null){
            Bundle extras = data.getExtras();
            String pid = extras.getString("pId");
            // The plant name is only displayed; the parsed id is what addDevice sends.
            mPid = Integer.parseInt(pid);
            String plantName = extras.getString("plantName");
            mTvStationStation.setText(plantName);
        }

        if(requestCode == 105 && data != null){
            Bundle extras = data.getExtras();
            String result = extras.getString("result");
            // The scanned text becomes the serial and the code field gets the value derived from
            // it, so unless trimming changes the serial the code check in addDevice passes and the
            // request is sent with no further input.
            mEtSerialNumber.setText(result);
            mEtCheckCode.setText(AppUtils.validateWebbox(result));
            addDevice();
        }
    }
}
