/*
 * Runs a thermostat screen with three parts: a horizontal strip of Tuya devices ending in an "add
 * device" entry, a two-column grid of three readings, and rows that control power, set
 * temperature, mode and child lock. When the SDK reports a changed device list, onDeviceChanged
 * rebuilds the strip and selects the first device. Selecting a device reads data points "1", "2",
 * "3" and "11" from the SDK cache into fields, redraws the status views and binds a TuyaDevice for
 * that id. Control taps go through SmartHomeUtil.sendCommand, and sendCommandSucces writes each
 * confirmed value back into the same fields before redrawing.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.SNAdapter;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.adapter.smarthome.HeadDevListAdapter;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.HomeDeviceTypeBean;
import com.welbedex.shinephone.bean.smarthome.ThermostatListBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;
import com.tuya.smart.android.base.event.NetWorkStatusEvent;
import com.tuya.smart.android.base.event.NetWorkStatusEventModel;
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
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

/**
 * Of the SDK and command callbacks implemented here, only onDeviceChanged and sendCommandSucces do
 * any work; every other override is empty.
 */
public class TuyaTherMostatActivity extends DemoBase implements NetWorkStatusEvent, ITuyaListChangedListener, IDevListener, SmartHomeUtil.OperationListener {

    @BindView(R.id.headerView)
    View headerView;

    @BindView(R.id.rv_Thermostat)
    RecyclerView mRvThermostat;
    private LinearLayoutManager mLinearLayoutManager;
    private HeadDevListAdapter mAdapter;
    /**
     * Backs the strip adapter, which holds this same list instance. Real device entries come
     * first, followed by the single ADD_DEVICE entry that HeadRvAddButton appends.
     */
    private List<TuyaDeviceHeadBean.HeadDevice> mThermostatListBeanList = new ArrayList<>();
    /**
     * Stamped onto every device entry and reading bean so the adapters know these items belong to
     * a thermostat.
     */
    private int mDeviceType = HomeDeviceTypeBean.THERMOSTAT;
    /**
     * Makes sure the event bus is registered at most once and unregistered only if it was
     * registered.
     */
    private boolean mEventBusRegister;
    @BindView(R.id.rv_data)
    RecyclerView mRvThermostatData;
    private GridLayoutManager mGridLayoutManager;
    private DeviceDataAdapter mDataAdapter;
    /**
     * Holds the three reading beans; index 0, 1 and 2 line up with the arrays filled in
     * initResource and with the switches in initDataRvData and refreshDataList.
     */
    private List<DeviceDataBean> mThermostatDataList = new ArrayList<>();
    /**
     * mIconId, mItemName, mUnit and mTextColor are parallel arrays. initDataRvData loops over
     * mItemName.length and indexes the others with the same i, so all four must have the same
     * length.
     */
    private int[] mIconId;
    private String[] mItemName;
    private String[] mUnit;
    private int[] mTextColor;

