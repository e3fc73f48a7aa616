/*
 * Lets the user choose which plant list columns to show. The caller passes the current column
 * numbers in "showCols"; column 0, the plant name, is dropped there and stays fixed. The upper
 * grid lists the chosen columns and the lower grid lists columns 1 to 11. A tap in either grid
 * updates mNow and redraws both grids, so chosen items are highlighted. Saving stores the choice
 * in preferences with a leading 0 and returns it without column 0.
 */
package com.welbedex.shinephone.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.SharedPreferencesUnit;

import java.util.ArrayList;
import java.util.List;

/**
 * 展示参数: 选择电站列表的列 (第 0 列电站名固定), 保存后返回 "showCols" (不含第 0 列)
 */
public class ServerParamActivity extends DemoBase {
    View headerView;
    RecyclerView mRvNow;
    RecyclerView mRvAll;
    Button mBtnSave;
    TextView mTvNowParam;
    TextView mTvAllParam;

    /** 列号 0..11 的名称, 与电站列表相同 */
    private final int[] mColNames = {R.string.powerstation_plantname, R.string.inverterdevicedata_alias, R.string.m507城市,
            R.string.geographydata_timezone, R.string.m513建站日期, R.string.m514设备数量, R.string.InverterAct_current_power,
            R.string.all_powers, R.string.今日发电, R.string.累计发电量, R.string.m127今日收益, R.string.m128总收益};
    /**
     * Chosen column numbers in the order they were picked; the upper grid shows this list
     * directly.
     */
    private final List<Integer> mNow = new ArrayList<>();
    /**
     * Every selectable column, 1 to 11, filled once in onCreate.
     */
    private final List<Integer> mAll = new ArrayList<>();
    private BaseQuickAdapter<Integer, BaseViewHolder> mNowAdapter;
    private BaseQuickAdapter<Integer, BaseViewHolder> mAllAdapter;

    /** type: 列表类型 (6 电站列表) */
    public static void actionStartResult(Activity act, int type, int[] showCols, int requestCode) {
        // type is not passed on; only showCols reaches the new screen.
        act.startActivityForResult(new Intent(act, ServerParamActivity.class).putExtra("showCols", showCols), requestCode);
    }

    public static void actionStartResult(Fragment fragment, int type, int[] showCols, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getActivity(), ServerParamActivity.class).putExtra("showCols", showCols), requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_param);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m516展示参数));
        // getIntArrayExtra returns null when the extra is missing, so callers must always pass
        // showCols.
        for (int col : getIntent().getIntArrayExtra("showCols")) {
            if (col != 0) mNow.add(col);
        }
        // Starts at 1, so the fixed name column is never offered.
        for (int i = 1; i < mColNames.length; i++) mAll.add(i);
        mNowAdapter = initAdapter(mRvNow, mNow);
        mAllAdapter = initAdapter(mRvAll, mAll);
        mNowAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Tapping a chosen column removes it by its position in the upper grid.
            mNow.remove(position);
            refresh();
        });
        mAllAdapter.setOnItemClickListener((adapter, view, position) -> {
            Integer col = mAll.get(position);
            // col is boxed, so remove(Object) runs and the tap toggles. For example, with mNow
            // [2,5] a tap on 5 leaves [2], and a second tap gives [2,5] again.
            if (!mNow.remove(col)) mNow.add(col);
            refresh();
        });
    }

    private BaseQuickAdapter<Integer, BaseViewHolder> initAdapter(RecyclerView rv, List<Integer> cols) {
        BaseQuickAdapter<Integer, BaseViewHolder> adapter = new BaseQuickAdapter<Integer, BaseViewHolder>(R.layout.server_sort_item, cols) {
            @Override
            protected void convert(BaseViewHolder helper, Integer item) {
                // Both grids take their colour from mNow, so a lower-grid item turns to the accent
                // colour while it is chosen.
                helper.setText(R.id.tvText, getString(mColNames[item]))
                        .setTextColor(R.id.tvText, getResources().getColor(mNow.contains(item) ? R.color.colorAccent : R.color.text_dark));
            }
        };
        // Three items per row.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(adapter);
        return adapter;
    }

    private void refresh() {
        mNowAdapter.notifyDataSetChanged();
        mAllAdapter.notifyDataSetChanged();
    }

    /** 保存: 偏好 "server_plant_manager_param" 存含第 0 列的全部列, 结果不含第 0 列 */
    public void onViewClicked(View view) {
        // showCols has one slot per chosen column; saved has one more, with slot 0 left at the
        // default 0 for the name column. For example, mNow [3,7] gives showCols [3,7] and saved
        // [0,3,7].
        int[] showCols = new int[mNow.size()];
        int[] saved = new int[mNow.size() + 1];
        for (int i = 0; i < showCols.length; i++) {
            showCols[i] = mNow.get(i);
            saved[i + 1] = mNow.get(i);
        }
        // Stored as a JSON array string, such as "[0,3,7]".
        SharedPreferencesUnit.getInstance(this).put("server_plant_manager_param", new Gson().toJson(saved));
        setResult(RESULT_OK, new Intent().putExtra("showCols", showCols));
        finish();
    }
}
