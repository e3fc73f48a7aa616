/*
 * Shows a charging-pile screen: a horizontal strip of device tiles on top, a two-column grid of
 * four readings below, and two buttons that open other screens. onCreate binds the views, then
 * builds the resource arrays, the tile strip and the grid, in that order. The grid's readings are
 * fixed values set in initString, not read from any device. The icon, name, unit and colour arrays
 * are parallel: index i in each describes the same reading.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.DeviceDataAdapter;
import com.welbedex.shinephone.adapter.smarthome.HeadDevListAdapter;
import com.welbedex.shinephone.bean.smarthome.DeviceDataBean;
import com.welbedex.shinephone.bean.smarthome.HomeDeviceTypeBean;
import com.welbedex.shinephone.bean.smarthome.TuyaDeviceHeadBean.HeadDevice;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;

public class SmarthomeChargingActivity extends DemoBase {

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.rv_paddle)
    RecyclerView mRvPaddle;
    @BindView(R.id.rv_data)
    RecyclerView mRvChargingData;

    private List<HeadDevice> mChargingList = new ArrayList<>();
    private HeadDevListAdapter mAdapter;

    private LinearLayoutManager mLinearLayoutManager;
    private GridLayoutManager mGridLayoutManager;

    private DeviceDataAdapter mDataAdapter;
    /**
     * Written into every data bean so the grid adapter sees every reading as coming from a
     * charging pile.
     */
    private int mDeviceType = HomeDeviceTypeBean.CHARGING_PILE;
    private List<DeviceDataBean> mChargingDataList = new ArrayList<>();

    /**
     * Filled by initResource and indexed by initString's loop over mItemName.length, so all four
     * arrays must keep the same length and order or the loop reads past the end of a shorter one.
     */
    private int[] mIconId;
    private String[] mItemName;
    private String[] mUnit;
    private int[] mTextColor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_smarthome_charging);
        ButterKnife.bind(this);
        initHeaderView();
        // Must run before initRvChargingData, because initString reads the arrays built here and
        // would hit null arrays otherwise.
        initResource();
        initCharging();
        initRvChargingData();
    }

    private void initResource() {
        mIconId = new int[]{R.drawable.tuya_power_month,
                R.drawable.server_tuya_electric,
                R.drawable.server_tuya_voltage,
                R.drawable.tuya_power_current};

        mItemName = new String[]{getResources().getString(R.string.m功率),
                getResources().getString(R.string.m充电费率),
                getResources().getString(R.string.m充电模式),
                getResources().getString(R.string.m输出电流)};

        // The mode reading at index 2 is text, so it gets an empty unit.
        mUnit = new String[]{"W","元/h","","A"};

        // Only index 1, the rate unit, depends on language: getLanguage() of 0 gives yuan per
        // hour, any other value gives dollars per hour.
        if (getLanguage() == 0){
            mUnit[1] = "元/h";
        }else {
            mUnit[1] = "$/h";
        }

        // These are colour resource ids; initString turns each into a colour value.
        mTextColor = new int[]{R.color.tuya_power_text,
                R.color.tuya_power_cost,
                R.color.tuya_power_model,
                R.color.tuya_electric_text};

    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getResources().getString(R.string.m充电桩));

    }

    private void initCharging() {
        // Horizontal and not reversed, so tiles run left to right in list order.
        mLinearLayoutManager = new LinearLayoutManager(this,LinearLayoutManager.HORIZONTAL,false);
        mAdapter = new HeadDevListAdapter(mChargingList);
        mRvPaddle.setLayoutManager(mLinearLayoutManager);
        mRvPaddle.setAdapter(mAdapter);
        // Runs after the adapter is attached, because initBean ends by calling
        // mAdapter.replaceData.
        initBean();
    }


    private void initBean(){

        // The list always starts with a checked charging-pile tile followed by an add-device tile,
        // which has no name or checked state set.
        HeadDevice bean = new HeadDevice();
        bean.setDevType(HomeDeviceTypeBean.CHARGING_PILE);
        bean.setChecked(true);
        bean.setCustomName(getResources().getString(R.string.m充电桩));
        mChargingList.add(bean);

        HeadDevice bean1 = new HeadDevice();
        bean1.setDevType(HomeDeviceTypeBean.ADD_DEVICE);
        mChargingList.add(bean1);

        mAdapter.replaceData(mChargingList);

    }

    private void initRvChargingData() {
        mGridLayoutManager = new GridLayoutManager(this,2);
        mDataAdapter = new DeviceDataAdapter(mChargingDataList);
        mRvChargingData.setLayoutManager(mGridLayoutManager);
        mRvChargingData.setAdapter(mDataAdapter);
        initString();
    }

    private void initString() {
        // Cleared first so a second call rebuilds the four readings instead of appending four
        // more.
        mChargingDataList.clear();
        for (int i = 0; i < mItemName.length; i++){
            DeviceDataBean bean = new DeviceDataBean();
            // Each index gets its own value: 0 is power 2000 with unit W, 1 is rate 0.80 per hour,
            // 2 is the fast-charge mode string, 3 is current 20 with unit A.
            switch (i){
                case 0:
                    bean.setData(2000);
                    break;
                case 1:
                    bean.setData(0.80);
                    break;
                case 2:
                    bean.setData(getResources().getString(R.string.m快充));
                    break;
                case 3:
                    bean.setData(20);
                    break;
            }
            bean.setIconId(mIconId[i]);
            bean.setItemName(mItemName[i]);
            bean.setUnit(mUnit[i]);
            bean.setDevType(mDeviceType);
            // getColor turns the resource id into a colour value, so the bean holds the colour
            // itself rather than its id.
            bean.setTextColor(getResources().getColor(mTextColor[i]));
            mChargingDataList.add(bean);
        }
        mDataAdapter.replaceData(mChargingDataList);
    }

    /**
     * 跳转到充电验证界面
     */
    @OnClick(R.id.ll_Authorization)
    public void toAuthorization(View view){
        Intent intent = new Intent(this,ChargingAuthorizationActivity.class);
        // With SINGLE_TOP, if the target screen is already on top of the stack it is reused
        // instead of a second copy being started.
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    /**
     * 跳转到选择充电界面
     */
    @OnClick(R.id.ll_switch_charging)
    public void toSelect(View view){
        Intent intent = new Intent(this,SelectChargingActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
