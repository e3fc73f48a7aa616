/*
 * Shows a fixed four-row menu of plant editing screens for one plant, and opens the chosen screen
 * with that plant's id. onCreate binds the views, sets up the header, reads the plant id, builds
 * the rows from string resources and then attaches the click handler. The handler needs the
 * adapter that the list setup creates, so that order must stay. A row's position decides which
 * screen opens, and each screen gets the id as the "pId" extra.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.ServerPlantEditorAdapter;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//电站管理
public class ServerPlantEditorActivity extends DemoBase {
    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    /**
     * Holds one map per row, each with only a "title" string, in the same order as mTitles.
     */
    private List<Map<String, Object>> mTetlelist = new ArrayList<>();
    /**
     * The click switch relies on this order: position 0 is the first title, position 1 the second,
     * and so on. If you reorder this array, reorder the switch cases to match.
     */
    private int[] mTitles = {R.string.plantadmin_install, R.string.plantadmin_location, R.string.plantadmin_income,
            R.string.plantadmin_pic};

    private LinearLayoutManager mLinearLayoutManager;
    private ServerPlantEditorAdapter mAdapter;
    private String mPlantId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_plant_editor);
        ButterKnife.bind(this);
        initHeaderView();
        initIntent();
        initRecycerView();
        initListeners();
    }

    private void initIntent() {
        mPlantId = getIntent().getStringExtra("pId");
        // If the "pId" extra is absent or empty, the shared Cons.plant value is used instead, and
        // the rows pass that on.
        if (TextUtils.isEmpty(mPlantId))
            mPlantId = Cons.plant;
    }

    private void initListeners() {
        // This must run after initRecycerView, because mAdapter is still null until that method
        // creates it.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent;
                // Positions 0 to 3 follow the mTitles order, and any other position does nothing.
                // mPlantId is read when the row is clicked, not when the listener is set up.
                switch (position) {
                    case 0:
                        intent = new Intent(ServerPlantEditorActivity.this, PlantPowerDataActivity.class);
                        intent.putExtra("pId", mPlantId);
                        startActivity(intent);
                        break;
                    case 1:
                        intent = new Intent(ServerPlantEditorActivity.this, PlantGeographyDataActivity.class);
                        intent.putExtra("pId", mPlantId);
                        startActivity(intent);
                        break;
                    case 2:
                        intent = new Intent(ServerPlantEditorActivity.this, PlantCapitalActivity.class);
                        intent.putExtra("pId", mPlantId);
                        startActivity(intent);
                        break;
                    case 3:
                        intent = new Intent(ServerPlantEditorActivity.this, NewPlantImagesActivity.class);
                        intent.putExtra("pId", mPlantId);
                        startActivity(intent);
                        break;
                }
            }
        });
    }

    private void initRecycerView() {
        for (int i = 0; i < mTitles.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("title", getResources().getString(mTitles[i]));
            mTetlelist.add(map);
        }
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // The adapter gets the same list object that was filled above, so the rows show those maps
        // in order.
        mAdapter = new ServerPlantEditorAdapter(R.layout.server_plant_editor_item, mTetlelist);

        mRecyclerView.setAdapter(mAdapter);
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderImage(headerView, R.drawable.add_shebei, Position.RIGHT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When Cons.isflag is set, adding a plant is refused with a toast and
                // AddPlantActivity does not open.
                if (Cons.isflag) {
                    toast(R.string.all_experience);
                } else {
                    jumpTo(AddPlantActivity.class, false);
                }
            }
        });
        setHeaderTitle(headerView, getString(R.string.plantadmin_title));
    }
}
