/*
 * Shows a horizontal strip of Tuya smart plug devices with an add-device entry at the end, a
 * two-column grid of four electrical readings, and an on/off switch for the selected device.
 * Selecting a strip entry goes through refreshUI. It marks the entry checked, reads data point "1"
 * as the on state, redraws the switch views and binds a TuyaDevice for that id with this activity
 * as its listener. The switch sends the inverted state through SmartHomeUtil.sendCommand, and the
 * views change only when sendCommandSucces reports back. SDK device-list changes rebuild the strip
 * through getDataByTuya. The listeners registered in onCreate are released in onDestroy.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.adapter.smarthome.HeadDevListAdapter;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.HomeDeviceTypeBean;
import com.welbedex.shinephone.bean.smarthome.PaddleDataBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
import com.tuya.smart.android.device.bean.SchemaBean;
import com.tuya.smart.android.user.api.ILoginCallback;
import com.tuya.smart.android.user.bean.User;
import com.tuya.smart.sdk.TuyaDevice;
import com.tuya.smart.sdk.TuyaSdk;
import com.tuya.smart.sdk.TuyaUser;
import com.tuya.smart.sdk.api.IDevListener;
import com.tuya.smart.sdk.api.ITuyaListChangedListener;
import com.tuya.smart.sdk.bean.DeviceBean;
import com.tuya.smart.sdk.bean.TuyaListBean;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Implements the SDK callbacks for list changes, per-device updates and network events, plus the
 * command result callback from SmartHomeUtil, so one instance receives all of them.
 */