    @BindView(R.id.iv_status)
    ImageView mIvStatus;
    @BindView(R.id.tv_switch)
    TextView mTvSwitch;
    @BindView(R.id.iv_switch)
    ImageView mIvSwitch;
    @BindView(R.id.tv_setCurrentTemp)
    TextView mTvCurrentTemp;
    @BindView(R.id.tvIsLock)
    TextView mTvIsLock;
    @BindView(R.id.tvSetting)
    TextView mTvSetting;
    @BindView(R.id.tvModle)
    TextView mTvModle;
    @BindView(R.id.ll_current_temp)
    LinearLayout mLLsetTemp;
    @BindView(R.id.ll_model)
    LinearLayout mLLmodle;
    @BindView(R.id.ll_select_model)
    LinearLayout ll_select_model;
    /**
     * Id of the selected device. It stays null until refreshUI runs and is passed to every
     * sendCommand call.
     */
    private String mDevId;
    /**
     * The device handle that has this activity registered as its listener. It is replaced each
     * time a device is selected.
     */
    private TuyaDevice mTuyaDevice;
    private DeviceBean mDevBean;
    private boolean isOnLine = false;//默认离线
    /**
     * Mirrors data point "1", the power state.
     */
    private boolean openOrClose = false;
    /**
     * Data point "2" shown in degrees, for example a raw value of 215 becomes "21.5".
     */
    private String currentTemp = "0";
    /**
     * Mirrors data point "3", the mode string.
     */
    private String model = "holiday";
    /**
     * Mirrors data point "11", the lock flag.
     */
    private boolean isLock;
    /**
     * The choices shown in the mode popup; the chosen string is sent unchanged as data point "3".
     */
    private String[] mModels = new String[]{"holiday", "smart", "hold"};
    /**
     * Both popups are created on first use and then reused on later taps.
     */
    private PopupWindow seletModelPop;
    private PopupWindow seletTempPop;
    /**
     * The latest device list taken from the SDK in onDeviceChanged.
     */
    private List<DeviceBean> tuyaDevlist;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. Views are bound before the init methods touch them, and initResource
        // fills the arrays before initRvTherMostatData reads them. initRvTherMostat creates
        // mAdapter before initListener attaches its click listener.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thermostat_main);
        ButterKnife.bind(this);
        initHeaderView();
        initResource();
        initRvTherMostat();
        initRvTherMostatData();
        initListener();
        // Registers for device list changes; onDestroy removes this listener.
        TuyaUser.getDeviceInstance().registerTuyaListChangedListener(this);
        initEventBus();
    }

    private void initResource() {
        // The three readings, in order, are accumulated energy, room temperature and current
        // power.
        mIconId = new int[]{
                R.drawable.tuya_power_month,
                R.drawable.server_tuya_room_temperature,
                R.drawable.tuya_power_current
        };

        mItemName = new String[]{
                getResources().getString(R.string.m累计用电),
                getResources().getString(R.string.m房间温度),
                getResources().getString(R.string.m当前功率)
        };
        mUnit = new String[]{"KWH", "℃", "W"};

        // These are color resource ids; initDataRvData turns them into color values.
        mTextColor = new int[]{
                R.color.tuya_power_month_text,
                R.color.tuya_temper_text,
                R.color.tuya_power_text
        };

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    private void loginTuya() {
        // Initialises the SDK, then logs in with a uid built from the country code. The progress
        // dialog is closed on both success and error, and the returned user is not kept.
        TuyaSdk.init(getApplication());
        Mydialog.Show(this);

        TuyaUser.getUserInstance().loginWithUid(MyControl.getCountryAndPhoneCodeByCountryCode(this, 2), "USER_ID_PLACEHOLDER"
                , "PASSWORD_PLACEHOLDER", new ILoginCallback() {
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

    private void getDataByTuya() {
        // A null or empty SDK list leaves the strip unchanged.
        if (tuyaDevlist != null && tuyaDevlist.size() != 0) {
            // Clearing also removes the old add entry, so HeadRvAddButton ends up appending
            // exactly one.
            mThermostatListBeanList.clear();
            for (int i = 0; i < tuyaDevlist.size(); i++) {
                TuyaDeviceHeadBean.HeadDevice headBean = new TuyaDeviceHeadBean.HeadDevice();
                // Each entry carries only the SDK device's name and id.
                headBean.setDevName(tuyaDevlist.get(i).getName());
                headBean.setDevId(tuyaDevlist.get(i).getDevId());
                mThermostatListBeanList.add(headBean);
            }

            for (int i = 0; i < mThermostatListBeanList.size(); i++) {
                mThermostatListBeanList.get(i).setDevType(mDeviceType);
            }
            HeadRvAddButton();//添加新增按钮
            // A size above one means at least one real device sits before the add entry. For
            // example, one device gives a size of 2, and index 0 (the device) is selected.
            if (mThermostatListBeanList.size() > 1) {
                refreshUI(0);
            }
        }
    }

    private void freshData() {
        // Posts the user id with devType "0" to the server's device list, then replaces the strip
        // with the returned entries.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("uid", Cons.userBean.getId());
        jsonMap.put("devType", "0");

        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson("http://192.168.30.69:8080/eic_web/tuya/devList", json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
            }

            @Override
            public void success(String json) {
                try {
                    // The dialog is dismissed first, inside the try, so it closes even if parsing
                    // or refreshing throws. Any such exception is only printed.
                    Mydialog.Dismiss();
                    TuyaDeviceHeadBean headBean = new Gson().fromJson(json, TuyaDeviceHeadBean.class);
                    if (headBean != null) {
                        mThermostatListBeanList.clear();
                        mThermostatListBeanList.addAll(headBean.getData());
                        for (int i = 0; i < mThermostatListBeanList.size(); i++) {
                            mThermostatListBeanList.get(i).setDevType(mDeviceType);
                        }
                        HeadRvAddButton();//添加新增按钮
                        // Selects index 0 with no size check, unlike getDataByTuya.
                        refreshUI(0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String message) {

            }
        });

    }

    private void initHeaderView() {
        // The back arrow simply finishes this activity.
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getResources().getString(R.string.m温控器));
    }

    private void initRvTherMostat() {
        // A horizontal strip. The adapter shares mThermostatListBeanList, so any change to the
        // list must be followed by replaceData or notifyDataSetChanged to appear on screen.
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAdapter = new HeadDevListAdapter(mThermostatListBeanList);
        mRvThermostat.setLayoutManager(mLinearLayoutManager);
        mRvThermostat.setAdapter(mAdapter);
        // Before any device data arrives, the strip shows only the add entry.
        HeadRvAddButton();

    }

    private void HeadRvAddButton() {
        // The add entry has only its type set, with no name or id. Every caller shown either
        // clears the list first or runs while it is still empty, so exactly one add entry stays at
        // the end.
        TuyaDeviceHeadBean.HeadDevice bean = new TuyaDeviceHeadBean.HeadDevice();
        bean.setDevType(HomeDeviceTypeBean.ADD_DEVICE);
        mThermostatListBeanList.add(bean);
        mAdapter.replaceData(mThermostatListBeanList);
    }


    private void initRvTherMostatData() {
        // Two columns with three readings gives two rows.
        mGridLayoutManager = new GridLayoutManager(this, 2);
        mDataAdapter = new DeviceDataAdapter(mThermostatDataList);
        mRvThermostatData.setLayoutManager(mGridLayoutManager);
        mRvThermostatData.setAdapter(mDataAdapter);
        initDataRvData();
    }

    private void initDataRvData() {
        // Fills the grid with fixed starting values of 24, 25 and 2000 until refreshDataList
        // writes server readings into the same beans.
        mThermostatDataList.clear();
        for (int i = 0; i < mItemName.length; i++) {
            DeviceDataBean bean = new DeviceDataBean();
            // Only indices 0 to 2 get a value; a fourth entry in the arrays would be added with no
            // data set.
            switch (i) {
                case 0:
                    bean.setData(24);
                    break;
                case 1:
                    bean.setData(25);
                    break;
                case 2:
                    bean.setData(2000);
                    break;
            }
            bean.setIconId(mIconId[i]);
            bean.setItemName(mItemName[i]);
            bean.setUnit(mUnit[i]);
            // Converts the stored color resource id into a color value.
            bean.setTextColor(getResources().getColor(mTextColor[i]));
            bean.setDevType(mDeviceType);
            mThermostatDataList.add(bean);
        }
        mDataAdapter.replaceData(mThermostatDataList);
    }


    private void initListener() {
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                TuyaDeviceHeadBean.HeadDevice bean = mAdapter.getItem(position);
                // Tapping the add entry first checks that Wi-Fi is switched on, because adding a
                // device starts from TuyaAddTypeActivity. Any other entry selects that device.
                if (bean.getDevType() == HomeDeviceTypeBean.ADD_DEVICE) {
                    /*WiFi状态检测*/
                    WifiManager mWifiManager = (WifiManager) mContext.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                    if (!mWifiManager.isWifiEnabled()) {
                        toast(getResources().getString(R.string.m连接wifi));
                    } else {
                        gotoAddDevice();
                    }
                } else {
                    refreshUI(position);
                }

            }
        });
    }


    /**
     * 前往配网
     */
    private void gotoAddDevice() {
        Intent intent = new Intent(this, TuyaAddTypeActivity.class);
        // With SINGLE_TOP, an add screen already on top of the stack is reused instead of a second
        // one being stacked on it.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * pos must point to a real device entry, since the add entry has no id to read data points
     * for. The click listener sends the add entry elsewhere, and getDataByTuya only selects index
     * 0 when a device exists.
     */
    private void refreshUI(int pos) {
        // Exactly one entry ends up checked; the adapter redraws the whole strip to move the
        // highlight.
        for (int i = 0; i < mThermostatListBeanList.size(); i++) {
            mThermostatListBeanList.get(i).setChecked(false);
        }

        TuyaDeviceHeadBean.HeadDevice headDevice = mThermostatListBeanList.get(pos);
        headDevice.setChecked(true);
        mAdapter.notifyDataSetChanged();
        mDevId = headDevice.getDevId();
        // Reads cached values from the SDK and casts each one to its expected type: "1" and "11"
        // as booleans, "2" as an int in tenths of a degree, and "3" as a string.
        openOrClose = (boolean) getDps(mDevId, "1");
        int temp = (int) getDps(mDevId, "2");
        // Dividing by 10.0 in floating point keeps the tenth, so 200 becomes "20.0".
        currentTemp = String.valueOf(temp / 10.0);
        model = (String) getDps(mDevId, "3");
        isLock = (boolean) getDps(mDevId, "11");
        refreshStatus();
        // The device handle is rebound after the status is drawn, so the next command targets the
        // device just selected.
        getDevice(mDevId);
    }


    /**
     * Draws only from the mirror fields and never reads the SDK. It runs after a selection and
     * after each confirmed command.
     */
    private void refreshStatus() {
        if (openOrClose) {
            mIvStatus.setImageResource(R.drawable.tuya_device_thermostat_on_line);
            mTvSwitch.setText(getResources().getString(R.string.m开启));
            mIvSwitch.setImageResource(R.drawable.tuya_device_switch_open);
        } else {
            mIvStatus.setImageResource(R.drawable.tuya_device_thermostat_off_line);
            mTvSwitch.setText(getResources().getString(R.string.m关闭));
            mIvSwitch.setImageResource(R.drawable.tuya_device_switch_close);
        }

        // The set point appears in mTvSetting; mTvCurrentTemp serves only as the anchor for the
        // temperature popup.
        mTvSetting.setText(currentTemp);
        mTvIsLock.setText(isLock ? getResources().getString(R.string.m是) : getResources().getString(R.string.m否));
        mTvModle.setText(model);
    }


    private void getOneTherMostatData(String devId) {
        // Posts the device id, takes the "data" object from the reply and maps it into the reading
        // grid. Only JSONException is caught here.
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", devId);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson("http://192.168.30.69:8080/eic_web/tuya/thermostatInfo", json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    JSONObject dataObject = new JSONObject(json).getJSONObject("data");
                    ThermostatListBean thermostatDataBean = new Gson().fromJson(dataObject.toString(), ThermostatListBean.class);

                    if (thermostatDataBean != null) {
                        refreshDataList(thermostatDataBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String message) {

            }
        });

    }

    private void refreshDataList(ThermostatListBean thermostatDataBean) {
        // Updates the existing beans in place, by index: energy, then room temperature, then
        // power.
        for (int i = 0; i < mThermostatDataList.size(); i++) {
            DeviceDataBean bean = mThermostatDataList.get(i);
            switch (i) {
                case 0:
                    bean.setData(thermostatDataBean.getEle());
                    break;
                case 1:
                    bean.setData(thermostatDataBean.getCurrentTemp());
                    break;
                case 2:
                    bean.setData(thermostatDataBean.getPower());
                    break;
            }
        }
        mDataAdapter.replaceData(mThermostatDataList);
        // Rebinds the device handle to the id the server returned rather than to mDevId.
        getDevice(thermostatDataBean.getId());
    }


    /**
     * 获取设备
     *
     * @param devId
     */
    private void getDevice(String devId) {
        // Creates the command handle first, then looks up the cached bean, which may close the
        // screen.
        initDevice(devId);
        initDeviceBean(devId);
    }

    /**
     * 初始化设备
     *
     * @param devId
     */
    private void initDevice(String devId) {
        // Releases the previous handle so that only one device keeps this activity as its
        // listener.
        if (mTuyaDevice != null) {
            mTuyaDevice.onDestroy();
        }
        mTuyaDevice = new TuyaDevice(devId);
        mTuyaDevice.registerDevListener(this);
    }

    /**
     * 获取设备信息
     *
     * @param devId
     */
    private void initDeviceBean(String devId) {
        // If the SDK has no cached bean for this id, the screen closes through mContext.
        mDevBean = TuyaUser.getDeviceInstance().getDev(devId);
        if (mDevBean == null)
            ((Activity) mContext).finish();

    }

    /**
     * 获取设备状态
     *
     * @param devId
     * @param dpId
     * @return
     */
    private Object getDps(String devId, String dpId) {
        // Returns the raw cached value as an Object; callers cast it to the type they expect for
        // that data point.
        return TuyaUser.getDeviceInstance().getDp(devId, dpId);
    }


    @OnClick({R.id.ll_paddle_switch, R.id.ll_current_temp, R.id.ll_isLock, R.id.ll_model})
    public void therMostatSwitch(View view) {
        // When Cons.isflag is set, every control only shows a toast and sends nothing.
        if (Cons.isflag) {
            toast(R.string.all_experience);
        } else {
            switch (view.getId()) {
                case R.id.ll_paddle_switch:
                    // Sends the opposite of the current power state. openOrClose changes only when
                    // sendCommandSucces confirms the command, and the same holds for the lock
                    // below.
                    SmartHomeUtil.sendCommand("1", !openOrClose, mDevId, mTuyaDevice, this);
                    break;
                case R.id.ll_current_temp:
                    setCurrentTemp(mTvCurrentTemp);
                    break;
                case R.id.ll_model:
                    setModle(ll_select_model);
                    break;
                case R.id.ll_isLock:
                    SmartHomeUtil.sendCommand("11", !isLock, mDevId, mTuyaDevice, this);
                    break;
            }
        }

    }


    public void setModle(View v) {
        // The mode popup is inflated and wired on every tap, but the PopupWindow is built only on
        // the first tap and reused after that.
        final List<String> models = new ArrayList<>();
        for (int i = 0; i < mModels.length; i++) {
            models.add(mModels[i]);
        }
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = contentView.findViewById(R.id.listView1);
        View flCon = contentView.findViewById(R.id.frameLayout);
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                if (null != seletModelPop) seletModelPop.dismiss();
            }
        };
        // Tapping the surrounding frame closes the popup.
        flCon.setOnClickListener(listener);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //点击了PopupWindow的item，获取到该item的模式并下发给设备
                seletModelPop.dismiss();
                // The field is set before the command is sent, but the mode label is redrawn only
                // when sendCommandSucces calls refreshStatus.
                model = models.get(position);
                SmartHomeUtil.sendCommand("3", model, mDevId, mTuyaDevice, TuyaTherMostatActivity.this);
            }
        });
        lv.setAdapter(new SNAdapter(this, models));
        // 创建一个PopuWidow对象
        if (seletModelPop == null) {
            // The final true makes the popup focusable so its list receives touch and key events.
            seletModelPop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 使其聚集,要想监听菜单里控件的事件就必设置
            seletModelPop.setTouchable(true);
            // 设置模式，和Activity的一样，覆盖,调整大小。
            seletModelPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

            seletModelPop.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Returning false lets every touch continue to the popup's normal handling.
                    return false;
                }
            });
            seletModelPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            seletModelPop.setAnimationStyle(R.style.Popup_Anim);
        }
        // Opens just below the mode row.
        seletModelPop.showAsDropDown(v);
    }

    public void setCurrentTemp(View v) {
        final List<String> temps = new ArrayList<>();
        // Offers 5 to 40 degrees, which is 36 entries; the item at position p stands for p + 5, so
        // position 16 is "21".
        for (int i = 5; i < 41; i++) {
            temps.add(String.valueOf(i));
        }
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(this);
        View contentView = inflater.inflate(R.layout.dialog_frg1v2_recyclerview, null);
        ListView lv = contentView.findViewById(R.id.listView1);
        View flCon = contentView.findViewById(R.id.frameLayout);
        View.OnClickListener listener = new View.OnClickListener() {
            public void onClick(View v) {
                if (null != seletTempPop) seletTempPop.dismiss();
            }
        };
        flCon.setOnClickListener(listener);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                //点击了PopupWindow的item，获取到该item的数据，并将其显示在View上
                seletTempPop.dismiss();
                currentTemp = temps.get(position);
                // Unlike the mode popup, the new set point is shown before the device confirms it.
                mTvSetting.setText(currentTemp);
                // The chosen whole degrees are sent in tenths, the unit dp "2" is read in.
                SmartHomeUtil.sendCommand("2", Integer.parseInt(currentTemp) * 10, mDevId, mTuyaDevice, TuyaTherMostatActivity.this);
            }
        });
        lv.setAdapter(new SNAdapter(this, temps));
        // 创建一个PopuWidow对象
        if (seletTempPop == null) {
            // This popup spans the full width, whereas the mode popup wraps its content.
            seletTempPop = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, true);
            // 使其聚集,要想监听菜单里控件的事件就必设置
            seletTempPop.setTouchable(true);
            // 设置模式，和Activity的一样，覆盖,调整大小。
            seletTempPop.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            seletTempPop.setTouchInterceptor(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return false;
                }
            });
            seletTempPop.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            seletTempPop.setAnimationStyle(R.style.Popup_Anim);
        }
        seletTempPop.showAsDropDown(v);
    }


    /**
     * Device pushes are ignored; the mirror fields change only through refreshUI and
     * sendCommandSucces.
     */
    @Override
    public void onDpUpdate(String devId, String dps) {

    }

    @Override
    public void onRemoved(String devId) {

    }

    @Override
    public void onStatusChanged(String devId, boolean online) {

    }

    @Override
    public void onNetworkStatusChanged(String devId, boolean status) {

    }

    @Override
    public void onDevInfoUpdate(String devId) {

    }

    @Override
    public void sendCommandSucces(String dpId, Object value) {
        // Writes each confirmed value into the matching field; a data point id not listed here
        // only triggers a redraw.
        switch (dpId) {
            case "1":
                openOrClose = (boolean) value;
                break;
            case "2":
                // Reading through Number accepts the Integer sent by the temperature popup. A sent
                // 210 becomes 21.0 and is shown as "21.0", replacing the "21" the popup displayed.
                float temp = ((Number) value).floatValue();
                temp = temp / 10.0f;
                currentTemp = String.valueOf(temp);
                break;
            case "3":
                model = (String) value;
                break;
            case "11":
                isLock = (boolean) value;
                break;

        }
        refreshStatus();


    }

    /**
     * On failure nothing is rolled back, so model and currentTemp keep the values the popups
     * already set.
     */
    @Override
    public void sendCommandError(String code, String error) {

    }

    @Override
    public void onEvent(NetWorkStatusEventModel netWorkStatusEventModel) {

    }

    @Override
    public void onDeviceChanged(TuyaListBean tuyaListBean) {
        // Takes the full list from the SDK; an empty list leaves the strip as it is.
        tuyaDevlist = TuyaUser.getDeviceInstance().getDevList();
        if (tuyaDevlist.size() != 0) {
            getDataByTuya();
        }
    }

    protected void initEventBus() {
        // The flag ensures that repeated calls register only once.
        if (!mEventBusRegister) {
            mEventBusRegister = true;
            TuyaSdk.getEventBus().register(this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes what onCreate and device selection set up: the device handle, the event bus
        // registration and the list listener.
        if (mTuyaDevice != null) {
            mTuyaDevice.onDestroy();
        }

        if (mEventBusRegister) {
            TuyaSdk.getEventBus().unregister(this);
            mEventBusRegister = false;
        }
        TuyaUser.getDeviceInstance().unRegisterTuyaListChangedListener(this);

    }


}
