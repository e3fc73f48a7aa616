/*
 * Lists devices from the server, either as a simple list or as a table with a header row and a
 * row-number column. The rows are filtered by status and by search criteria held in one Intent.
 * refresh sends the criteria through putCriteria plus a status string, rebuilds the shared row
 * lists from the response and notifies all three adapters. It runs on create, after a status is
 * picked in the dialog, and after OssJKDeviceSearchActivity returns new criteria. putCriteria is
 * also called by the search screen, so both screens send the same filter parameters.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/**
 * 设备列表: 列表或表格形式, 按状态及搜索条件筛选
 */
public class OssJKDeviceList3Activity extends DemoBase {

    /** 状态, 与 R.array.oss_device_status 同序; "" 为全部 */
    static final String[] STATUS = {"", "online", "wait", "fault", "offline", "charge", "discharge"};
    /**
     * Indexed by the "otherType" criterion. For example, index 0 sends "sn" as the field to match.
     */
    private static final String[] OTHER = {"sn", "plantName", "owner"};
    /**
     * Text view ids for up to four cells of a row. A row with more than four strings would run
     * past this array in convert.
     */
    private static final int[] COLUMNS = {R.id.tvCol1, R.id.tvCol2, R.id.tvCol3, R.id.tvCol4};

    View headerView;
    ImageView mIvList;
    ImageView mIvTable;
    LinearLayout llSearch;
    RecyclerView mRvSort;
    AutoFitTextView mTvStatusType;
    AutoFitTextView mTvStatusCount;
    LinearLayout mLlStatus;
    View ll_Main;
    RecyclerView mRvMainHeader;
    RecyclerView mRvList;
    RecyclerView mRvMain;

    /**
     * Search criteria stored as Intent extras: ints "status", "deviceType", "accessType" and
     * "otherType", and strings "azCode", "city" and "otherValue". Missing extras fall back to 0 or
     * "".
     */
    private Intent mCriteria = new Intent();
    /**
     * One list backs both the simple list and the table body. Each row holds sn, plant name, owner
     * and status label.
     */
    private final List<String[]> mRows = new ArrayList<>();
    /**
     * Row numbers for the table's side column, rebuilt with mRows so both lists have the same
     * length.
     */
    private final List<String[]> mSort = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_list3);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.oss_device_list));
        // The same mRows instance is handed to two adapters, so refresh must notify both after
        // changing it.
        setRows(mRvList, R.layout.item_oss_device_list, mRows);
        setRows(mRvMain, R.layout.item_oss_device_table, mRows);
        setRows(mRvSort, R.layout.item_oss_device_sort, mSort);
        // The header is a single row built from the column-title resource and reuses the table row
        // layout.
        setRows(mRvMainHeader, R.layout.item_oss_device_table,
                Collections.singletonList(getResources().getStringArray(R.array.oss_device_columns)));
        showList(true);
        refresh();
    }

    private void setRows(RecyclerView rv, int layoutId, List<String[]> rows) {
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new CommonAdapter<String[]>(this, layoutId, rows) {
            @Override
            protected void convert(ViewHolder holder, String[] row, int position) {
                // Fills cell i from row[i]. Cells past row.length keep their layout text, so a
                // sort row sets only the first column.
                for (int i = 0; i < row.length; i++) holder.setText(COLUMNS[i], row[i]);
            }
        });
    }

    /**
     * Handles clicks by view id. The status dialog stores the chosen position as the status index
     * and then reloads.
     */
    void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivList:
                showList(true);
                break;
            case R.id.ivTable:
                showList(false);
                break;
            case R.id.llSearch:
                // 101 is the request code that onActivityResult checks for.
                startActivityForResult(new Intent(this, OssJKDeviceSearchActivity.class), 101);
                break;
            case R.id.llStatus:
                new CircleDialog.Builder(this)
                        .setItems(getResources().getStringArray(R.array.oss_device_status), (parent, view, position, id) -> {
                            mCriteria.putExtra("status", position);
                            refresh();
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
        }
    }

    private void showList(boolean list) {
        mIvList.setSelected(list);
        mIvTable.setSelected(!list);
        // List mode shows mRvList. Table mode shows ll_Main, which holds the header, the sort
        // column and the table body.
        mRvList.setVisibility(list ? View.VISIBLE : View.GONE);
        ll_Main.setVisibility(list ? View.GONE : View.VISIBLE);
    }

    private void refresh() {
        String[] names = getResources().getStringArray(R.array.oss_device_status);
        // The same index picks the label here and the status string in Params. For example, index
        // 3 shows names[3] and sends "fault".
        mTvStatusType.setText(names[mCriteria.getIntExtra("status", 0)]);
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssDeviceList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                putCriteria(params, mCriteria);
                // Added after putCriteria because putCriteria itself sends no status.
                params.put("status", STATUS[mCriteria.getIntExtra("status", 0)]);
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject obj = new JSONObject(json).getJSONObject("obj");
                    JSONArray datas = obj.getJSONArray("datas");
                    // Both lists are cleared before rebuilding, so a new response replaces the
                    // previous rows instead of appending to them.
                    mRows.clear();
                    mSort.clear();
                    for (int i = 0; i < datas.length(); i++) {
                        JSONObject device = datas.getJSONObject(i);
                        // Maps the device's status text back to a label index. "fault" gives 3,
                        // while an unknown or missing status gives indexOf -1, which is clamped to
                        // 0, the first label.
                        int status = Math.max(0, Arrays.asList(STATUS).indexOf(device.optString("status")));
                        mRows.add(new String[]{device.optString("sn"), device.optString("plantName"), device.optString("owner"), names[status]});
                        // Numbering starts at 1, so the third device gets "3".
                        mSort.add(new String[]{String.valueOf(i + 1)});
                    }
                    // Shows the server's "count" field, not the number of rows received.
                    mTvStatusCount.setText(String.valueOf(obj.getInt("count")));
                    mRvList.getAdapter().notifyDataSetChanged();
                    mRvMain.getAdapter().notifyDataSetChanged();
                    mRvSort.getAdapter().notifyDataSetChanged();
                } catch (Exception e) {
                    // Parse failures are only printed to the log.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                toast(R.string.all_failed);
            }
        });
    }

    /**
     * 搜索条件 (设备类型, 接入方式, 安装商编码, 城市, 其他字段) 转为请求参数
     */
    static void putCriteria(Map<String, String> params, Intent criteria) {
        // A missing int extra is sent as "0", for example deviceType 0 when no type was picked.
        params.put("deviceType", String.valueOf(criteria.getIntExtra("deviceType", 0)));
        params.put("accessType", String.valueOf(criteria.getIntExtra("accessType", 0)));
        params.put("azCode", text(criteria, "azCode"));
        params.put("city", text(criteria, "city"));
        // otherType must be 0 to 2 because it indexes OTHER.
        params.put("otherType", OTHER[criteria.getIntExtra("otherType", 0)]);
        params.put("otherValue", text(criteria, "otherValue"));
    }

    /**
     * Returns "" for a missing extra so that every parameter carries a value.
     */
    private static String text(Intent criteria, String key) {
        String s = criteria.getStringExtra(key);
        return s == null ? "" : s;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101 && resultCode == RESULT_OK && data != null) {
            // The returned Intent replaces the criteria as a whole, including the status index
            // that the search screen set.
            mCriteria = data;
            refresh();
        }
    }
}
