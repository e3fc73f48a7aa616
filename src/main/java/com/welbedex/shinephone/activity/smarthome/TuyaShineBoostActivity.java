/*
 * Shows a Tuya Shine Boost screen with a horizontal strip of devices on top and a two-column grid
 * of four readings below. onCreate builds the label, icon, unit and color arrays and fills the
 * grid with fixed starting values. It then asks the server for the user's devices of this type.
 * When that list arrives, two local entries are appended, the first entry is checked, and a second
 * request for that entry's devId writes its readings back into the grid by position.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.adapter.smarthome.HeadDevListAdapter;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.HomeDeviceTypeBean;
import com.welbedex.shinephone.bean.smarthome.ShineBoostDataBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.smarthome.SmartHomeUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.util.LogUtil;

//涂鸦Shine Boost
public class TuyaShineBoostActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;

    @BindView(R.id.rv_shineboost)
    RecyclerView mRvShineboost;
    private LinearLayoutManager mLinearLayoutManager;


    /**
     * Backs the top strip; the same list is passed to mAdapter, so edits here reach the screen
     * after replaceData or notifyDataSetChanged.
     */
    private List<TuyaDeviceHeadBean.HeadDevice> mShineboostList=new ArrayList<>();
    private HeadDevListAdapter mAdapter;
    /**
     * Sent as devType in the device-list request, and stamped on every head entry and grid item.
     */
    private int mDeviceType=HomeDeviceTypeBean.SHINE_BOOST;

    @BindView(R.id.rv_data)
    RecyclerView mRvPaddleData;
    /**
     * Holds one item per reading, in the order of the four arrays below; refreshDataList updates
     * items by index, so that order must match.
     */
    private List<DeviceDataBean> mShineBoostDataList=new ArrayList<>();
    private DeviceDataAdapter mDataAdapter;
    private GridLayoutManager mGridLayoutManager;

    /**
     * These four arrays are parallel: index 0 temperature, 1 current, 2 voltage, 3 power, each
     * with its icon, label, unit and color at the same index.
     */
    private int[] mIconId;
    private String[] mItemName;
    private int[] mTextColor;
    private String[] mUnit;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initResource must run before initRvShineBoostData, because initString reads the arrays
        // it fills. Both RecyclerViews need their adapters before freshData, whose callback
        // updates mAdapter.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tuya_shine_boost);
        ButterKnife.bind(this);
        initHeaderView();
        initResource();
        initRvShineBoost();
        initRvShineBoostData();
        freshData();
    }

    private void initResource() {
        mIconId=new int[]{R.drawable.server_tuya_room_temperature,R.drawable.server_tuya_electric,R.drawable.server_tuya_voltage,R.drawable.tuya_power_current};
        mItemName=new String[]{
                getResources().getString(R.string.m当前温度),
                getResources().getString(R.string.m当前电流),
                getResources().getString(R.string.m当前电压),
                getResources().getString(R.string.m当前功率)
        };
        mUnit=new String[]{
                "℃","A","V","W"
        };
        mTextColor=new int[]{
                R.color.tuya_temper_text,R.color.tuya_electric_text,
                R.color.tuya_voltage_text,R.color.tuya_power_text
        };
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getResources().getString(
                R.string.mShineBoost));
    }


    private void initRvShineBoost() {
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mAdapter=new HeadDevListAdapter(mShineboostList);
        mRvShineboost.setLayoutManager(mLinearLayoutManager);
        mRvShineboost.setAdapter(mAdapter);
        HeadRvAddButton();
    }

    /**
     * Appends a checked Shine Boost entry and an ADD_DEVICE entry. After a server load these two
     * follow the fetched devices, so the list always holds at least two entries and index 0 is
     * valid in refreshUI.
     */
    private void HeadRvAddButton() {
        TuyaDeviceHeadBean.HeadDevice bean=new TuyaDeviceHeadBean.HeadDevice();
        bean.setDevType(HomeDeviceTypeBean.SHINE_BOOST);
        bean.setChecked(true);
        bean.setCustomName(getResources().getString(R.string.mShineBoost));
        mShineboostList.add(bean);
        TuyaDeviceHeadBean.HeadDevice bean1=new TuyaDeviceHeadBean.HeadDevice();
        bean1.setDevType(HomeDeviceTypeBean.ADD_DEVICE);
        mShineboostList.add(bean1);
        mAdapter.replaceData(mShineboostList);
    }


    private void initRvShineBoostData() {
        //创建布局管理
        mGridLayoutManager = new GridLayoutManager(this, 2);
        //实例化adapter
        mDataAdapter = new DeviceDataAdapter(mShineBoostDataList);
        // 设置LayoutManager为GridLayoutManager
        mRvPaddleData.setLayoutManager(mGridLayoutManager);
        // 设置数据适配器
        mRvPaddleData.setAdapter(mDataAdapter);
        initString();
    }

    private void initString() {
        mShineBoostDataList.clear();
        // Builds one item per label; with four labels this gives 25 ℃, 5.1 A, 220 V and 300 W
        // until server readings replace them.
        for (int i=0;i<mItemName.length;i++){
            DeviceDataBean bean=new DeviceDataBean();
            switch (i){
                case 0:
                    bean.setData(25);
                    break;
                case 1:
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
            bean.setDevType(mDeviceType);
            // mTextColor holds resource ids, so each one is resolved to a color value here before
            // it is stored on the item.
            bean.setTextColor(getResources().getColor(mTextColor[i]));
            mShineBoostDataList.add(bean);
        }
        // Clearing first keeps a repeat call from doubling the grid.
        mDataAdapter.replaceData(mShineBoostDataList);
    }

    //刷新数据
    private void freshData() {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        // The request body carries the logged-in user's id and this screen's device type as a
        // string, for example devType "SHINE_BOOST" turned into its numeric text form.
        jsonMap.put("uid", Cons.userBean.getId());
        jsonMap.put("devType", String.valueOf(mDeviceType));
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson("http://203.0.113.10:8080/eic_web/tuya/devList", json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    // The dialog is dismissed before parsing, so it closes even when the body is
                    // empty or fails to parse.
                    Mydialog.Dismiss();
                    if(!TextUtils.isEmpty(json)){
                        TuyaDeviceHeadBean headBean=new Gson().fromJson(json,TuyaDeviceHeadBean.class);
                        if(headBean!=null){
                            // Replaces the whole strip, including the two entries added during
                            // setup. If getData returns null, addAll throws, the catch below
                            // swallows it, and the old list stays cleared.
                            mShineboostList.clear();
                            mShineboostList.addAll(headBean.getData());
                            // Fetched devices are forced to this screen's type whatever the server
                            // sent.
                            for(int i=0;i<mShineboostList.size();i++){
                                mShineboostList.get(i).setDevType(mDeviceType);
                            }
                            HeadRvAddButton();
                            // Selects the first device. With an empty server list, index 0 is the
                            // appended Shine Boost entry, whose devId was never set.
                            refreshUI(0);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String msg) {
            }
        });
    }

    /**
     * pos must be a valid index into mShineboostList. All entries are unchecked first, so exactly
     * one stays checked when the adapter redraws.
     */
    private void refreshUI(int pos) {
        for(int i=0;i<mShineboostList.size();i++){
            mShineboostList.get(i).setChecked(false);
        }
        TuyaDeviceHeadBean.HeadDevice headDevice=mShineboostList.get(pos);
        headDevice.setChecked(true);
        mAdapter.notifyDataSetChanged();
        // Loads the readings for the device just selected.
        getOneShineBoostData(headDevice.getDevId());
    }

    private void getOneShineBoostData(String devId) {
        Mydialog.Show(this);
        Map<String, Object> jsonMap = new HashMap<>();
        jsonMap.put("devId", devId);
        String json = SmartHomeUtil.mapToJsonString(jsonMap);
        LogUtil.i(json);
        PostUtil.postJson("http://203.0.113.10:8080/eic_web/tuya/socketInfo", json, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {

            }

            @Override
            public void success(String json) {
                try {
                    Mydialog.Dismiss();
                    // A body without a "data" object throws JSONException, which is caught below;
                    // the grid then keeps its earlier values.
                    JSONObject dataObject = new JSONObject(json).getJSONObject("data");
                    ShineBoostDataBean shineboostDataBean = new Gson().fromJson(dataObject.toString(), ShineBoostDataBean.class);
                    if(shineboostDataBean!=null){
                        refreshDataList(shineboostDataBean);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String msg) {

            }
        });
    }

    /**
     * Writes the four fields onto existing items by index: 0 gets ele, 1 current, 2 voltage and 3
     * power. Icons, labels, units and colors from initString stay unchanged.
     */
    private void refreshDataList(ShineBoostDataBean shineboostDataBean) {
        for(int i=0;i<mShineBoostDataList.size();i++){
            DeviceDataBean bean=mShineBoostDataList.get(i);
             switch (i){
                 case 0:
                     bean.setData(shineboostDataBean.getEle());
                     break;
                 case 1:
                     bean.setData(shineboostDataBean.getCurrent());
                     break;
                 case 2:
                     bean.setData(shineboostDataBean.getVoltage());
                     break;
                 case 3:
                     bean.setData(shineboostDataBean.getPower());
                     break;
             }
        }
        // The same list object is passed back, so the adapter redraws with the updated values.
        mDataAdapter.replaceData(mShineBoostDataList);
    }
}
