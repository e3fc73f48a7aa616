/*
 * Main screen that switches between a plant list page and a smart home page from two bottom
 * buttons, and opens a chosen plant. showFragment hides every added fragment, then shows or adds
 * the requested one in flContent, so each page is created once and kept. showF1V2 copies mPlantId
 * and the matching list entry into the shared Cons fields before starting PlantAdminV2Activity.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.RecyclerView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.v2.PlantAdminV2Activity;
import com.welbedex.shinephone.adapter.ServerPlantDetailAdapter;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.fragment.PlantListFragment;
import com.welbedex.shinephone.fragment.SmartHomeFragment;
import com.welbedex.shinephone.util.Cons;

/**
 * 主界面: 下方按钮切换页面 (电站列表, 智能家居)
 */
public class MainActivity extends DemoBase {

    /** 电站列表中选中的电站 id */
    public String mPlantId;
    private final PlantListFragment mPlantListFragment = new PlantListFragment();
    private final SmartHomeFragment mSmartHomeFragment = new SmartHomeFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.btnPlantList).setOnClickListener(v -> showFragment(mPlantListFragment));
        findViewById(R.id.btnSmartHome).setOnClickListener(v -> showFragment(mSmartHomeFragment));
        // The plant list is the first page shown on create.
        showFragment(mPlantListFragment);
    }

    /** 显示该页面, 隐藏其他页面 */
    public void showFragment(Fragment fragment) {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Hiding every fragment first leaves only the target visible after commit, whichever page
        // was showing.
        for (Fragment f : fm.getFragments()) ft.hide(f);
        // A fragment that is already added is only shown again, so its state is kept; otherwise it
        // is added once.
        if (fragment.isAdded()) ft.show(fragment);
        else ft.add(R.id.flContent, fragment);
        ft.commit();
    }

    /** 记下选中的电站 (Cons.plant 与其列表数据 Cons.mPlantBean), 打开该电站 */
    public void showF1V2() {
        Cons.plant = mPlantId;
        RecyclerView rv = findViewById(R.id.rvDetail);
        // Reads the data of rvDetail, which must be in the current layout and hold a
        // ServerPlantDetailAdapter. Plant ids are compared as strings with mPlantId; with no match
        // Cons.mPlantBean keeps its earlier value, and with duplicates the last match wins.
        for (ServerPlantListBean.Plant plant : ((ServerPlantDetailAdapter) rv.getAdapter()).getData()) {
            if (String.valueOf(plant.getId()).equals(mPlantId)) Cons.mPlantBean = plant;
        }
        startActivity(new Intent(this, PlantAdminV2Activity.class));
    }
}