public class TuyaPaddleActivity extends DemoBase implements NetWorkStatusEvent, ITuyaListChangedListener,IDevListener,SmartHomeUtil.OperationListener {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rv_paddle)
    RecyclerView mRvPaddle;
    @BindView(R.id.iv_paddle_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_paddle_status)
    TextView mTvStatus;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.rv_data)
    RecyclerView mRvPaddleData;

    private HeadDevListAdapter mAdapter;
    /**
     * Backing list shared with mAdapter, which is built on this instance. After each rebuild the
     * final entry is the add-device entry appended by HeadRvAddButton.
     */
    private List<TuyaDeviceHeadBean.HeadDevice> mPaddleList = new ArrayList<>();
    //适配器需要的name,iconId,unit，textColor
    private int[] mIconId;
    private String[] mItemName;
    private String[] mUnit;
    private int[] mTextColor;
    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;
    /**
     * SDK bean for the selected device, set by initDeviceBean and read by getSchemaList.
     */
    private DeviceBean mDevBean;
    private DeviceDataAdapter mDataAdapter;

    /**
     * 当前排板设备是否在线
     */
    private boolean isOnLine = true;
    private List<DeviceBean> tuyaDevlist;
    /**
     * device类型 排板2
     */
    private int mDeviceType = HomeDeviceTypeBean.PADDLE;
    /**
     * On state of the selected device: read from data point "1" in refreshUI, changed in
     * sendCommandSucces, and drawn by refreshStatus.
     */
    private boolean openOrClose = false;
    private String mDevId;
    /**
     * Holds at most one device at a time; initDevice destroys the old one before creating the
     * next.
     */
    private TuyaDevice mTuyaDevice;
    private List<DeviceDataBean> mPaddleDataList = new ArrayList<>();
    /**
     * Tracks event bus registration so initEventBus registers once and onDestroy unregisters only
     * when registered.
     */
    private boolean mEventBusRegister;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the steps below matters. Views must be bound before use. initResource must
        // run before initRvPaddleData, because the grid items read its arrays. initRvPaddle must
        // run before initListener, which sets a listener on mAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paddle_main);
        ButterKnife.bind(this);

        initHeaderView();
        initResource();
        initRvPaddle();
        initRvPaddleData();
        initListener();

        // Makes onDeviceChanged fire when the SDK device list changes. The listener is removed in
        // onDestroy.
        TuyaUser.getDeviceInstance().registerTuyaListChangedListener(this);
        initEventBus();
    }

    /**
     * 设备数据适配器的数据 资源id,色值等
     * */
    private void initResource(){
        // Index 0 month energy, 1 current, 2 voltage, 3 power, matching the names and units below
        // (KWH, A, V, W).
        mIconId = new int[]{R.drawable.tuya_power_month, R.drawable.server_tuya_electric,
                R.drawable.server_tuya_voltage, R.drawable.tuya_power_current};
        mItemName = new String[] {getResources().getString(R.string.m本月用电), getResources().getString(R.string.m当前电流),
                getResources().getString(R.string.m当前电压),getResources().getString(R.string.m当前功率)};
        mUnit = new String[]{"KWH", "A", "V", "W"};
        //字体颜色
        mTextColor = new int[]{R.color.tuya_power_month_text, R.color.tuya_electric_text, R.color.tuya_voltage_text, R.color.tuya_power_text};

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    protected void initEventBus() {
        // The flag makes repeated calls harmless, so the bus never holds this instance twice.
        if (!mEventBusRegister) {
            mEventBusRegister = true;
            TuyaSdk.getEventBus().register(this);
        }
    }

    /**
     * 登录涂鸦账号
     * */
    private void loginTuya(){
        // Initialises the SDK before logging in with a uid built from the country code. Both
        // callbacks only dismiss the progress dialog, so the login result changes nothing else
        // here.
        TuyaSdk.init(getApplication());
        Mydialog.Show(this);
        TuyaUser.getUserInstance().loginWithUid(MyControl.getCountryAndPhoneCodeByCountryCode(this,2), "YOUR_TUYA_UID", "YOUR_TUYA_PASSWORD", new ILoginCallback() {
            @Override
            public void onSuccess(User user) {
                Mydialog.Dismiss();
            }

            @Override
            public void onError(String code, String error) {
                Mydialog.Dismiss();
            }
        });
    }

    /**
     * 从涂鸦获取数据
     * */
    private void getDataByTuya() {
        // Reads the device list cached by the SDK, not a server response.
        tuyaDevlist = TuyaUser.getDeviceInstance().getDevList();
        if (tuyaDevlist.size() != 0) {

        }
        if (tuyaDevlist!=null&&tuyaDevlist.size()!=0) {
            // Cleared first because HeadRvAddButton appends, so old devices and the old add entry
            // would otherwise pile up.
            mPaddleList.clear();
            for (int i = 0; i < tuyaDevlist.size(); i++) {
                TuyaDeviceHeadBean.HeadDevice headBean = new TuyaDeviceHeadBean.HeadDevice();
                headBean.setDevName(tuyaDevlist.get(i).getName());
                headBean.setDevId(tuyaDevlist.get(i).getDevId());
                mPaddleList.add(headBean);
            }
            for (int i =0;i<mPaddleList.size();i++){
                mPaddleList.get(i).setDevType(mDeviceType);
            }
            HeadRvAddButton();
            //默认选中
            if (mPaddleList.size() > 1) {
                refreshUI(0);
            }
        }
    }



    /**
     * Asks the server for this user's devices of the paddle type. On success it replaces the strip
     * with the returned entries, appends the add entry and selects index 0.
     */
    private void freshData(){
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("uid", Cons.userBean.getId());
        jsonMap.put("devType",String.valueOf(mDeviceType));
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson("http://192.168.30.69:8080/eic_web/tuya/devList", json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // Dismissed first inside the try, so the dialog closes even when the body is
                    // empty or parsing throws.
                    Mydialog.Dismiss();
                    if (!TextUtils.isEmpty(json)) {
                        //解析数据
                        TuyaDeviceHeadBean headBean = new Gson().fromJson(json,TuyaDeviceHeadBean.class);
                        if (headBean!=null){
                            mPaddleList.clear();
                            // Server entries replace the SDK-built ones wholesale; each is tagged
                            // with the paddle type below, because the adapter and click handler
                            // branch on devType.
                            mPaddleList.addAll(headBean.getData());
                            for (int i =0;i<mPaddleList.size();i++){
                                mPaddleList.get(i).setDevType(mDeviceType);
                            }
                            HeadRvAddButton();
                            refreshUI(0);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String error) {

            }
        });

    }


    /**
     * 获取选中排座设备的数据
     */
    private void getOnePaddleData(String devId){
        // Fetches one device's readings by devId; the "data" object is mapped to PaddleDataBean
        // and pushed into the grid.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId",devId);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson("http://192.168.30.69:8080/eic_web/tuya/socketInfo", json, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    //解析数据
                    JSONObject paddleObject = new JSONObject(json).getJSONObject("data");
                    PaddleDataBean paddleDataBean = new Gson().fromJson(paddleObject.toString(),PaddleDataBean.class);
                    if (paddleDataBean!=null){
                        refreshDataList(paddleDataBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String error) {

            }
        });
    }



    /**
     * 设置标题
     */
    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Back arrow closes the activity.
        setHeaderTitle(headerView, getResources().getString(R.string.m插座));
    }

    /**
     * 初始化排板头部数据
     * */
    private void initRvPaddle(){
        mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mAdapter = new HeadDevListAdapter(mPaddleList);
        mRvPaddle.setLayoutManager(mLinearLayoutManager);
        mRvPaddle.setAdapter(mAdapter);
      // Appends the add entry to the still-empty list, so the strip shows the add entry before any
      // device has loaded.
      HeadRvAddButton();
    }

    /**
     * 头部设备数据 添加按钮
     * */
    private void HeadRvAddButton(){
        TuyaDeviceHeadBean.HeadDevice bean = new TuyaDeviceHeadBean.HeadDevice();
        bean.setDevType(HomeDeviceTypeBean.ADD_DEVICE);
        mPaddleList.add(bean);
        mAdapter.replaceData(mPaddleList);
    }

    private void initRvPaddleData(){
        // Two columns, so the four readings form a 2 by 2 grid.
        mGridLayoutManager = new GridLayoutManager(this,2);
        mDataAdapter = new DeviceDataAdapter(mPaddleDataList);
        mRvPaddleData.setLayoutManager(mGridLayoutManager);
        mRvPaddleData.setAdapter(mDataAdapter);
        initDataRvData();
    }

    /**
     * 设备数据
     * */
    private void initDataRvData(){
        // Loops over mItemName.length, which is 4, and the switch covers indexes 0 to 3. Each
        // index seeds a fixed reading: 21, 5.1, 220, 300.
        for (int i =0;i<mItemName.length;i++){
            DeviceDataBean bean = new DeviceDataBean();
            switch (i){
                case 0:
                    bean.setData(21);
                    break;
                case 1:
                    //电流
                    bean.setData(5.1);
                    break;
                case 2:
                    bean.setData(220);
                    break;
                case 3:
                    bean.setData(300);
                    break;
            }
            bean.setIconId(mIconId[i]);
            bean.setItemName(mItemName[i]);
            bean.setUnit(mUnit[i]);
            bean.setTextColor(getResources().getColor(mTextColor[i]));
            bean.setDevType(mDeviceType);
            mPaddleDataList.add(bean);
        }
        mDataAdapter.replaceData(mPaddleDataList);
    }


    /**
     * 刷新UI 主要刷新接通状态的UI以及 头部数据的数据
     * */
    private void refreshUI(int pos){
        // Clears every checked flag before setting one, so exactly one entry shows as selected.
        for (int i =0 ;i<mPaddleList.size();i++){
            mPaddleList.get(i).setChecked(false);
        }
        TuyaDeviceHeadBean.HeadDevice headDevice = mPaddleList.get(pos);
        headDevice.setChecked(true);
        mAdapter.notifyDataSetChanged();

        mDevId = headDevice.getDevId();
        // Data point "1" is the on/off flag. paddleSwitch sends the same id, and sendCommandSucces
        // matches it.
        openOrClose = (boolean)getDps(mDevId,"1");
        refreshStatus();
        getDevice(mDevId);
    }

    /**
     * 刷新设备数据列表
     * */
    private void refreshDataList(PaddleDataBean paddleDataBean){
        for (int i = 0; i<mPaddleDataList.size();i++){
            DeviceDataBean bean = mPaddleDataList.get(i);
            switch (i){
                case 0:
                    bean.setData(paddleDataBean.getEle());
                    break;
                case 1:
                    bean.setData(paddleDataBean.getCurrent());
                    break;
                case 2:
                    bean.setData(paddleDataBean.getVoltage());
                    break;
                case 3:
                    bean.setData(paddleDataBean.getPower());
                    break;
            }
        }
        mDataAdapter.replaceData(mPaddleDataList);
    }

    /**
     * 刷新开关状态
     * */
    private void refreshStatus(){
        // The status row and the switch row always show the same state.
        if(openOrClose){
            mTvStatus.setText(getResources().getString(R.string.m开启));
            mTvSwitch.setText(getResources().getString(R.string.m开启));
            mIvStatus.setImageResource(R.drawable.tuya_paddle_socket_open);
            mIvSwitch.setImageResource(R.drawable.tuya_device_switch_open);
        }else{
            mTvStatus.setText(getResources().getString(R.string.m关闭));
            mTvSwitch.setText(getResources().getString(R.string.m关闭));
            mIvStatus.setImageResource(R.drawable.tuya_paddle_socket_off);
            mIvSwitch.setImageResource(R.drawable.tuya_device_switch_close);
        }
    }

    /**
     * 获取涂鸦设备，初始化 与涂鸦通讯所需的设备实例
     * */
    private void getDevice(String devId){
        // Runs initDevice before initDeviceBean. If the SDK has no bean for the id, initDeviceBean
        // closes the activity after the device is already bound.
        initDevice(devId);
        initDeviceBean(devId);
    }


    private void initListener(){
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TuyaDeviceHeadBean.HeadDevice bean = mAdapter.getItem(position);
                //最后一个条目
                if (bean.getDevType() == HomeDeviceTypeBean.ADD_DEVICE){
                    WifiManager mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    // Wi-Fi must be on before the add flow opens; otherwise only a toast is shown.
                    if (!mWifiManager.isWifiEnabled()) {
                        toast(getResources().getString(R.string.m连接wifi));
                    }else{
                        gotoAddDevice();
                    }
                }else{

                    refreshUI(position);
                }
            }
        });
    }
    /**
     * 进行设备添加
     */
    private void gotoAddDevice() {
        Intent intent = new Intent(this, TuyaAddTypeActivity.class);
        // SINGLE_TOP reuses the add screen if it is already on top of the stack, instead of
        // stacking a second copy.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }



    /**
     * Returns the raw SDK value for the data point; callers cast it themselves, as refreshUI does
     * with a boolean.
     */
    private Object getDps(String devId, String dpId){
        return TuyaUser.getDeviceInstance().getDp(devId,dpId);
    }

    private void initDeviceBean(String devId){
        mDevBean = TuyaUser.getDeviceInstance().getDev(devId);
        // A device id the SDK does not know closes the screen.
        if (mDevBean == null) {
            ((Activity) mContext).finish();
        }
    }

    private void initDevice(String devId) {
        if (mTuyaDevice != null) {
            // Releases the previous device's listener before switching, so updates from the old
            // device stop arriving here.
            mTuyaDevice.onDestroy();
        }
        mTuyaDevice = new TuyaDevice(devId);
        mTuyaDevice.registerDevListener(this);
    }
    /**
     * Copies the schema values of mDevBean into a list sorted by numeric id; with no bean the list
     * is empty.
     */
    private List<SchemaBean> getSchemaList() {
        List<SchemaBean> mSchemaList;
        if (mDevBean == null) {
            mSchemaList = new ArrayList<>();

        } else {
            Map<String, SchemaBean> mSchemaMap = mDevBean.getSchemaMap();
            mSchemaList = new ArrayList<>();
            for (Map.Entry<String, SchemaBean> entry : mSchemaMap.entrySet()) {
                mSchemaList.add(entry.getValue());
            }
            Collections.sort(mSchemaList, new Comparator<SchemaBean>() {
                @Override
                public int compare(SchemaBean left, SchemaBean right) {
                    // Compares ids as integers, so "1", "10", "2" sort as 1, 2, 10, not as
                    // strings. Ids must parse as integers. Equal ids return 1, never 0.
                    return Integer.valueOf(left.getId()) < Integer.valueOf(right.getId()) ? -1 : 1;
                }
            });

        }


        return mSchemaList;
    }

    /**
     * 点击排板开关
     * */
    @OnClick(R.id.ll_paddle_switch)
    public void paddleSwitch(View view){
        // In experience mode (Cons.isflag) no command is sent, only a toast.
        if (Cons.isflag) {
            toast(R.string.all_experience);
        } else {
            //提交成功返回数据 更改状态
            SmartHomeUtil.sendCommand("1", !openOrClose, mDevId, mTuyaDevice, this);
        }
    }



    @Override
    public void onDpUpdate(String devId, String dpStr) {

    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {
        // Only records the flag; nothing on screen changes here.
        this.isOnLine = online;
    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors onCreate: the device, the event bus and the list listener are each released so
        // the SDK keeps no reference to this activity.
        if (mTuyaDevice!=null){
            mTuyaDevice.onDestroy();
        }
        if (mEventBusRegister) {
            TuyaSdk.getEventBus().unregister(this);
            mEventBusRegister = false;
        }
        TuyaUser.getDeviceInstance().unRegisterTuyaListChangedListener(this);
    }

    @Override
    public void sendCommandSucces(String dpId, Object value) {
        // Only data point "1" updates the state; other ids are ignored, but refreshStatus still
        // runs.
        switch (dpId){
            case "1":
                openOrClose = (Boolean) value;
                break;
        }

        refreshStatus();
    }

    @Override
    public void sendCommandError(String code,String error) {

    }

    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {

    }

    @Override
    public void onDeviceChanged(TuyaListBean tuyaListBean) {
        //设备有变化刷新
        tuyaDevlist = TuyaUser.getDeviceInstance().getDevList();
        // Rebuilds the strip only for a non-empty list, so an empty update leaves the current
        // entries on screen.
        if (tuyaDevlist.size() != 0) {
            getDataByTuya();
        }
    }





}
