/*
 * Shows a smart home dashboard: energy and cost totals for today and this month, plus a two-column
 * grid of device-type tiles that ends with an add tile. On view creation it builds the tiles from
 * local arrays with placeholder values. It then posts the user id to the server and, on success,
 * overwrites the totals and each slot's energy and status from the returned HomeBean, and records
 * whether the account is a Tuya user. Tapping a thermostat or paddle tile ends any current Tuya
 * session, signs in to a fixed Tuya account for that type and opens its screen; other tiles open
 * their screens, show a message, or start device setup. The isLogin and mPositon fields carry
 * state from tap handling into the asynchronous Tuya login callbacks.
 */
package com.welbedex.shinephone.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.smarthome.SmarthomeChargingActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaAddTypeActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaPaddleActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaShineBoostActivity;
import com.welbedex.shinephone.activity.smarthome.TuyaTherMostatActivity;
import com.welbedex.shinephone.adapter.smarthome.HomeListAdapter;
import com.welbedex.shinephone.bean.smarthome.HomeBean;
import com.welbedex.shinephone.bean.smarthome.HomeDeviceTypeBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.mylhyl.circledialog.CircleDialog;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.TuyaUser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.common.util.LogUtil;

/**
 * Its views are injected by ButterKnife, so every bound field is null until onCreateView has
 * called bind.
 */
public class SmartHomeFragment extends BaseFragment {


