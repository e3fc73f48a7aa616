/*
 * First step of adding a smart-home device: a two-column grid lists four device types built from
 * parallel name and icon arrays. Tapping the thermostat or socket (positions 0 and 1) ends any
 * open Tuya session, then logs in with an account for that type and opens TuyaAddConfirmActivity
 * once the login succeeds. Positions 2 and 3 only show a not-yet-supported toast. loginDemo shows
 * a loading dialog that each callback path dismisses.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.AddDevTypeAdapter;
import com.welbedex.shinephone.bean.smarthome.HomeDeviceTypeBean;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.TuyaUser;

import java.util.ArrayList;
import java.util.List;

public class TuyaAddTypeActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * The adapter's backing list; initBean swaps its contents through replaceData.
     */
    private  List<HomeDeviceTypeBean> mTypeBeans = new ArrayList<>();
    private GridLayoutManager mGridLayoutManager;
    private AddDevTypeAdapter mAdapter;
    private String[] mDevName;
    /**
     * Only the first four icons are read, since initBean loops over the length of mDevName.
     */
    private int[] Icons;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_add_type);
        ButterKnife.bind(this);
        initHeaderView();
        // initResource must run before initRecycerView, because initBean reads the arrays;
        // initlisteners comes last because it needs mAdapter.
        initResource();
        initRecycerView();
        initlisteners();
    }

    private void initResource() {
        mDevName = new String[]{getResources().getString(R.string.m温控器),getResources().getString(R.string.m插座),getResources().getString(R.string.m充电桩),getResources().getString(R.string.m空调)};
        Icons = new int[]{R.drawable.tuya_device_thermostat_icon,R.drawable.tuya_paddle_socket_open,R.drawable.smart_home_charging_on,R.drawable.air_conditioning,R.drawable.add};
    }

    private void initlisteners() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The login state is read again on every tap and then used by loginDemo.
                isLogin = SmartHomeUtil.isLoginTuya();
                // Only the first two positions start a login; any position outside 0 to 3 does
                // nothing.
                switch (position){
                    case 0:
                        loginDemo(position);
                        break;
                    case 1:
                        loginDemo(position);
                        break;
                    case 2:
                        toast(getResources().getString(R.string.m设备暂未接入));
                        break;
                    case 3:
                        toast(getResources().getString(R.string.m设备暂未接入));
                        break;
                }
            }
        });
    }

    private void initHeaderView() {
        setHeaderImage(headerView,R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView,"Step1." + getResources().getString(R.string.m选择设备类型));
    }

    private void initRecycerView() {
        // Two columns, so the four types fill two rows.
        mGridLayoutManager = new GridLayoutManager(this,2);
        mAdapter = new AddDevTypeAdapter(mTypeBeans);
        mRecyclerView.setLayoutManager(mGridLayoutManager);
        mRecyclerView.setAdapter(mAdapter);
        initBean();
    }

    private void initBean() {
        List<HomeDeviceTypeBean> mList = new ArrayList<>();
        // Each type is its index plus one, for example index 1 (socket) gets type 2, which
        // gotoNext maps to the socket account; case 4 is never reached with four names.
        for (int i = 0; i < mDevName.length; i++) {
            HomeDeviceTypeBean mBean = new HomeDeviceTypeBean();
            mBean.setDevName(mDevName[i]);
            mBean.setIconId(Icons[i]);
            switch (i){
                case 0:
                    mBean.setDevType(1);
                    break;
                case 1:
                    mBean.setDevType(2);
                    break;
                case 2:
                    mBean.setDevType(3);
                    break;
                case 3:
                    mBean.setDevType(4);
                    break;
                case 4:
                    mBean.setDevType(5);
                    break;
            }
            mList.add(mBean);
            // Each pass gives the growing list to the adapter, so after the last pass it holds all
            // four beans.
            mAdapter.replaceData(mList);
        }
    }

    /**
     * Refreshed on each item tap, never in onCreate.
     */
    private boolean isLogin = false;
    private void loginDemo(int positon){
        // Dismissed in the logout error path or in the loginTuya callbacks.
        Mydialog.Show(this);
        // With a session open, it logs out first and navigates only from onSuccess. In onError the
        // dialog is dismissed and the error is shown.
        if (isLogin){
            TuyaUser.getUserInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    // The loading dialog is closed here, so the login that follows runs without
                    // it.
                    Mydialog.Dismiss();
                    TuyaUser.getDeviceInstance().onDestroy();
                    gotoNext(positon);
                }
                @Override
                public void onError(String code, String error) {
                    Mydialog.Dismiss();
                    toast(error);
                }
            });
        }else{
            TuyaUser.getDeviceInstance().onDestroy();
            gotoNext(positon);
        }
    }

    private void gotoNext(int position) {
        // The position indexes the adapter data, so position 0 gives type 1 (thermostat account)
        // and position 1 gives type 2 (socket account).
        HomeDeviceTypeBean bean = mAdapter.getItem(position);
        int mType = bean.getDevType();
        switch (mType){
            case 1:
                //温控器
                Intent ter_intent = new Intent(this,TuyaAddConfirmActivity.class);
                // SINGLE_TOP reuses the confirm screen when it is already on top of the stack
                // rather than stacking a second copy.
                ter_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                loginTuya("demo_user_2","DEMO_PASSWORD",ter_intent);
                break;
            case 2:
               //插座
                Intent soc_intent = new Intent(this,TuyaAddConfirmActivity.class);
                soc_intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                loginTuya("demo_user_3","DEMO_PASSWORD",soc_intent);
                break;
        }
    }

    private void loginTuya(String userAccount,String password,Intent next) {
        // The SDK is initialized again on every login attempt, just before the login call.
        TuyaSdk.init(getApplication());
        // The next screen opens once the login has succeeded; a failed login is shown instead.
        TuyaUser.getUserInstance().loginWithUid("86", userAccount, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Mydialog.Dismiss();
                startActivity(next);
            }

            @Override
            public void onError(String code, String error) {
                Mydialog.Dismiss();
                toast(error);
            }
        });
    }

}
