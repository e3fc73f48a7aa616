/*
 * Shows a server-loaded, paged list of plants in two interchangeable views: a grid table with one
 * cell per plant per shown column, and a detail list with one row per plant. getData fetches a
 * page with the current name/power filters and sort code and appends it to mPlantList. The detail
 * adapter reads mPlantList directly, while refreshAdapter expands it into table cells. Column
 * choice (mShowCol), sort state, search filters and page counters are shared fields: header
 * clicks, the search and parameter screens' results, and scroll-to-bottom events change them and
 * then call getData again. An app-bar offset listener records scroll direction, which the list
 * scroll listeners use to expand or collapse the app bar.
 */
package com.welbedex.shinephone.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.adapter.RightListAdapter;
import com.welbedex.shinephone.adapter.ServerPlantDetailAdapter;
import com.welbedex.shinephone.adapter.ServerPlantListAdapter;
import com.welbedex.shinephone.adapter.ServerSortAdapter;
import com.welbedex.shinephone.bean.ServerPlantListBean;
import com.welbedex.shinephone.bean.ServerPlantSortBean;
import com.welbedex.shinephone.bean.ServerPlantTableListBean;
import com.welbedex.shinephone.bean.ServerRightListBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Constant;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.TypefaceUtils;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class ServerPlantManagerActivity extends DemoBase implements AppBarLayout.OnOffsetChangedListener {

    /**
     * Values for direction, which onOffsetChanged sets and both scroll listeners read; the toggle
     * handler sets -1, which matches neither, so no expand or collapse happens until the app bar
     * moves again.
     */
    public static final int RECYCLERVEIW_SCROLL_DIRECTION_UP = 0;
    public static final int RECYCLERVEIW_SCROLL_DIRECTION_DOWN = 1;
    @BindView(R.id.headerView)
    View headerView;
    private int direction;
    @BindView(R.id.rvSort)
    RecyclerView mRvSort;

    @BindView(R.id.rvTable)
    RecyclerView rvTable;
    private ServerSortAdapter mSortAdapter;
    private List<ServerPlantSortBean> mSortTitle = new ArrayList<>();
    private ServerPlantListAdapter tableAdaper;
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mSortManager;
    private List<ServerPlantSortBean> mTitleList = new ArrayList<>();
    private List<ServerPlantTableListBean> mTableList = new ArrayList<>();
    /**
     * Shared by the table and the detail list; whichever list last scrolled writes it, and the
     * paging check in both scroll listeners compares it to the item count.
     */
    private int lastVisiblePosition;
    /**
     * Plants loaded so far across all pages. The detail adapter holds this same list, and
     * refreshAdapter rebuilds table cells from it, so it must be changed before either adapter is
     * notified.
     */
    private List<ServerPlantListBean.Plant> mPlantList = new ArrayList<>();
    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;
    private ServerSortAdapter mTitleAdapter;
    private LinearLayoutManager mTitleManager;
    /**
     * 1-based page number; overwritten by the page number in each response, raised by the scroll
     * listeners, and stepped back when a later page comes back empty or fails to parse.
     */
    private int currentPager = 1;
    private int getPagerSize = 20;
    /**
     * Sort code sent to the server. The starting value 1 is the code the sort click handler
     * produces for column 4 when ascending, and column 4 is the header initSortString marks as
     * active.
     */
    private int order = 1;
    /**
     * Each entry is an index into showColTolPlant (12 titles, 0 to 11), one per shown column, left
     * to right; replaced by saved preferences in initString or by the parameter screen's result.
     */
    private int[] mShowCol = {0, 6, 7, 8, 9, 10, 11, 5, 4};
    /**
     * Columns whose header can be clicked to sort; columns 0 to 3 are absent, so clicking those
     * headers changes nothing.
     */
    private int[] mSortCol = {4, 5, 7, 6, 8, 10, 9, 11};
    /**
     * Column whose sort header starts in the active state (order 2).
     */
    private int defaultColNum = 4;

    private ServerPlantListBean plantListBean;
    private String mPlantName = "";
    private String mPower = "";
    private ServerPlantDetailAdapter detailAdapter;
    private LinearLayoutManager mDetailLayoutManager;

    /**
     * Stops the scroll listeners from sending a second page request while one is pending; set when
     * a request is sent, cleared when a response or a parse failure arrives.
     */
    private boolean isLoading = false;
    /**
     * Page count reported by the server; scroll-triggered loading stops once currentPager reaches
     * it.
     */
    private int totalPager;
    private String[] showColTolPlant;
    private String[] swithModes;
    private String[] swithModeNotes;
    @BindView(R.id.frameLayout)
    FrameLayout mFrameLayout;
    @BindView(R.id.tvPlantName)
    TextView mTvPlantName;
    @BindView(R.id.tv_totalPac_data)
    TextView mTvNominalPower;
    @BindView(R.id.tv_currentNum)
    TextView nTvCurrentNum;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;
    @BindView(R.id.ll_table_group)
    LinearLayout llTableGroup;
    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;
    @BindView(R.id.ivTable)
    ImageView ivTable;

    /**
     * True while the table group is visible and the detail list hidden; flipped by the toggle in
     * DetailAndTable.
     */
    private boolean isTable = false;

    /**
     * One handler for two views: R.id.fragment swaps which of the table group and the detail list
     * is visible, and R.id.llSearch opens the search screen.
     */
    @OnClick({R.id.fragment, R.id.llSearch})
    public void DetailAndTable(View view) {
        switch (view.getId()) {
            case R.id.fragment:

                if (isTable) {
                    ivTable.setVisibility(View.INVISIBLE);
                    ivDetail.setVisibility(View.VISIBLE);
                    isTable = false;

                    llTableGroup.setVisibility(View.INVISIBLE);
                    rvDetail.setVisibility(View.VISIBLE);

                    // Both lists share lastVisiblePosition and direction, so resetting them stops
                    // a position left over from the hidden list from triggering a page load or
                    // app-bar change on the list now shown.
                    lastVisiblePosition = 0;
                    direction = -1;
                } else {
                    ivDetail.setVisibility(View.INVISIBLE);
                    ivTable.setVisibility(View.VISIBLE);
                    isTable = true;

                    llTableGroup.setVisibility(View.VISIBLE);
                    rvDetail.setVisibility(View.INVISIBLE);

                    lastVisiblePosition = 0;
                    direction = -1;
                }
                break;
            case R.id.llSearch:
                // The search screen receives the current filters; its reply comes back to
                // onActivityResult under request code 1.
                Intent intent = new Intent(this, ServerPlantSearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("plantName", mPlantName);
                intent.putExtra("nominalPower", mPower);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    /**
     * Setup order matters: initString loads mShowCol and the titles before the header rows are
     * built, initRvSort fills mSortTitle before initRvTable uses its size as the grid span count,
     * and all adapters exist before initListners attaches to them and before the first getData.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_plant_manager);
        ButterKnife.bind(this);
        initString();
        initHeaderView();
        initRvSort();
        initRvTitle();
        initRvTable();
        initRvDetail();

        initListners();
        getData(currentPager, getPagerSize, order);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is set by editPlant and by a successful delete, so coming back to this screen
        // after either reloads page 1 with the current filters and sort.
        if (Constant.isRefreshServerPlantList) {

            currentPager = 1;
            getData(currentPager, getPagerSize, order);

            MyUtils.obtainPlantListReLogin(this);
        }
    }

    private void initString() {

        // Loads a font from the app's assets for the lifetime total value.
        TypefaceUtils.updateTypeface(this, mTvEtotal, "fonts/DS-DIGIB.TTF");
        // The label reads "daily/total" to match the "today/total" value pair setPlantAlldata
        // writes into one view.
        tv_profit_day.setText(String.format("%s/%s", getString(R.string.日收益), getString(R.string.m128总收益)));

        // Column titles indexed by column number; every value in mShowCol must lie in 0 to 11 or
        // refreshAdapter and the header builders throw.
        showColTolPlant = new String[]{getString(R.string.powerstation_plantname), getString(R.string.inverterdevicedata_alias), getString(R.string.m507城市), getString(R.string.geographydata_timezone),
                getString(R.string.m513建站日期), getString(R.string.m514设备数量)
                , getString(R.string.InverterAct_current_power), getString(R.string.all_powers), getString(R.string.今日发电), getString(R.string.累计发电量), getString(R.string.m127今日收益), getString(R.string.m128总收益)};

        swithModes = new String[]{getString(R.string.m532优先进入电站列表), getString(R.string.m533优先进入设备列表)};
        swithModeNotes = new String[]{getString(R.string.m535是否确定优先进入电站列表), getString(R.string.m536是否确定优先进入设备列表)};
        // The order of mRightList fixes the popup positions handled in rightDialog: 0 shows
        // parameters, 1 adds a plant, 2 switches the entry mode.
        mRightList = new ArrayList<>();
        String[] rightTitles = new String[]{getString(R.string.m516展示参数), getString(R.string.AddPlantActivity_add_plant), getString(R.string.m531切换进入方式)};
        int[] rightResId = new int[]{R.drawable.oss_station_parameter_icon, R.drawable.oss_power_station, R.drawable.server_exchange};
        for (int i = 0; i < rightTitles.length; i++) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            mRightList.add(bean);
        }

        // Saved column choice stored as a JSON int array, for example "[0,6,4]" becomes mShowCol
        // {0, 6, 4}; an empty value, "0", or an empty array keeps the default columns.
        String jsonParam = SharedPreferencesUnit.getInstance(this).get("server_plant_manager_param");
        if (!TextUtils.isEmpty(jsonParam) && !"0".equals(jsonParam)) {
            Gson gson = new Gson();
            int[] mySaveCol = gson.fromJson(jsonParam, int[].class);
            if (mySaveCol != null && mySaveCol.length > 0) {
                mShowCol = mySaveCol;
            }
        }
    }

    /**
     * Sends one page request with the current filters and sort and merges the reply into
     * mPlantList. The caller chooses the page; the response then decides which page is current.
     */
    private void getData(final int toPageNum, final int pageSize, final int order) {
        isLoading = true;
        Mydialog.Show(this);
        // The request uses a 45000 ms timeout; unset filters are sent as empty strings, since
        // onActivityResult turns null or empty results into "".
        PostUtil.postTimeOut(new Urlsutil().getAllPlantList, 45000, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("toPageNum", String.valueOf(toPageNum));
                params.put("pageSize", String.valueOf(pageSize));
                params.put("plantName", mPlantName);
                params.put("nominalPower", mPower);
                params.put("order", String.valueOf(order));
            }

            @Override
            public void LoginError(String str) {
            }

            @Override
            public void success(String json) {
                try {
                    isLoading = false;
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    plantListBean = gson.fromJson(String.valueOf(jsonObject), ServerPlantListBean.class);
                    // Page counters are taken from the server's reply, not from the page that was
                    // asked for.
                    currentPager = plantListBean.getCurrentPageNum();
                    totalPager = plantListBean.getTotalPageNum();

                    if (plantListBean != null) {

                        setPlantAlldata(plantListBean);

                        // Page 1 replaces the loaded plants; later pages append to them.
                        if (currentPager == 1) {
                            mPlantList.clear();
                        }

                        mPlantList.addAll(plantListBean.getPlantList());
                        // The detail list reads mPlantList directly, so a notify is enough; the
                        // table needs its cells rebuilt, which happens in refreshAdapter below.
                        detailAdapter.notifyDataSetChanged();

                        // An empty result on a later page moves the counter back one step, so the
                        // next scroll to the bottom asks for that page again. Any other result,
                        // an empty first page too, rebuilds the table cells.
                        if (plantListBean.getPlantList().isEmpty() && currentPager > 1) {
                            currentPager--;
                        } else {
                            refreshAdapter();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // On a parse failure the counter steps back, unless already at page 1, so the
                    // next scroll to the bottom asks for the same page; isLoading is cleared so
                    // that scroll can send it.
                    if (currentPager > 1) {
                        currentPager--;
                    }
                    Mydialog.Dismiss();
                    isLoading = false;
                }
            }
        });
    }

    /**
     * Rebuilds every table cell in row-major order: cols is the header count and count = cols ×
     * rows. For example, 9 columns and 20 plants give 180 cells. Cell 10 is plant 10/9 = 1, shown
     * column 10 % 9 = 1, whose data column is mShowCol[1] (6 with the defaults). This relies on
     * mSortTitle having one entry per mShowCol value, which initSortString ensures.
     */
    private void refreshAdapter() {
        int cols = mSortTitle.size();
        int rows = mPlantList.size();
        int count = cols * rows;
        List<ServerPlantTableListBean> newList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            ServerPlantTableListBean newBean = new ServerPlantTableListBean();
            // Integer division picks the plant (row) this cell belongs to.
            newBean.setPlant(mPlantList.get(i / cols));
            newBean.setColCount(cols);


            // The remainder is the cell's position in the row; mShowCol maps it to the data column
            // whose value and title the cell shows.
            int showColnum = i % cols;
            int beanColnum = mShowCol[showColnum];
            newBean.setColNum(beanColnum);
            newBean.setColTitle(showColTolPlant[beanColnum]);
            newList.add(newBean);
        }
        tableAdaper.replaceData(newList);
    }

    /**
     * The detail adapter is given mPlantList itself, so changes to that list show after a notify.
     */
    private void initRvDetail() {
        mDetailLayoutManager = new LinearLayoutManager(ServerPlantManagerActivity.this);
        rvDetail.setLayoutManager(mDetailLayoutManager);
        detailAdapter = new ServerPlantDetailAdapter(mPlantList);
        rvDetail.setAdapter(detailAdapter);
    }

    private void initRvTable() {
        // Span count is the number of sort headers, so initRvSort must have filled mSortTitle
        // first; GridLayoutManager rejects a span count below 1. onActivityResult updates it when
        // the columns change.
        mGridLayoutManager = new GridLayoutManager(this, mSortTitle.size());
        rvTable.setLayoutManager(mGridLayoutManager);
        tableAdaper = new ServerPlantListAdapter(mTableList);

        rvTable.setAdapter(tableAdaper);
    }

    /**
     * Horizontal row of column titles (bean type 2) kept in a list of its own, separate from the
     * gray sort header row.
     */
    private void initRvTitle() {
        mTitleManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvTitle.setLayoutManager(mTitleManager);
        mTitleAdapter = new ServerSortAdapter(R.layout.server_sort_item, mTitleList);
        mRvTitle.setAdapter(mTitleAdapter);
        initTableTitleString();
    }

    /**
     * Horizontal row of sortable headers (bean type 1) over mSortTitle, which also sets the
     * table's column count.
     */
    private void initRvSort() {
        mSortManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        mRvSort.setLayoutManager(mSortManager);
        mSortAdapter = new ServerSortAdapter(R.layout.server_sort_item_graybg, mSortTitle);
        mRvSort.setAdapter(mSortAdapter);
        initSortString();
    }

    /**
     * Builds one sort header per shown column. Order state: 1 means sortable but inactive, 2 and 3
     * mean active in one of two directions, and columns not in mSortCol keep the bean's starting
     * order, which the click handler's reset loop skips when it reads 0.
     */
    private void initSortString() {
        mSortTitle.clear();
        for (int i = 0; i < mShowCol.length; i++) {
            ServerPlantSortBean bean = new ServerPlantSortBean();
            for (int j = 0; j < mSortCol.length; j++) {
                if (mShowCol[i] == mSortCol[j]) {
                    bean.setOrder(1);
                    break;
                }
            }
            // Checked after the loop so the default column starts as 2 even though it is also in
            // mSortCol.
            if (mShowCol[i] == defaultColNum) {
                bean.setOrder(2);
            }
            bean.setColNum(mShowCol[i]);
            bean.setText(showColTolPlant[mShowCol[i]]);
            bean.setType(1);
            mSortTitle.add(bean);
            mSortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Same order states as initSortString but with type 2, built into a fresh list and handed to
     * the title adapter by replaceData.
     */
    private void initTableTitleString() {
        List<ServerPlantSortBean> tableTitleList = new ArrayList<>();
        for (int i = 0; i < mShowCol.length; i++) {
            ServerPlantSortBean bean = new ServerPlantSortBean();

            for (int j = 0; j < mSortCol.length; j++) {
                if (mShowCol[i] == mSortCol[j]) {
                    bean.setOrder(1);
                    break;
                }
            }
            if (mShowCol[i] == defaultColNum) {
                bean.setOrder(2);
            }
            bean.setColNum(mShowCol[i]);
            bean.setText(showColTolPlant[mShowCol[i]]);
            bean.setType(2);
            tableTitleList.add(bean);
            mTitleAdapter.replaceData(tableTitleList);
        }
    }

    /**
     * Left icon closes the screen; right icon opens the action popup anchored to that icon.
     */
    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        setHeaderTitle(headerView, getString(R.string.电站列表));

        setHeaderImage(headerView, R.drawable.add_plant, Position.RIGHT, v -> rightDialog(v));
    }

    /**
     * Created on the first tap of the header's right icon and reused for later taps.
     */
    private CustomBasePopupWindow mPopupWindow;
    private RecyclerView mRightRecycler;
    private List<ServerRightListBean> mRightList;
    private RightListAdapter mRightAdapter;

    /**
     * Builds the popup only once; its init callback wires the action list, whose positions follow
     * mRightList.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, ViewGroup.LayoutParams.WRAP_CONTENT, true) {
                @Override
                public void init() {
                    mRightRecycler = mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(mContext));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);
                    // The popup is dismissed before the chosen action runs, so any dialog or
                    // screen opened next is not covered by it.
                    mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        switch (position) {
                            case 0:
                                addParams();
                                break;
                            case 1:
                                toddplant();
                                break;
                            case 2:
                                new CircleDialog.Builder(ServerPlantManagerActivity.this)
                                        .setGravity(Gravity.CENTER)
                                        .setWidth(0.7f)
                                        .setTitle(getString(R.string.m534选择进入方式))
                                        .setItems(swithModes, (parent, itemView, mode, id) -> {
                                            // Two confirmations are shown before anything is
                                            // saved. The chosen index (mode) is then stored
                                            // as a string, and per the dialog text it takes effect
                                            // after the next login.
                                            MyControl.circlerDialog(ServerPlantManagerActivity.this, swithModeNotes[mode], -1, () -> {
                                                MyControl.circlerDialog(ServerPlantManagerActivity.this, getString(R.string.m537重新登录后生效), -1, () -> {
                                                    SharedPreferencesUnit.getInstance(ServerPlantManagerActivity.this).put("priority_device_or_plant", mode + "");

                                                });
                                            });
                                        }).setNegative(getString(R.string.all_no), null)
                                        .show();
                                break;
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }


    /**
     * When Cons.isflag is set only a toast is shown; otherwise the add-plant screen opens.
     */
    private void toddplant() {
        if (Cons.isflag) {
            toast(R.string.all_experience);
        } else {
            Intent intent = new Intent(this, AddPlantActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Opens the parameter screen with the current columns; its reply is read in onActivityResult
     * under request code 2 as "showCols".
     */
    private void addParams() {
        ServerParamActivity.actionStartResult(this, 6, mShowCol, 2);
    }

    /**
     * Wires scroll paging, app-bar behaviour, sort header clicks and item clicks. Both scroll
     * listeners share lastVisiblePosition, isLoading and the page counters, so only one request
     * runs at a time, whichever list is visible.
     */
    private void initListners() {
        mAppBarLayout.addOnOffsetChangedListener(this);
        rvTable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Paging runs only when scrolling stops and no request is pending. The table
                // counts cells, not plants: with 20 plants and 9 columns, a last visible cell of
                // 179 gives 180 >= 180, so page 2 is requested if the server reported more than
                // one page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    if (mGridLayoutManager.getChildCount() > 0 && lastVisiblePosition + 1 >= mGridLayoutManager.getItemCount() && (currentPager < totalPager)) {
                        currentPager++;
                        getData(currentPager, getPagerSize, order);
                    }

                    // Once scrolling stops at the top, an app bar last seen moving down is
                    // expanded with animation, and one last seen moving up is collapsed.
                    int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();
                    if (direction == RECYCLERVEIW_SCROLL_DIRECTION_DOWN && firstItem == 0) {
                        mAppBarLayout.setExpanded(true, true);
                    }

                    if (direction == RECYCLERVEIW_SCROLL_DIRECTION_UP && firstItem == 0) {

                        mAppBarLayout.setExpanded(false);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Records the last visible cell each scroll step for the paging check in
                // onScrollStateChanged.
                lastVisiblePosition = mGridLayoutManager.findLastVisibleItemPosition();
            }
        });
        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !isLoading) {
                    // Same paging rule with one row per plant: 20 loaded plants with row 19
                    // visible gives 20 >= 20 and loads the next page.
                    if (mDetailLayoutManager.getChildCount() > 0 && lastVisiblePosition + 1 >= mDetailLayoutManager.getItemCount() && (currentPager < totalPager)) {
                        currentPager++;
                        getData(currentPager, getPagerSize, order);
                    }

                    int firstItem = mDetailLayoutManager.findFirstVisibleItemPosition();
                    if (direction == RECYCLERVEIW_SCROLL_DIRECTION_DOWN && firstItem == 0) {
                        mAppBarLayout.setExpanded(true, true);
                    }

                    // Here the collapse happens when the first visible row is past the top, not at
                    // it as in the table listener.
                    if (direction == RECYCLERVEIW_SCROLL_DIRECTION_UP && firstItem > 0) {

                        mAppBarLayout.setExpanded(false, true);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                lastVisiblePosition = mDetailLayoutManager.findLastVisibleItemPosition();
            }
        });

        // Maps the clicked column and its current state to a server sort code: each sortable
        // column has an odd and an even code, and the even one is used only when the header is in
        // state 2. For column 7, clicks go state 1 → code 5 and state 2, then code 6 and state 3,
        // then code 5 and state 2 again.
        mSortAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (position < mSortAdapter.getItemCount()) {
                ServerPlantSortBean item = mSortAdapter.getItem(position);
                int colNum = item.getColNum();
                int sortType = item.getOrder();
                int myOrder = -1;

                switch (colNum) {
                    case 4:
                        if (sortType == 2) {
                            myOrder = 2;
                        } else {
                            myOrder = 1;
                        }
                        break;
                    case 5:
                        if (sortType == 2) {
                            myOrder = 4;
                        } else {
                            myOrder = 3;
                        }
                        break;
                    case 6:
                        if (sortType == 2) {
                            myOrder = 8;
                        } else {
                            myOrder = 7;
                        }
                        break;
                    case 7:
                        if (sortType == 2) {
                            myOrder = 6;
                        } else {
                            myOrder = 5;
                        }
                        break;
                    case 8:
                        if (sortType == 2) {
                            myOrder = 10;
                        } else {
                            myOrder = 9;
                        }
                        break;
                    case 9:
                        if (sortType == 2) {
                            myOrder = 14;
                        } else {
                            myOrder = 13;
                        }
                        break;
                    case 10:
                        if (sortType == 2) {
                            myOrder = 12;
                        } else {
                            myOrder = 11;
                        }
                        break;
                    case 11:
                        if (sortType == 2) {
                            myOrder = 16;
                        } else {
                            myOrder = 15;
                        }
                        break;
                    default:
                        break;

                }

                // Next header state: 2 becomes 3; 1 or 3 becomes 2.
                if (sortType == 2) {
                    sortType = 3;
                } else {
                    sortType = 2;
                }

                // A column not mapped above (myOrder still -1) changes neither the headers nor the
                // data.
                if (myOrder != -1) {
                    // Every other sortable header goes back to inactive, leaving beans reading 0
                    // untouched, so only the clicked one shows a direction.
                    for (ServerPlantSortBean bean : mSortAdapter.getData()) {
                        if (bean.getOrder() != 0) {
                            bean.setOrder(1);
                        }
                    }
                    item.setOrder(sortType);
                    mSortAdapter.notifyDataSetChanged();
                    order = myOrder;
                    // A new sort order restarts paging: both lists are emptied and notified before
                    // page 1 is requested.
                    currentPager = 1;
                    mPlantList.clear();
                    mTableList.clear();
                    detailAdapter.notifyDataSetChanged();
                    tableAdaper.notifyDataSetChanged();
                    getData(currentPager, getPagerSize, order);
                }
            }

        });

        // Tapping a table cell opens the plant behind that cell's row; every cell of a row carries
        // the same plant.
        tableAdaper.setOnItemClickListener((adapter, view, position) -> {
            ServerPlantTableListBean bean = mTableList.get(position);
            ServerPlantListBean.Plant plant = bean.getPlant();
            if (plant != null) {
                int pId = plant.getId();
                showF1V2(pId);
            }
        });

        // Long press offers edit, delete or cancel for the cell's plant; cancel (position 2) does
        // nothing.
        tableAdaper.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ServerPlantTableListBean bean = mTableList.get(position);
                ServerPlantListBean.Plant plant = bean.getPlant();
                if (plant != null) {
                    int pId = plant.getId();
                    new CircleDialog.Builder(ServerPlantManagerActivity.this)
                            .setWidth(0.75f)
                            .setTitle(getString(R.string.m511电站管理))
                            .setGravity(Gravity.CENTER)
                            .setItems(new String[]{
                                            getString(R.string.m522编辑电站)
                                            , getString(R.string.m523删除电站)
                                            , getString(R.string.all_no)}
                                    , new AdapterView.OnItemClickListener() {
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            // While Cons.isflag is set, edit and delete are
                                            // replaced by a toast.
                                            if (Cons.isflag) {
                                                toast(R.string.all_experience);
                                            } else {
                                                if (position == 0) {
                                                    editPlant(String.valueOf(pId));
                                                } else if (position == 1) {
                                                    deletPlant(pId);
                                                }
                                            }
                                        }
                                    })
                            .show();
                }
                // Returning true marks the long press as handled.
                return true;
            }
        });

        // The detail list has one row per plant, so the position indexes mPlantList directly.
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
            ServerPlantListBean.Plant plant = mPlantList.get(position);
            if (plant != null) {
                int pId = plant.getId();
                showF1V2(pId);
            }
        });

        // Same edit/delete/cancel menu as the table long press, reading the plant straight from
        // mPlantList.
        detailAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ServerPlantListBean.Plant plant = mPlantList.get(position);
                if (plant != null) {
                    int pId = plant.getId();
                    new CircleDialog.Builder(ServerPlantManagerActivity.this)
                            .setWidth(0.75f)
                            .setTitle(getString(R.string.m511电站管理))
                            .setGravity(Gravity.CENTER)
                            .setItems(new String[]{
                                            getString(R.string.m522编辑电站)
                                            , getString(R.string.m523删除电站)
                                            , getString(R.string.all_no)}
                                    , new AdapterView.OnItemClickListener() {
                                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                            if (Cons.isflag) {
                                                toast(R.string.all_experience);
                                            } else {
                                                if (position == 0) {
                                                    editPlant(String.valueOf(pId));
                                                } else if (position == 1) {
                                                    deletPlant(pId);
                                                }
                                            }
                                        }
                                    })
                            .show();
                }
                return true;
            }
        });
    }

    /**
     * Sets the refresh flag before opening the editor, so onResume reloads page 1 when this screen
     * returns.
     */
    private void editPlant(String pId) {
        Constant.isRefreshServerPlantList = true;
        Intent intent = new Intent(this, ServerPlantEditorActivity.class);
        intent.putExtra("pId", pId);
        startActivity(intent);
    }

    @BindView(R.id.coordinatorLayout)
    CoordinatorLayout mCdl;

    @BindView(R.id.tv_eTotal)
    TextView mTvEtotal;
    @BindView(R.id.tv_ele_today)
    TextView mTvEtoday;
    @BindView(R.id.tv_currentPac_data)
    TextView mTvCurrentPac;
    @BindView(R.id.tv_total_profit_data)
    TextView mTvEtotalMoney;
    @BindView(R.id.tv_profit_today_data)
    TextView mTvEtodayMoney;

    @BindView(R.id.tv_profit_day)
    TextView tv_profit_day;

    @BindView(R.id.tv_unit2)
    TextView mTvMoneyUnit;

    /**
     * Fills the summary header from the page reply; every page carries these totals, so each load
     * rewrites them.
     */
    private void setPlantAlldata(ServerPlantListBean bean) {
        mTvEtotal.setText(String.valueOf(bean.getUsereTotal()));
        nTvCurrentNum.setText(String.valueOf(bean.getPlantNum()));
        mTvEtoday.setText(String.valueOf(bean.getUsereToday()));
        mTvCurrentPac.setText(String.valueOf(bean.getUsercurrentPac()));
        mTvNominalPower.setText(String.valueOf(bean.getUsernominalPower()));
        // Today's and total earnings share one view as "today/total", for example 12.5 and 300
        // show as "12.5/300", matching the label built in initString.
        mTvEtodayMoney.setText(String.format("%s/%s", String.valueOf(bean.getUsereTodayMoney()), String.valueOf(bean.getUsereTotalMoney())));
        mTvMoneyUnit.setText(bean.getMoneyUnitText());
    }

    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    /**
     * Hands the chosen plant id back to the screen that started this one and closes; the intent is
     * only result data and is not started here, so its target class and flags launch nothing.
     */
    private void showF1V2(int plantId) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("plantId", plantId);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * Asks for confirmation, then posts the delete request; an id of -1 shows no dialog.
     */
    private void deletPlant(int pId) {
        if (pId != -1) {
            new CircleDialog.Builder(this)
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.m523删除电站))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Mydialog.Show(ServerPlantManagerActivity.this);
                            PostUtil.post(new Urlsutil().deletePlant, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {
                                    params.put("plantId", String.valueOf(pId));
                                }

                                @Override
                                public void LoginError(String str) {
                                }

                                @Override
                                public void success(String json) {
                                    Mydialog.Dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        // A result of 1 means success; any other value shows the
                                        // failure toast with that code.
                                        int result = jsonObject.getInt("result");
                                        if (result == 1) {
                                            OssUtils.showOssToast(mContext, getString(R.string.all_success), result);

                                            // Set so the list is reloaded from the server on the
                                            // next onResume.
                                            Constant.isRefreshServerPlantList = true;

                                            // Removes the deleted plant from the loaded list
                                            // locally, so the detail list updates without a new
                                            // request.
                                            for (int i = 0; i < mPlantList.size(); i++) {
                                                int id = mPlantList.get(i).getId();
                                                if (pId == id) {
                                                    mPlantList.remove(i);
                                                    detailAdapter.notifyDataSetChanged();
                                                }
                                            }
                                            // Rebuilds the table cells from the shortened
                                            // mPlantList.
                                            refreshAdapter();

                                        } else {
                                            OssUtils.showOssToast(mContext, getString(R.string.all_failed), result);
                                        }
                                    } catch (Exception e) {
                                        Mydialog.Dismiss();
                                        e.printStackTrace();
                                    }
                                }

                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null).show();
        }

    }

    /**
     * Handles two replies: request 1 from search (new filters) and request 2 from the parameter
     * screen (new columns). Each resets paging and reloads page 1.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For search the result code is not checked; any reply with data replaces the filters.
        if (data != null && requestCode == 1) {
            mPlantName = data.getStringExtra("plantName");
            mPower = data.getStringExtra("nominalPower");

            // Null or empty filters become "", the same value used before any search.
            if (TextUtils.isEmpty(mPlantName)) {
                mPlantName = "";
            }

            if (TextUtils.isEmpty(mPower)) {
                mPower = "";
            }
            mPlantList.clear();
            mTableList.clear();
            detailAdapter.notifyDataSetChanged();
            tableAdaper.notifyDataSetChanged();
            currentPager = 1;
            getData(currentPager, getPagerSize, order);
        }

        if (resultCode == RESULT_OK && requestCode == 2) {

            // The parameter screen's columns are placed after a fixed column 0, so the plant-name
            // column is always first: a reply of {6, 4} gives mShowCol {0, 6, 4} and a 3-column
            // grid.
            int[] myShowCol = data.getIntArrayExtra("showCols");
            mShowCol = new int[myShowCol.length + 1];
            mShowCol[0] = 0;
            for (int i = 0; i < myShowCol.length; i++) {
                mShowCol[i + 1] = myShowCol[i];
            }
            initSortString();
            initTableTitleString();
            mTableList.clear();
            tableAdaper.notifyDataSetChanged();
            // The grid's column count must follow the new header count, or refreshAdapter's cells
            // would wrap into the wrong rows.
            mGridLayoutManager.setSpanCount(mShowCol.length);
            currentPager = 1;
            getData(currentPager, getPagerSize, order);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Last known app-bar state; null until the first offset callback, so the first move into the
     * intermediate state sets no direction.
     */
    private AppBarLayoutState mState;

    private enum AppBarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE,
    }

    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.ll_Data_container)
    LinearLayout mDataContainer;

    /**
     * Classifies the offset as fully expanded (0), fully collapsed (magnitude at least the total
     * scroll range) or in between. Leaving a settled state sets direction: from collapsed it is
     * DOWN (the bar is opening), from expanded it is UP. The scroll listeners read direction when
     * scrolling stops.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {

        if (verticalOffset == 0) {
            mState = AppBarLayoutState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mState = AppBarLayoutState.COLLAPSED;
        } else {
            // Direction is set only on the first callback after leaving a settled state; later
            // in-between offsets keep it unchanged.
            if (mState != AppBarLayoutState.INTERNEDIATE) {
                if (mState == AppBarLayoutState.COLLAPSED) {
                    direction = RECYCLERVEIW_SCROLL_DIRECTION_DOWN;
                } else if (mState == AppBarLayoutState.EXPANDED) {
                    direction = RECYCLERVEIW_SCROLL_DIRECTION_UP;
                }
            }
            mState = AppBarLayoutState.INTERNEDIATE;
        }

    }
}