    @BindView(R.id.tv_ele_today)
    TextView mTvEleToday;
    @BindView(R.id.tv_ele_month)
    TextView mTvEleMoth;
    @BindView(R.id.tv_fees_today)
    TextView mTvFeesToday;
    @BindView(R.id.tv_fees_month)
    TextView mTvFeesMonth;
    @BindView(R.id.rvDevice)
    RecyclerView mRvDevice;
    private GridLayoutManager mGridLayoutManager;
    private HomeListAdapter mAdapter;
    /**
     * Backs the grid adapter. Indices 0 to 4 are fixed slots in HomeDeviceTypeBean type order, and
     * index 5 is the add tile; updata writes to these slots by index.
     */
    private List<HomeDeviceTypeBean> mDeviceList = new ArrayList<>();
    /**
     * Runs parallel to Icons by index; its order must match the slot order used in initRvData and
     * updata.
     */
    private String[] mDevName;
    /**
     * Holds one more entry than mDevName; the extra last icon belongs to the add tile.
     */
    private int[] Icons;
    @BindView(R.id.tv_money_unit)
    TextView tv_money_unit;
    /**
     * Starts as an empty bean, so reads made before the server reply see an object rather than
     * null.
     */
    private HomeBean mHomeBean = new HomeBean();
    private boolean isTuyaUser = false;
    private boolean isLogin = false;
    /**
     * Holds the last tapped position so the asynchronous login() callback can pass it to gotoNext.
     */
    private int mPositon;

    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_smart_home, container, false);
        // Binding must come first because initString writes to tv_money_unit.
        ButterKnife.bind(this, view);

        // The order matters: initString fills the arrays that initRvData reads, initRecycerView
        // creates mAdapter before initListeners attaches to it, and initData runs last because its
        // reply updates the filled list.
        initString();
        initRecycerView();
        initListeners();
        initData();
        return view;
    }

    //初始化文字和图标数组
    private void initString() {

        mDevName = new String[]{getActivity().getString(R.string.m温控器), getActivity().getString(R.string.m插座), getActivity().getString(R.string.mShineBoost), getActivity().getString(R.string.m充电桩), getActivity().getString(R.string.m空调)};

        Icons = new int[]{R.drawable.tuya_device_thermostat_icon,
                R.drawable.tuya_paddle_socket_open,
                R.drawable.tuya_device_shineboost_on,
                R.drawable.smart_home_charging_on,
                R.drawable.air_conditioning,
                R.drawable.add
        };

        // Language value 0 gets the yuan label; every other value gets the dollar label.
        if (getLanguage() == 0) {
            tv_money_unit.setText("(元)");
        } else {
            tv_money_unit.setText("($)");
        }

    }

    /**
     * Writes the same four totals as updata, but reads them from the stored mHomeBean.
     */
    private void initViews() {
        mTvEleToday.setText(String.valueOf(mHomeBean.getEleDay()));
        mTvEleMoth.setText(String.valueOf(mHomeBean.getEleMon()));
        mTvFeesToday.setText(String.valueOf(mHomeBean.getCostDay()));
        mTvFeesMonth.setText(String.valueOf(mHomeBean.getCostMon()));
    }

    private void initData() {

        // The loading dialog is dismissed by LoginError or by the success path after parsing.
        Mydialog.Show(getActivity());

        Map<String, Object> jsonMap = new HashMap<>();
        //提交的数据集合
        jsonMap.put("userId", Cons.userBean.getId());

        String json = SmartHomeUtil.mapToJsonString(jsonMap);

        LogUtil.i(json);
        // The body is sent as JSON, so the Params callback has nothing to add.
        PostUtil.postJson("http://203.0.113.69:8080/eic_web/tuya/totalList", json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    // Gson returns null for an empty body, which is why the result is checked
                    // before use.
                    HomeBean homeBean = new Gson().fromJson(json, HomeBean.class);
                    if (homeBean != null) {
                        // updata works on the fresh bean before it is stored, then initUserConfig
                        // reads its Tuya flag.
                        updata(homeBean);
                        mHomeBean = homeBean;
                        initUserConfig(mHomeBean);
                    }
                    Mydialog.Dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {
                Mydialog.Dismiss();
            }
        });
    }

    /**
     * 初始化RecycleView
     */
    private void initRecycerView() {
        //设置RecyclerView 布局
        mGridLayoutManager = new GridLayoutManager(getActivity(), 2);
        // The adapter wraps the still-empty mDeviceList, which initRvData fills next.
        mAdapter = new HomeListAdapter(mDeviceList);

        mRvDevice.setLayoutManager(mGridLayoutManager);
        mRvDevice.setAdapter(mAdapter);

        initRvData();
    }

    /**
     * 初始化RecycleView数据
     */
    private void initRvData() {
        // Loops once more than there are names. With five names, i runs from 0 to 5: indices 0 to
        // 4 become device slots, and index 5 gets no name, takes Icons[5] and matches no case
        // below, so it becomes the add tile.
        for (int i = 0; i < mDevName.length + 1; i++) {

            HomeDeviceTypeBean bean = new HomeDeviceTypeBean();
            if (i < mDevName.length) {
                bean.setDevName(mDevName[i]);
                bean.setIconId(Icons[i]);
            } else {
                bean.setIconId(Icons[mDevName.length]);
            }
            switch (i) {
                case 0:
                    bean.setExist(true);
                    // The values 20, 35, 50, 65 and 80, and the exist flags, are placeholders
                    // shown until the server reply replaces them in updata.
                    bean.setEleDay(20);
                    bean.setDevType(HomeDeviceTypeBean.THERMOSTAT);
                    break;
                case 1:
                    bean.setExist(true);
                    bean.setEleDay(35);
                    bean.setDevType(HomeDeviceTypeBean.PADDLE);
                    break;
                case 2:
                    bean.setExist(false);
                    bean.setEleDay(50);
                    bean.setDevType(HomeDeviceTypeBean.SHINE_BOOST);
                    break;
                case 3:
                    bean.setExist(false);
                    bean.setEleDay(65);
                    bean.setDevType(HomeDeviceTypeBean.CHARGING_PILE);
                    break;
                case 4:
                    bean.setExist(false);
                    bean.setEleDay(80);
                    bean.setDevType(HomeDeviceTypeBean.AIR_CONDITION);
                    break;

            }
            mDeviceList.add(bean);
            // Hands the same list back to the adapter on each pass, so the grid refreshes as tiles
            // are added.
            mAdapter.replaceData(mDeviceList);
        }

    }

    //刷新数据
    private void updata(HomeBean homeBean) {


        mTvEleToday.setText(String.valueOf(homeBean.getEleDay()));
        mTvEleMoth.setText(String.valueOf(homeBean.getEleMon()));
        mTvFeesToday.setText(String.valueOf(homeBean.getCostDay()));
        mTvFeesMonth.setText(String.valueOf(homeBean.getCostMon()));


        // Each server device updates only energy and status; names, icons and types stay as
        // initRvData set them.
        List<HomeBean.HomeDevice> homeDeviceList = homeBean.getdData();
        for (int i = 0; i < homeDeviceList.size(); i++) {
            HomeBean.HomeDevice device = homeDeviceList.get(i);
            String type = device.getDevType();
            // Device type strings map to fixed slots 0 to 4. Unknown strings match no case and are
            // ignored. If two entries share a type, the later one overwrites the earlier in the
            // same slot.
            switch (type) {
                case "温控器":
                    mDeviceList.get(0).setEleDay(device.getEle());
                    mDeviceList.get(0).setExist(device.isStatus());
                    break;
                case "插座":
                    mDeviceList.get(1).setEleDay(device.getEle());
                    mDeviceList.get(1).setExist(device.isStatus());
                    break;
                case "ShineBoost":
                    mDeviceList.get(2).setEleDay(device.getEle());
                    mDeviceList.get(2).setExist(device.isStatus());
                    break;
                case "充电桩":
                    mDeviceList.get(3).setEleDay(device.getEle());
                    mDeviceList.get(3).setExist(device.isStatus());
                    break;
                case "空调":
                    mDeviceList.get(4).setEleDay(device.getEle());
                    mDeviceList.get(4).setExist(device.isStatus());
                    break;
            }
        }
        // A single refresh after all slots are updated.
        mAdapter.replaceData(mDeviceList);
    }

    /**
     * 初始化监听事件
     */
    private void initListeners() {

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Re-read on every tap so loginDemo decides between logout and direct sign-in from
                // the current session.
                isLogin = SmartHomeUtil.isLoginTuya();
                // Saved for login(), whose callback calls gotoNext(mPositon). If no tap has
                // happened it stays 0, which is the thermostat slot.
                mPositon = position;
                HomeDeviceTypeBean bean = mAdapter.getItem(position);
                int type = bean.getDevType();
                switch (type) {
                    case HomeDeviceTypeBean.THERMOSTAT:
                        // Both Tuya-backed types go through loginDemo, which picks the account and
                        // target screen in gotoNext.
                        loginDemo(position);
                        break;
                    case HomeDeviceTypeBean.PADDLE:
                        loginDemo(position);
                        break;
                    case HomeDeviceTypeBean.SHINE_BOOST:
                        Intent shineBoostIntent = new Intent(getActivity(), TuyaShineBoostActivity.class);
                        shineBoostIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(shineBoostIntent);
                        break;
                    case HomeDeviceTypeBean.CHARGING_PILE:
                        Intent chargingIntent = new Intent(getActivity(), SmarthomeChargingActivity.class);
                        chargingIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        startActivity(chargingIntent);

                        break;
                    case HomeDeviceTypeBean.AIR_CONDITION:
                        // The air conditioning tile opens no screen, only a short message.
                        T.make(getResources().getString(R.string.m设备暂未接入), getContext());
                        break;
                }
                // Runs after the type switch and separately from it. With six items, only position
                // 5, the add tile, reaches this branch.
                if (position == mAdapter.getItemCount() - 1) {
                    // When Cons.isflag is set, a message is shown instead of device setup.
                    if (Cons.isflag) {
                        T.make(R.string.all_experience, getContext());
                    } else {
                        //先判断手机WiFi是否开启
                        WifiManager mWifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                        // Device setup starts only when Wi-Fi is enabled; otherwise the user is
                        // asked to connect.
                        if (!mWifiManager.isWifiEnabled()) {
                            T.make(getResources().getString(R.string.m连接wifi), getContext());
                        } else {
                            gotoAddDevice();
                        }
                    }
                }
            }
        });
    }

    /**
     * Only thermostat and paddle types are handled; for any other type nothing happens. The built
     * intent is not started here: loginTuya starts it only after a successful sign-in.
     */
    private void gotoNext(int position) {
        HomeDeviceTypeBean bean = mAdapter.getItem(position);
        int type = bean.getDevType();
        switch (type) {
            case HomeDeviceTypeBean.THERMOSTAT:
                Intent thermostatIntent = new Intent(getActivity(), TuyaTherMostatActivity.class);
                thermostatIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // Each Tuya-backed type signs in with its own fixed account, so switching tiles
                // switches accounts.
                loginTuya("demo_user_1", "DEMO_PASSWORD", thermostatIntent);
                break;
            case HomeDeviceTypeBean.PADDLE:
                Intent paddleIntent = new Intent(getActivity(), TuyaPaddleActivity.class);
                paddleIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                loginTuya("demo_user_2", "DEMO_PASSWORD", paddleIntent);
                break;
        }
    }

    //跳转到添加列表配网
    private void gotoAddDevice() {
        Intent intent = new Intent(getActivity(), TuyaAddTypeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * Stores the session state and the server's Tuya-user flag for initTuyaLogin to read.
     */
    private void initUserConfig(HomeBean homeBean) {
        isLogin = SmartHomeUtil.isLoginTuya();
        isTuyaUser = homeBean.isTuya();
    }

    /**
     * Three outcomes: a Tuya user who is not logged in is asked to authorize, then login runs; a
     * Tuya user already logged in sees nothing; any other user is asked, then register runs.
     */
    public void initTuyaLogin() {

        if (isTuyaUser) {
            if (!isLogin) {
                new CircleDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.温馨提示))
                        .setText("使用该功能需要授权，是否授权使用")
                        .setNegative(getResources().getString(R.string.all_no), null)
                        .setPositive(getResources().getString(R.string.all_ok), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                login();
                            }
                        })
                        .show();
            }
        } else {
            new CircleDialog.Builder(getActivity())
                    .setTitle(getResources().getString(R.string.温馨提示))
                    .setText("使用该功能需要授权，是否授权使用")
                    .setNegative(getResources().getString(R.string.all_no), null)
                    .setPositive(getResources().getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            register();
                        }
                    })
                    .show();

        }
    }

    /**
     * Signs in with the app account's name and password and the country code from MyControl. On
     * success it continues to gotoNext with the saved tap position; on error it only clears the
     * dialog and isLogin.
     */
    private void login() {
        Mydialog.Show(getActivity(), "正在授权");
        TuyaUser.getUserInstance().loginWithUid(
                MyControl.getCountryAndPhoneCodeByCountryCode(getActivity(), 2),
                Cons.userBean.getAccountName(),
                Cons.userBean.getPassword(),
                new ILoginCallback() {
                    @Override
                    public void onSuccess(User user) {
                        Mydialog.Dismiss();
                        isLogin = true;
                        gotoNext(mPositon);

                    }

                    @Override
                    public void onError(String errorCode, String errorMsg) {
                        Mydialog.Dismiss();
                        isLogin = false;
                    }
                });
    }

    /**
     * Posts the app user id to the registration endpoint. The callbacks are empty, so the
     * fragment's state does not change on any reply.
     */
    private void register() {

        Map<String, Object> hashmap = new HashMap<>();
        //提交的数据集合
        hashmap.put("uid", Cons.userBean.getId());
        hashmap.put("tuyaId", "123456");

        String json = SmartHomeUtil.mapToJsonString(hashmap);

        LogUtil.i(json);
        PostUtil.postJson("http://203.0.113.69:8080/eic_web/tuya/regist", json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }

    /**
     * The dialog shown here is dismissed by the logout error path or by loginTuya's callbacks once
     * gotoNext has started sign-in. An existing session is logged out first, and the device
     * service is destroyed only after logout succeeds. If logout fails, the error is shown and no
     * navigation happens.
     */
    private void loginDemo(int position) {
        Mydialog.Show(getActivity());
        if (isLogin) {
            //退出登录和销毁服务
            TuyaUser.getUserInstance().logout(new ILogoutCallback() {
                @Override
                public void onSuccess() {
                    Mydialog.Dismiss();
                    //销毁服务
                    TuyaUser.getDeviceInstance().onDestroy();
                    //跳转
                    gotoNext(position);
                }

                @Override
                public void onError(String errorCode, String error) {
                    Mydialog.Dismiss();
                    T.make(error, getContext());
                }
            });
        } else {
            //销毁服务
            TuyaUser.getDeviceInstance().onDestroy();
            //跳转
            gotoNext(position);
        }
    }

    /**
     * Re-initializes the SDK before each sign-in and always uses the fixed "86" country code. On
     * success the prepared intent is started; on failure the SDK's error message is shown and the
     * screen stays.
     */
    private void loginTuya(final String userAccount, final String password, final Intent next) {
        //初始化SDK
        TuyaSdk.init(TuyaSdk.getApplication());
        //登录涂鸦账号
        TuyaUser.getUserInstance().loginWithUid("86", userAccount, password, new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Mydialog.Dismiss();
                startActivity(next);
            }

            @Override
            public void onError(String errorCode, String errorMsg) {
                Mydialog.Dismiss();
                T.make(errorMsg, getContext());
            }
        });
    }


}
