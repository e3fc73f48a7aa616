/*
 * Shows a paged list of the user's solar plants as either a detail list or a grid table, with
 * totals in a collapsible header. getData posts the search text, page and sort code to the server,
 * and the success callback fills the header totals, appends rows to mPlantList and rebuilds the
 * table cells from mShowCol. Sort headers, search results and column-picker results all reset to
 * page 1 before calling getData again, and scroll listeners fetch the next page at the end of
 * either list. Both lists share lastVisiblePosition and direction, which onOffsetChanged sets from
 * app bar moves so that scrolling to the top can expand or collapse the bar.
 */
package com.welbedex.shinephone.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.AddPlantActivity;
import com.welbedex.shinephone.activity.MainActivity;
import com.welbedex.shinephone.activity.ServerParamActivity;
import com.welbedex.shinephone.activity.ServerPlantEditorActivity;
import com.welbedex.shinephone.activity.ServerPlantSearchActivity;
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
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.util.SharedPreferencesUnit;
import com.welbedex.shinephone.util.T;
import com.welbedex.shinephone.util.TypefaceUtils;
import com.welbedex.shinephone.util.Urlsutil;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Fragment that also listens to its own app bar's offset, so scroll direction comes from how the
 * header moves rather than from RecyclerView deltas.
 */
