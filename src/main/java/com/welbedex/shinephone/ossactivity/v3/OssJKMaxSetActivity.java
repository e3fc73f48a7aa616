/*
 * Shows a header titled with the device serial from the launching intent, over a two-row list of
 * setting entries. Tapping a row opens the matching settings activity and forwards the serial,
 * server id and a parameter id to it. onCreate must run initIntent before initHeaderView, because
 * the title reads sn. It must also run initRecyclerView before SetListeners, because the click
 * listener is attached to mAdapter.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssDatalogSetAdapter;
import com.welbedex.shinephone.ossactivity.OssAdvanceSetActivity;
import com.welbedex.shinephone.ossactivity.OssDeviceTurnOnOffActivity;
import com.welbedex.shinephone.util.Position;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import java.util.Arrays;

public class OssJKMaxSetActivity extends DemoBase {

    @BindView(R.id.recycleView)
    RecyclerView mRecyclerView;
    /**
     * Indexed by list position alongside datas, so row 0 sends the first id and row 1 the second;
     * any new row needs an entry here at the same index.
     */
    private String[] paramName = {"max_cmd_on_off","set_any_reg"};

    private String sn;
    private OssDatalogSetAdapter mAdapter;

    private int mServerId;

    private String[] datas;

    private String defaultJson = "";
    private View headerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkmax_set);
        ButterKnife.bind(this);
        initIntent();
        initHeaderView();
        initRecyclerView();
        SetListeners();
    }


    private void initIntent() {
        Intent intent = getIntent();
        sn = intent.getStringExtra("sn");
        // Becomes -1 when the launching intent carries no server id; the value is forwarded
        // unchanged to whichever screen is opened.
        mServerId = intent.getIntExtra("serverId", -1);
    }

    private void initRecyclerView() {
        // Row order here fixes the positions jumpSetAct switches on, and each label is also
        // forwarded as the next screen's title.
        datas = new String[]{getString(R.string.inverterset_switch),"高级设置"};
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OssDatalogSetAdapter(mContext, R.layout.item_oss_datalogset,
                Arrays.<String>asList(datas));
        mRecyclerView.setAdapter(mAdapter);
    }


    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, sn);
    }


    //设置监听器
    private void SetListeners() {
        mAdapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                setStorage(position);
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning true consumes long presses, so they do nothing and do not also count
                // as a click.
                return true;
            }
        });
    }


    private void setStorage(int position) {
        jumpSetAct(position);
    }


    private void jumpSetAct(int position) {
        Intent intent = null;
        // Position 0 opens the on/off screen with type 3 and deviceType 3, and position 1 opens
        // the advanced screen with type 2; any other position leaves intent null, so nothing is
        // started.
        switch (position) {
            case 0:
                intent = new Intent(mContext, OssDeviceTurnOnOffActivity.class);
                intent.putExtra("type", 3);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("deviceType", 3);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                intent.putExtra("serverId", mServerId);
                break;
            case 1:
                intent = new Intent(mContext, OssAdvanceSetActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("paramId", paramName[position]);
                intent.putExtra("sn", sn);
                intent.putExtra("title", datas[position]);
                intent.putExtra("serverId", mServerId);
                break;
        }
        // Covers the unmatched-position case, so defaultJson is attached and an activity started
        // only when a target screen was chosen.
        if (intent != null){
            intent.putExtra("defaultJson",defaultJson);
            startActivity(intent);
        }
    }


}
