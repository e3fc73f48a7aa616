/*
 * Shows a screen for picking a charging pile: a header with a back button and title above a
 * vertical RecyclerView of ChargingDevBean rows. onCreate binds views with ButterKnife, sets up
 * the header, then creates the adapter over mChargingList and fills it with four
 * default-constructed beans.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.smarthome.ChargingDevAdapter;
import com.welbedex.shinephone.bean.smarthome.ChargingDevBean;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;

public class SelectChargingActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ChargingDevAdapter mChargingDevAdapter;
    /**
     * This list is shared by reference with the adapter and passed to replaceData again by
     * initBean.
     */
    private List<ChargingDevBean> mChargingList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_charging);
        ButterKnife.bind(this);
        initHeaderView();
        initRecyclerView();
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back icon closes the screen.
                finish();
            }
        });
        setHeaderTitle(headerView, getResources().getString(R.string.m选择充电桩));
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mChargingDevAdapter = new ChargingDevAdapter(mChargingList);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mChargingDevAdapter);
        // Called only after the adapter exists, since initBean calls replaceData on
        // mChargingDevAdapter, which would be null earlier.
        initBean();
    }

    private void initBean() {
        // Clearing first means a repeated call still leaves exactly four rows.
        mChargingList.clear();
        mChargingList.add(new ChargingDevBean());
        mChargingList.add(new ChargingDevBean());
        mChargingList.add(new ChargingDevBean());
        mChargingList.add(new ChargingDevBean());
        mChargingDevAdapter.replaceData(mChargingList);
    }
}