public class PlantListFragment extends BaseFragment implements AppBarLayout.OnOffsetChangedListener{

    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.llSearch)
    LinearLayout llSearch;

    @BindView(R.id.tv_ele_today)
    TextView mTvEtoday;//今日发电
    @BindView(R.id.tv_profit_today_data)
    TextView mTvEtodayMoney;

    @BindView(R.id.tv_eTotal)
    TextView mTvEtotal;//累计发电
    @BindView(R.id.tv_total_profit_data)
    TextView mTvEtotalMoney;

    @BindView(R.id.tvPlantName)
    TextView mTvPlantName;//搜索电站名
    @BindView(R.id.tv_currentPac_data)
    TextView mTvCurrentPac;//当前功率
    @BindView(R.id.tv_totalPac_data)
    TextView mTvNominalPower;//总功率
    @BindView(R.id.tv_currentNum)
    TextView nTvCurrentNum;//电站数量
    @BindView(R.id.tv_unit2)
    TextView mTvMoneyUnit;

    @BindView(R.id.tv_profit_day)
    TextView tv_profit_day;


    /**
     * Popup for the header's right icon, built on first tap in rightDialog and reused after that.
     */
    private CustomBasePopupWindow mPopupWindow;
    private RecyclerView mRightRecycler;
    private RightListAdapter mRightAdapter;
    /**
     * Popup menu entries, filled in initString; positions 0, 1 and 2 are the show-parameters,
     * add-plant and switch-entry-mode actions that rightDialog handles.
     */
    private List<ServerRightListBean> mRightList;

    /**
     * Values stored in direction; the scroll listeners compare against them, and -1 means no
     * direction is known yet.
     */
    public static final int RECYCLERVEIW_SCROLL_DIRECTION_UP = 0;
    public static final int RECYCLERVEIW_SCROLL_DIRECTION_DOWN = 1;

    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.rvSort)
    RecyclerView mRvSort;
    @BindView(R.id.rv_title)
    RecyclerView mRvTitle;

    @BindView(R.id.rvTable)
    RecyclerView rvTable;

    @BindView(R.id.rvDetail)
    RecyclerView rvDetail;

    @BindView(R.id.ll_table_group)
    LinearLayout llTableGroup;


    @BindView(R.id.ll_Data_container)
    LinearLayout mDataContainer;

    @BindView(R.id.ivTable)
    ImageView ivTable;
    @BindView(R.id.ivDetail)
    ImageView ivDetail;

    private LinearLayoutManager mSortManager;
    private LinearLayoutManager mTitleManager;
    private ServerSortAdapter mSortAdapter;
    /**
     * Sort header beans, one per entry of mShowCol; its size sets the table's span count and the
     * column count in refreshAdapter.
     */
    private List<ServerPlantSortBean> mSortTitle = new ArrayList<>();
    private ServerSortAdapter mTitleAdapter;
    private List<ServerPlantSortBean> mTitleList = new ArrayList<>();

    /**
     * Cell list handed to the table adapter; the item click handlers read it by adapter position,
     * one entry per row and column.
     */
    private List<ServerPlantTableListBean> mTableList = new ArrayList<>();
    private GridLayoutManager mGridLayoutManager;
    private LinearLayoutManager mDetailLayoutManager;

    private ServerPlantListAdapter tableAdaper;
    private ServerPlantDetailAdapter detailAdapter;

    private ServerPlantListBean plantListBean;
    /**
     * Accumulated plant rows across loaded pages; the detail adapter is built on this same list,
     * so changes show after a notify call.
     */
    private List<ServerPlantListBean.Plant> mPlantList = new ArrayList<>();

    /**
     * Page is 1-based; getData overwrites it with the page number the server reports, and failures
     * or empty later pages step it back.
     */
    private int currentPager = 1;//当前页
    private int getPagerSize = 20;//每页条数

    /**
     * Shared by both scroll listeners: whichever list scrolled last writes it, and switching views
     * resets it to 0.
     */
    private int lastVisiblePosition;//最后一个可见的item
    private AppBarLayoutState mState;
    /**
     * Last total page count from the server; the list stops asking for more pages once
     * currentPager reaches it.
     */
    private int totalPager;

    /**
     * Column titles indexed by column number 0 to 11; every value in mShowCol and mSortCol must be
     * a valid index here.
     */
    private String[] showColTolPlant;
    /**
     * Sort code sent to the server; 1 until a header is tapped, after which it holds one of the
     * codes 1 to 16 chosen in the sort click handler.
     */
    private int order = 1;
    /**
     * Column numbers shown, in display order; the first entry is 0 by default and after a
     * column-picker result, and a saved preference in initString can replace the array.
     */
    private int[] mShowCol = {0,6,7,8,9,10,11,5,4};
    /**
     * Column numbers that can be sorted; columns in mShowCol but not here never get a sort state
     * and tapping them does nothing.
     */
    private int[] mSortCol = {4,5,7,6,8,10,9,11};
    /**
     * Column given sort state 2 when headers are built, so column 4 starts marked as the active
     * sort.
     */
    private int defaultColNum = 4;
    /**
     * Set while a page request is in flight; the scroll listeners skip paging and app bar changes
     * while it is true.
     */
    private boolean isLoading = false;//加载数据 是否在请求中

    /**
     * Entry-mode choices offered in the dialog; the chosen index is what gets saved as the
     * preference.
     */
    private String[] swithModes;
    /**
     * Confirmation texts in the same order as swithModes, picked by the chosen index.
     */
    private String[] swithModeNotes;
    private Unbinder unbinder;

    /**
     * Search filters sent with every request; empty strings mean no filter, and onActivityResult
     * never leaves them null.
     */
    private String mPlantName = "";
    private String mPower = "";
    /**
     * False shows the detail list, true shows the grid table; toggled by the view-switch click.
     */
    private boolean isTable = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_plant_list,container,false);
        unbinder = ButterKnife.bind(this, view);

        // Order matters here: initString loads saved columns before the sort and title headers are
        // built from mShowCol, and initRvSort must fill mSortTitle before initRvTable reads its
        // size for the grid span count.
        initString();
        initHeaderView();
        initRvSort();
        initRvTitle();
        initRvTable();
        initRvDetail();
        initListners();

        // First load uses page 1, 20 rows and the default sort code 1.
        getData(currentPager,getPagerSize,order);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Set elsewhere after a plant is edited or deleted, so coming back to this screen reloads
        // from page 1 and refreshes the cached plant list.
        if (Constant.isRefreshServerPlantList){
            currentPager = 1;
            getData(currentPager,getPagerSize,order);
            //更新缓存里的电站列表数据
            MyUtils.obtainPlantListReLogin(getActivity());
        }
    }

    /**
     * Builds all localized strings and the popup menu, then replaces the default columns with the
     * saved choice when one exists.
     */
    private void initString() {
        TypefaceUtils.updateTypeface(getContext(), mTvEtotal, "fonts/DS-DIGIB.TTF");
        tv_profit_day.setText(String.format("%s/%s", getString(R.string.日收益), getString(R.string.m128总收益)));
        // Order is fixed: an entry's position is the column number used by mShowCol, mSortCol and
        // the sort code switch (for example 4 is build date, 11 is total income).
        showColTolPlant = new String[]{
                getString(R.string.powerstation_plantname),//名称
                getString(R.string.inverterdevicedata_alias),//别名
                getString(R.string.m507城市),//城市
                getString(R.string.geographydata_timezone),//时区
                getString(R.string.m513建站日期),//创建时间
                getString(R.string.m514设备数量),//设备数量
                getString(R.string.InverterAct_current_power),//当前功率
                getString(R.string.all_powers),//总功率
                getString(R.string.今日发电),//今日发电
                getString(R.string.累计发电量),//累计发电
                getString(R.string.m127今日收益),//今日收益
                getString(R.string.m128总收益)//总收益
        };
        swithModes = new String[]{
                getString(R.string.m532优先进入电站列表),
                getString(R.string.m533优先进入设备列表)
        };
        swithModeNotes = new String[]{
                getString(R.string.m535是否确定优先进入电站列表),
                getString(R.string.m536是否确定优先进入设备列表)
        };
        // Titles and icons are paired by index, so both arrays must keep the same length and
        // order.
        mRightList = new ArrayList<>();
        String [] rightTitles = {
                getString(R.string.m516展示参数),
                getString(R.string.AddPlantActivity_add_plant),
                getString(R.string.m531切换进入方式)
        };
        int [] rightResId = {
                R.drawable.oss_station_parameter_icon,
                R.drawable.oss_power_station,
                R.drawable.server_exchange
        };

        for (int i = 0; i < rightTitles.length; i++) {
            ServerRightListBean bean = new ServerRightListBean();
            bean.setResIdIcon(rightResId[i]);
            bean.setTitle(rightTitles[i]);
            mRightList.add(bean);
        }

        // The saved value is a JSON int array such as "[0,6,7]", which Gson turns into {0,6,7}; an
        // empty value or the text "0" keeps the default columns, and so does an empty array.
        String jsonParam = SharedPreferencesUnit.getInstance(getActivity()).get("server_plant_manager_param");
        //如果之前展示的参数不为空
        if(!TextUtils.isEmpty(jsonParam) && !"0".equals(jsonParam)){
            int[] mySaveCol = new Gson().fromJson(jsonParam,int[].class);
            if (mySaveCol != null && mySaveCol.length > 0){
                mShowCol = mySaveCol;
            }
        }
    }

    /**
     * Posts one page request with a 45 second timeout. On success the server's page number and
     * total pages replace the local ones, header totals are redrawn, page 1 clears the old rows
     * first, and new rows are appended. An empty first page still rebuilds the table cells, giving
     * an empty grid. isLoading is cleared in the success path and the exception path; LoginError
     * does nothing.
     */
    private void getData(final int toPageNum, final int pageSize, final int order){
        Mydialog.Show(getActivity());
        isLoading = true;
        // Parameters are read from the enclosing fields when the request is built, so mPlantName
        // and mPower must already hold the current filters.
        PostUtil.postTimeOut(new Urlsutil().getAllPlantList, 45000, new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("toPageNum",String.valueOf(toPageNum));
                params.put("pageSize",String.valueOf(pageSize));
                params.put("plantName",mPlantName);
                params.put("nominalPower",mPower);
                params.put("order",String.valueOf(order));
            }

            @Override
            public void success(String json) {
                try {
                    isLoading = false;
                    JSONObject jsonObject = new JSONObject(json);
                    Gson gson = new Gson();
                    // The raw text is parsed into a JSONObject and back to a string before Gson
                    // maps it, so malformed JSON fails in the JSONObject constructor and lands in
                    // the catch block.
                    plantListBean = gson.fromJson(String.valueOf(jsonObject), ServerPlantListBean.class);
                    // Adopting the server's page keeps paging in step even if the requested page
                    // was adjusted; for example asking for page 3 and getting back 2 leaves
                    // currentPager at 2.
                    currentPager = plantListBean.getCurrentPageNum();//当前页锁定为 请求成功后的页码
                    totalPager = plantListBean.getTotalPageNum();
                    if(plantListBean != null){

                        //填充顶部统计信息
                        setPlantAlldata(plantListBean);

                        //如果是第一页,每次刷新 清空集合
                        if (currentPager == 1)
                            mPlantList.clear();

                        //增加数据到list
                        mPlantList.addAll(plantListBean.getPlantList());
                        // The detail adapter wraps mPlantList directly, so it only needs a notify;
                        // the table needs its cells rebuilt.
                        detailAdapter.notifyDataSetChanged();

                        //如果本页为0
                        if (plantListBean.getPlantList().isEmpty() && currentPager > 1){
                            // If a later page is empty, the page counter is not left pointing past
                            // the data that was actually loaded. Any other result, an empty first
                            // page too, rebuilds the table cells.
                            --currentPager;//还原页码
                        }else{
                            refreshAdapter();
                        }
                    }
                } catch (Exception e) {
                    // A parse or mapping error steps a later page back so the next scroll asks for
                    // the same page again; page 1 stays at 1.
                    e.printStackTrace();
                    //还原页码
                    if (currentPager > 1)
                        --currentPager;
                    isLoading = false;
                    Mydialog.Dismiss();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }

    /**
     * Flattens rows by columns into table cells, row-major: cell i belongs to plant i / cols and
     * shows column mShowCol[i % cols]. With 3 columns and 2 plants there are 6 cells, and cell 4
     * is plant 1 with column mShowCol[1]. The column count comes from mSortTitle, so it must match
     * mShowCol's length, as initSortString ensures.
     */
    private void refreshAdapter() {
        int cols = mSortTitle.size();////列标头
        int rows =  mPlantList.size();//行(总条数)

        int count = cols*rows;//总条目
        List<ServerPlantTableListBean> newList = new ArrayList<>();
        for (int i=0;i<count;i++){
            ServerPlantTableListBean newBean = new ServerPlantTableListBean();
            newBean.setPlant(mPlantList.get(i/cols));
            newBean.setColCount(cols);
            int showColnum = i%cols;
            // The column's title is stored with each cell, so the table adapter can label a cell
            // without looking at the header list.
            int beanColnum = mShowCol[showColnum];
            newBean.setColNum(beanColnum);
            newBean.setColTitle(showColTolPlant[beanColnum]);
            newList.add(newBean);
        }

        // The grid span count set elsewhere must equal cols, or cells would wrap into the wrong
        // rows.
        tableAdaper.replaceData(newList);//table

    }

    /**
     * One handler for two views: the view-switch control and the search bar.
     */
    @OnClick({R.id.fragment,R.id.llSearch})
    public void DetailAndTable(View v){
        switch (v.getId()){
            // Swaps which list is visible and which icon is shown. INVISIBLE keeps the hidden
            // list's layout space. Both branches reset lastVisiblePosition and set direction to
            // -1, so the newly shown list does not page or move the app bar because of the other
            // list's scroll state.
            case R.id.fragment:
                if (isTable){
                    ivDetail.setVisibility(View.VISIBLE);
                    ivTable.setVisibility(View.INVISIBLE);
                    isTable = false;
                    llTableGroup.setVisibility(View.INVISIBLE);
                    rvDetail.setVisibility(View.VISIBLE);
                    lastVisiblePosition = 0;
                    direction = -1;
                }else {
                    ivTable.setVisibility(View.VISIBLE);
                    ivDetail.setVisibility(View.INVISIBLE);
                    isTable = true;
                    llTableGroup.setVisibility(View.VISIBLE);
                    rvDetail.setVisibility(View.INVISIBLE);
                    lastVisiblePosition = 0;
                    direction = -1;

                }
                break;
            // Passes the current filters so the search screen can show them; the reply comes back
            // through onActivityResult with request code 1.
            case R.id.llSearch:
                Intent intent = new Intent(getActivity(), ServerPlantSearchActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("plantName", mPlantName);
                intent.putExtra("nominalPower", mPower);
                startActivityForResult(intent, 1);
                break;
        }
    }
    /**
     * The detail adapter is bound to mPlantList itself, not a copy, which is why getData and the
     * delete path only notify it.
     */
    private void initRvDetail() {
        mDetailLayoutManager = new LinearLayoutManager(getActivity());
        rvDetail.setLayoutManager(mDetailLayoutManager);
        detailAdapter = new ServerPlantDetailAdapter(mPlantList);
        rvDetail.setAdapter(detailAdapter);
    }

    /**
     * TableList
     */
    private void initRvTable() {
        // Span count is one grid column per sort header, so initRvSort must have run before this;
        // onActivityResult updates it when the shown columns change.
        mGridLayoutManager = new GridLayoutManager(getActivity(), mSortTitle.size());
        rvTable.setLayoutManager(mGridLayoutManager);
        tableAdaper = new ServerPlantListAdapter(mTableList);
        rvTable.setAdapter(tableAdaper);
    }

    /**
     * 表标题栏
     */
    private void initRvTitle() {
        // Horizontal title strip for the table, using its own list and adapter, separate from the
        // sort headers.
        mTitleManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvTitle.setLayoutManager(mTitleManager);
        mTitleAdapter = new ServerSortAdapter(R.layout.server_sort_item, mTitleList);
        mRvTitle.setAdapter(mTitleAdapter);

        // Built before the table adapter, so titles come from mShowCol as it stands after
        // initString.
        initTableTitleString();//初始化title

    }
    /**
     * 筛选表
     */
    private void initRvSort() {
        // Horizontal sort header strip with a gray item layout; its items are the beans in
        // mSortTitle.
        mSortManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        mRvSort.setLayoutManager(mSortManager);
        mSortAdapter = new ServerSortAdapter(R.layout.server_sort_item_graybg, mSortTitle);
        mRvSort.setAdapter(mSortAdapter);
        // Must run after mSortAdapter is assigned, because initSortString notifies it.
        initSortString();//初始化筛选
    }

    /**
     * 设置筛选的title
     */
    private void initSortString() {
        // Rebuilds mSortTitle in place from mShowCol: sortable columns get order 1, defaultColNum
        // gets order 2, and any other column keeps the bean's initial order. With the default
        // columns, 0 is not sortable and 4 becomes 2. Type 1 marks these as sort headers.
        mSortTitle.clear();
        for (int i=0;i<mShowCol.length;i++){
            ServerPlantSortBean bean = new ServerPlantSortBean();
            for (int j=0;j<mSortCol.length;j++){
                if (mShowCol[i] == mSortCol[j]){
                    bean.setOrder(1);
                    break;
                }
            }
            if (mShowCol[i] == defaultColNum)
                bean.setOrder(2);
            bean.setColNum(mShowCol[i]);
            bean.setText(showColTolPlant[mShowCol[i]]);
            bean.setType(1);
            mSortTitle.add(bean);
            mSortAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置表格的title
     */
    private void initTableTitleString() {
        // Same header rules as initSortString but into a fresh list with type 2 for the table
        // title strip; the adapter receives the list on every pass, and the last pass holds all
        // columns.
        List<ServerPlantSortBean> tableTitleList = new ArrayList<>();
        for (int i=0;i<mShowCol.length;i++){
            ServerPlantSortBean bean = new ServerPlantSortBean();
            for (int j=0;j<mSortCol.length;j++){
                if (mShowCol[i] == mSortCol[j]){
                    bean.setOrder(1);
                    break;
                }
            }
            if (mShowCol[i] == defaultColNum)
                bean.setOrder(2);
            bean.setColNum(mShowCol[i]);
            bean.setText(showColTolPlant[mShowCol[i]]);
            bean.setType(2);
            tableTitleList.add(bean);
            mTitleAdapter.replaceData(tableTitleList);
        }
    }

    /**
     * Sets the header title and makes the right icon open the action popup anchored to that icon.
     */
    private void initHeaderView() {
        TextView tvTitle = headerView.findViewById(R.id.tvTitle);
        tvTitle.setText(getString(R.string.电站列表));
        ImageView iv = headerView.findViewById(R.id.ivRight);
        iv.setImageResource(R.drawable.add_plant);
        iv.setOnClickListener(v -> rightDialog(v));
    }

    /**
     * Creates the popup on the first call only; its list reads mRightList, so the menu entries are
     * fixed after initString. Each tap dismisses the popup before running the action for that
     * position.
     */
    private void rightDialog(View v) {
        if (mPopupWindow == null) {
            mPopupWindow = new CustomBasePopupWindow(getActivity(), R.layout.item_oss_serverlist, ViewGroup.LayoutParams.WRAP_CONTENT,true) {
                @Override
                public void init() {
                    mRightRecycler = mPopView.findViewById(R.id.recycleView);
                    mRightRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
                    mRightAdapter = new RightListAdapter(R.layout.item_oss_right_list, mRightList);
                    mRightRecycler.setAdapter(mRightAdapter);
                    mRightAdapter.setOnItemClickListener((adapter, view, position) -> {
                        mPopupWindow.dismiss();
                        switch (position){
                            case 0:
                                addParams();
                                break;
                            case 1:
                                toddplant();
                                break;
                            case 2:
                                new CircleDialog.Builder(getActivity())
                                        .setGravity(Gravity.CENTER)
                                        .setWidth(0.7f)
                                        .setTitle(getString(R.string.m534选择进入方式))
                                        .setItems(swithModes, (parent, itemView, mode, id) -> {
                                            //提醒
                                            MyControl.circlerDialog(getActivity(),swithModeNotes[mode],-1,()->{
                                                // The entry mode is saved only after both
                                                // confirmations, stored as the chosen index in text
                                                // form ("0" for plant list first, "1" for device
                                                // list first), and the second message says it
                                                // applies after logging in again.
                                                MyControl.circlerDialog(getActivity(),getString(R.string.m537重新登录后生效),-1,()->{
                                                    SharedPreferencesUnit.getInstance(getActivity()).put("priority_device_or_plant", String.valueOf(mode));
                                                });
                                            });

                                        })
                                        .setNegative(getString(R.string.all_no), null)
                                        .show();
                                break;
                            default:
                                break;
                        }
                    });
                }
            };
        }
        mPopupWindow.showAsDowm(v);
    }

    /**
     * When Cons.isflag is set, only a message is shown and no add-plant screen opens.
     */
    private void toddplant() {
        if(Cons.isflag){
            T.make(R.string.all_experience,getActivity());
        }else{
            startActivity(new Intent(getActivity(),AddPlantActivity.class));
        }
    }
    /**
     * Opens the parameter screen with the current column array so it can show the present
     * selection.
     */
    private void addParams() {
        //展示后台电站管理列表
        ServerParamActivity.actionStartResult(this, 6, mShowCol,2);
    }

    /**
     * Holds RECYCLERVEIW_SCROLL_DIRECTION_UP, RECYCLERVEIW_SCROLL_DIRECTION_DOWN or -1; written by
     * onOffsetChanged and the view switch, read by the scroll listeners.
     */
    private int direction ;
    /**
     * Wires app bar offsets, paging and app bar snapping for both lists, sort header taps, and tap
     * and long-press on rows in both lists.
     */
    private void initListners() {
        mAppBarLayout.addOnOffsetChangedListener(this);

        // Table paging: when scrolling stops, no request is running and the last visible cell is
        // the last cell, the next page is requested if the server reported more pages.
        rvTable.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//如果SCROLL_STATE_IDLE = 0;//停止期间
                    if (!isLoading){//是否加载中
                        // 判断是否滚动到底部
                        if (mGridLayoutManager.getChildCount() > 0) {
                            //加载更多功能的代码
                            // 当屏幕停止滚动，加载下一页数据
                            if (lastVisiblePosition + 1 >= mGridLayoutManager.getItemCount() && currentPager < totalPager) {
                                // The counter is raised before the request; getData then replaces
                                // it with the server's page or steps it back on failure.
                                currentPager ++ ;
                                getData(currentPager, getPagerSize, order);
                            }
                        }
                        //如果滚动方向1，并且 显示出的首个条目0
                        int firstItem = mGridLayoutManager.findFirstVisibleItemPosition();

                        // Table snapping: at the first cell, a downward direction expands the app
                        // bar and an upward direction collapses it, both animated.
                        if (direction == RECYCLERVEIW_SCROLL_DIRECTION_DOWN && firstItem == 0){//100%展开
                            mAppBarLayout.setExpanded(true,true);
                        }

                        if (direction == RECYCLERVEIW_SCROLL_DIRECTION_UP && firstItem == 0){//100%折叠
                            mAppBarLayout.setExpanded(false,true);
                        }

                    }

                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Record the last visible cell on every scroll, so the idle check compares against
                // the latest position.
                super.onScrolled(recyclerView, dx, dy);
                //dx 向右为正
                //dy 向下为正
                lastVisiblePosition = mGridLayoutManager.findLastVisibleItemPosition();// 获取最后一个可见view的位置
            }
        });

        // Detail list paging, the same as the table but counted in plant rows instead of cells.
        rvDetail.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {//如果SCROLL_STATE_IDLE = 0;//停止期间
                    if (!isLoading) {
                        if (mDetailLayoutManager.getChildCount() > 0) {
                            //加载更多功能的代码
                            // 当屏幕停止滚动，加载下一页数据
                            if (lastVisiblePosition + 1 >= mDetailLayoutManager.getItemCount() && currentPager < totalPager) {
                                currentPager ++ ;
                                getData(currentPager, getPagerSize, order);
                            }
                        }
                        //如果滚动方向1，并且 显示出的首个条目0
                        int firstItem = mDetailLayoutManager.findFirstVisibleItemPosition();
                        if (direction == RECYCLERVEIW_SCROLL_DIRECTION_DOWN && firstItem == 0) {//100%展开
                            mAppBarLayout.setExpanded(true, true);
                        }

                        // In the detail list the bar collapses on an upward direction only when
                        // the first visible row is past the top, unlike the table listener, which
                        // checks for row 0.
                        if (direction == RECYCLERVEIW_SCROLL_DIRECTION_UP && firstItem > 0) {//100%折叠
                            mAppBarLayout.setExpanded(false, true);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //dx 向右为正
                //dy 向下为正
                lastVisiblePosition = mDetailLayoutManager.findLastVisibleItemPosition();// 获取最后一个可见view的位置
            }
        });

        // Maps a tapped header to a server sort code and toggles its state. Codes pair up per
        // column: state 2 picks the even code, other states the odd one, so build date gives 2 or
        // 1 and total income 16 or 15. The new state is 3 after state 2 and 2 otherwise, so taps
        // alternate: the default date header in state 2 sends 2 and becomes 3, then sends 1 and
        // becomes 2.
        mSortAdapter.setOnItemClickListener((adapter, view, position) -> {
                if (position < mSortAdapter.getItemCount()) {//点击范围
                    ServerPlantSortBean item = mSortAdapter.getItem(position);
                    int colNum = item.getColNum();
                    int sortType = item.getOrder();//排序类型

                    int myOrder = -1;
                    switch (colNum) {
                        case 4:// 建站日期
                            if (sortType == 2)
                                myOrder = 2;
                            else
                                myOrder = 1;
                            break;
                        case 5:// 设备数量
                            if (sortType == 2)
                                myOrder =  4;
                            else
                                myOrder =  3;
                            break;
                        case 6:// 当前功率
                            if (sortType == 2)
                                myOrder =  8;
                            else
                                myOrder =  7;
                            break;
                        case 7:// 总功率
                            if (sortType == 2)
                                myOrder = 6;
                            else
                                myOrder = 5;
                            break;
                        case 8:// 今日发电
                            if (sortType == 2)
                                myOrder = 10;
                            else
                                myOrder = 9;
                            break;
                        case 9:// 累计发电
                            if (sortType == 2)
                                myOrder = 14;
                            else
                                myOrder = 13;
                            break;
                        case 10: //今日收益
                            if (sortType == 2)
                                myOrder = 12;
                            else
                                myOrder = 11;
                            break;
                        case 11: //总收益
                            if (sortType == 2)
                                myOrder = 16;
                            else
                                myOrder = 15;
                            break;
                        default:
                            break;
                    }
                    // sortType now holds the state the tapped header will show, not the one used
                    // to pick the code above.
                    if (sortType == 2)
                        sortType = 3;
                    else
                        sortType = 2;

                    // Columns with no mapping, such as column 0, leave myOrder at -1 and the tap
                    // has no effect.
                    if (myOrder != -1) {
                        //先重置赋值
                        for (ServerPlantSortBean bean : mSortAdapter.getData()) {
                            // Headers with a non-zero state go back to 1 so only the tapped header
                            // shows an active state; headers at 0 keep 0.
                            if (bean.getOrder() != 0)
                                bean.setOrder(1);
                        }
                        item.setOrder(sortType);
                        mSortAdapter.notifyDataSetChanged();

                        order = myOrder;
                        currentPager = 1;//当前页改为第一页

                        // Rows and cells are cleared and both adapters notified before the
                        // request, so the old order is not shown while page 1 of the new order
                        // loads.
                        mPlantList.clear();
                        mTableList.clear();
                        detailAdapter.notifyDataSetChanged();
                        tableAdaper.notifyDataSetChanged();

                        getData(currentPager, getPagerSize, order);
                    }
                }
        });

        // A table cell maps to its plant through the stored bean, so a tap on any column of a row
        // opens that plant.
        tableAdaper.setOnItemClickListener((adapter, view, position) -> {
                ServerPlantTableListBean bean = mTableList.get(position);
                ServerPlantListBean.Plant plant = bean.getPlant();
                if (plant != null) {
                    int pId = plant.getId();
                    showF1V2(pId);
                }

        });

        // Long-press offers edit, delete or cancel for the plant behind the cell; returning true
        // consumes the event so the tap listener does not also fire.
        tableAdaper.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ServerPlantTableListBean bean = mTableList.get(position);
                ServerPlantListBean.Plant plant = bean.getPlant();
                if (plant != null) {
                    int pId = plant.getId();
                    new CircleDialog.Builder(getActivity())
                            .setWidth(0.75f)
                            .setTitle(getString(R.string.m511电站管理))
                            .setGravity(Gravity.CENTER)
                            .setItems(new String[]{getString(R.string.m522编辑电站), getString(R.string.m523删除电站), getString(R.string.all_no)}, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    // When Cons.isflag is set, edit and delete are refused with a
                                    // message; cancel at position 2 does nothing either way.
                                    if (Cons.isflag)
                                        T.make(R.string.all_experience,getActivity());
                                    else {
                                        if (position == 0) {
                                            //编辑
                                            editPlant(String.valueOf(pId));
                                        } else if (position == 1) {
                                            //删除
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

        // Detail rows index mPlantList directly, since the detail adapter is bound to that list.
        detailAdapter.setOnItemClickListener((adapter, view, position) -> {
                ServerPlantListBean.Plant plant = mPlantList.get(position);
                if (plant != null){
                    int pId = plant.getId();
                    showF1V2(pId);
                }
        });

        // Same edit, delete or cancel menu as the table, reached from a detail row.
        detailAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ServerPlantListBean.Plant plant = mPlantList.get(position);
                if (plant != null){
                    int pId = plant.getId();
                    new CircleDialog.Builder(getActivity())
                            .setWidth(0.75f)
                            .setTitle(getString(R.string.m511电站管理))
                            .setGravity(Gravity.CENTER)
                            .setItems(new String[]{getString(R.string.m522编辑电站),getString(R.string.m523删除电站),getString(R.string.all_no)}, new AdapterView.OnItemClickListener() {
                                @Override
                                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                                    if (Cons.isflag)
                                        T.make(R.string.all_experience,getActivity());
                                    else{
                                        if (position == 0){
                                            //编辑
                                            editPlant(String.valueOf(pId));
                                        }else if(position == 1){
                                            //删除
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
     * Raises the refresh flag before leaving, so onResume reloads page 1 when the user comes back
     * from the editor.
     */
    private void editPlant(String pId) {
        Constant.isRefreshServerPlantList = true;
        Intent intent = new Intent(getActivity(), ServerPlantEditorActivity.class);
        intent.putExtra("pId",pId);
        startActivity(intent);
    }

    /**
     * Fills the header totals from the page response; income is shown as today/total in one field,
     * matching the label set in initString.
     */
    private void setPlantAlldata(ServerPlantListBean plantListBean) {
        /*累计发电*/
        mTvEtotal.setText(String.valueOf(plantListBean.getUsereTotal()));
        nTvCurrentNum.setText(String.valueOf(plantListBean.getPlantNum()));
        /*今日发电*/
        mTvEtoday.setText(String.valueOf(plantListBean.getUsereToday()));

        /*当前功率*/
        mTvCurrentPac.setText(String.valueOf(plantListBean.getUsercurrentPac()));

        /*装机功率*/
        mTvNominalPower.setText(String.valueOf(plantListBean.getUsernominalPower()));

        /*今日收益*/
        mTvEtodayMoney.setText(String.format("%s/%s", String.valueOf(plantListBean.getUsereTodayMoney()), String.valueOf(plantListBean.getUsereTotalMoney())));
        mTvMoneyUnit.setText(plantListBean.getMoneyUnitText());
    }

    //电站信息LL   f1v2
    private void showF1V2(int plantId) {
        // The host activity must be MainActivity; the chosen plant id is stored on it before it
        // switches to the plant detail screen.
        MainActivity main = (MainActivity) getActivity();
        main.mPlantId = String.valueOf(plantId);
        Constant.FRAGMENT_IS_PLANT = false;
        main.showF1V2();

    }

    /**
     * 删除电站
     */
    private void deletPlant(final int pId) {
        // An id of -1 is treated as no plant, so no dialog is shown.
        if (pId != -1){
            new CircleDialog.Builder(getActivity())
                    .setWidth(0.75f)
                    .setTitle(getString(R.string.m190警告))
                    .setText(getString(R.string.m523删除电站))
                    .setGravity(Gravity.CENTER)
                    .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            Mydialog.Show(getActivity());
                            // Sends the delete request only after the user confirms in the warning
                            // dialog.
                            PostUtil.post(new Urlsutil().deletePlant, new PostUtil.postListener() {
                                @Override
                                public void Params(Map<String, String> params) {
                                    params.put("plantId",String.valueOf(pId));

                                }

                                @Override
                                public void success(String json) {
                                    Mydialog.Dismiss();
                                    try {
                                        JSONObject jsonObject = new JSONObject(json);
                                        int result = jsonObject.getInt("result");
                                        // Result 1 means success; any other value is shown as a
                                        // failure and the list stays as it is.
                                        if (result == 1){
                                            OssUtils.showOssToast(getActivity(),getString(R.string.all_success),result);

                                            // Setting the flag makes onResume reload the list and
                                            // refresh the cached plant list when this screen is
                                            // shown again.
                                            Constant.isRefreshServerPlantList = true;
                                            // Removes the deleted plant from the loaded rows, so
                                            // the list updates without another request.
                                            for (int i = 0; i < mPlantList.size(); i++) {
                                                int id = mPlantList.get(i).getId();
                                                if (pId == id){//找到当前要删除的集合下标
                                                    mPlantList.remove(i);
                                                    detailAdapter.notifyDataSetChanged();
                                                }
                                            }

                                            // Table cells are rebuilt from the remaining rows so
                                            // the grid matches the detail list.
                                            refreshAdapter();

                                        }else{
                                            OssUtils.showOssToast(getActivity(),getString(R.string.all_failed),result);
                                        }

                                    } catch (Exception e) {
                                        Mydialog.Dismiss();
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void LoginError(String str) {

                                }
                            });
                        }
                    })
                    .setNegative(getString(R.string.all_no), null)
                    .show();

        }

    }

    /**
     * Request code 1 is the search screen and 2 is the column picker; each resets to page 1 and
     * reloads with the current sort code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Missing or empty filters become empty strings so the request never carries null
        // parameters.
        if (data != null && requestCode == 1) {
            mPlantName = data.getStringExtra("plantName");
            mPower = data.getStringExtra("nominalPower");
            if (TextUtils.isEmpty(mPlantName)) mPlantName = "";
            if (TextUtils.isEmpty(mPower)) mPower = "";
            mPlantList.clear();
            mTableList.clear();
            detailAdapter.notifyDataSetChanged();
            tableAdaper.notifyDataSetChanged();
            currentPager = 1;
            getData(currentPager, getPagerSize, order);
        }
        //修改返回
        if (resultCode == Activity.RESULT_OK && requestCode == 2){
            // The picker's columns leave out column 0; it is added at the front, so {6,7} becomes
            // {0,6,7} and the table gets 3 columns.
            int[] myShowCol = data.getIntArrayExtra("showCols");
            mShowCol = new int[myShowCol.length+1];
            mShowCol[0] = 0;
            for (int i=0;i<myShowCol.length;i++)
                mShowCol[i+1] = myShowCol[i];

            // Both header lists are rebuilt from the new columns, and the grid span count follows
            // mShowCol's new length so that refreshAdapter's cell layout lines up.
            initSortString();//修改listString

            initTableTitleString();//修改title
            //重置适配器
            //table
            mTableList.clear();
            tableAdaper.notifyDataSetChanged();

            //table
            mGridLayoutManager.setSpanCount(mShowCol.length);

            // Loading page 1 clears mPlantList in getData, so rows from the old column layout are
            // replaced.
            currentPager = 1;//当前页改为第一页

            getData(currentPager,getPagerSize,order);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * Releases the ButterKnife bindings made in onCreateView once the view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    /**
     * Tracks the app bar as expanded (offset 0), collapsed (offset at least the full scroll range)
     * or in between. Direction is set only on the first move from a settled state into the middle:
     * leaving collapsed means down, leaving expanded means up, and later middle offsets keep it.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        if (verticalOffset == 0) {
            mState = AppBarLayoutState.EXPANDED;
        } else if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
            mState = AppBarLayoutState.COLLAPSED;
        } else {
            if (mState != AppBarLayoutState.INTERNEDIATE){
                if(mState == AppBarLayoutState.COLLAPSED){
                    //如果状态是折叠状态变为中间状态，说明是从折叠状态向下滑动
                    direction = RECYCLERVEIW_SCROLL_DIRECTION_DOWN;
                }else if(mState == AppBarLayoutState.EXPANDED){
                    //从展开状态变为中间状态，说明是向上滑动
                    direction = RECYCLERVEIW_SCROLL_DIRECTION_UP;
                }
            }
            mState = AppBarLayoutState.INTERNEDIATE;
        }
    }

    /**
     * The three app bar positions that onOffsetChanged tracks; only a change from EXPANDED or
     * COLLAPSED into INTERNEDIATE sets direction.
     */
    private enum AppBarLayoutState {
        EXPANDED,
        COLLAPSED,
        INTERNEDIATE
    }
}
