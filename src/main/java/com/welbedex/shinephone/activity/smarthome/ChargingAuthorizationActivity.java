/*
 * Shows an authorization-management screen with a header (back button and title) above a vertical
 * RecyclerView of ChargingUserBean rows. onCreate binds views with ButterKnife, sets up the
 * header, then builds the adapter over mUserList and fills the list with four default-constructed
 * beans.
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
import com.welbedex.shinephone.adapter.smarthome.ChargingUserAdapter;
import com.welbedex.shinephone.bean.smarthome.ChargingUserBean;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;

public class ChargingAuthorizationActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LinearLayoutManager mLinearLayoutManager;
    private ChargingUserAdapter mChargingUserAdapter;
    /**
     * The same list instance is passed to the adapter constructor and later to replaceData.
     */
    private List<ChargingUserBean> mUserList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charging_authorization);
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
        setHeaderTitle(headerView, getResources().getString(R.string.m授权管理));
    }

    private void initRecyclerView() {
        mLinearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mChargingUserAdapter = new ChargingUserAdapter(mUserList);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mChargingUserAdapter);
        // Must run after the adapter is created, because initBean calls replaceData on
        // mChargingUserAdapter, which is null before that.
        initBean();
    }

    private void initBean() {
        // Clearing first keeps the list at exactly four rows if initBean runs again.
        mUserList.clear();
        mUserList.add(new ChargingUserBean());
        mUserList.add(new ChargingUserBean());
        mUserList.add(new ChargingUserBean());
        mUserList.add(new ChargingUserBean());
        mChargingUserAdapter.replaceData(mUserList);
    }
}
