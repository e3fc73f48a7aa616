/*
 * Lists after-sales work orders for the signed-in account, filtered by a status radio group and a
 * search text, with pull-to-refresh and load-more paging. Resume, the search tap, a swipe and a
 * status change all call refreshGD with page 1, while loadData asks for the next page. refreshGD
 * posts the filters, parses the paged JSON reply into the adapter-backed mList, updates the count
 * header and tells MyListView the load is done. currentPageGD and totalPageGD are the paging state
 * shared by loadData and refreshGD.
 */
package com.welbedex.shinephone.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssGDorKFListAdapter;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.MyListView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后工单主界面
 */
public class ServerOrderMainActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener, MyListView.ILoadListener {

    @BindView(R.id.listView)
    MyListView listView;

    /**
     * Backing list handed to the adapter; item clicks read from it with an offset of one because
     * of the list header.
     */
    private List<OssGDQuestionListBean> mList;
    private OssGDorKFListAdapter mAdapter;
    private RadioGroup radioGroupGD;
    private RadioButton radioGroupGD_rb0;
    private RadioButton radioGroupGD_rb1;
    private RadioButton radioGroupGD_rb2;
    private RadioButton radioGroupGD_rb3;
    private RadioButton radioGroupGD_rb4;
    private RadioButton radioGroup3_rb_add01;
    private List<OssGDQuestionListBean> gdList = new ArrayList<OssGDQuestionListBean>();
    /**
     * Status filter sent with every request; -1 is the starting value and matches the rb0 case in
     * onCheckedChanged.
     */
    private int gdStatus = -1;

    @BindView(R.id.swipe_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.etContent)
    EditText etContent;
    private View header_listView;
    private View headerView;
    private TextView tvCount;
    /**
     * Paging state: loadData raises currentPageGD before requesting, and refreshGD overwrites it
     * with the server's offset on success or steps it back by one on failure.
     */
    private int currentPageGD = 1;
    private int totalPageGD = 1;
    private TextView tvHeaderText;
    private int totalGD;
    private String headerText;
    /**
     * Stays empty when Cons.userBean is null at initView time, and is then sent empty as
     * serverName.
     */
    private String mUserName = "";
    /**
     * Sent as the serverid parameter of every order query.
     */
    private int mServerId = 3;
    @BindView(R.id.flSearch)
    FrameLayout flSearch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_main);
        ButterKnife.bind(this);
        // Order matters: initView inflates the list header and finds radioGroupGD, initListView
        // attaches that header, and only then does initListener register on radioGroupGD, which is
        // null before initView.
        initHeaderView();
        initView();
        initListView();
        initListener();
    }

    /**
     * 下拉刷新
     */
    private void initListener() {
        listView.setOnILoadListener(this);
        radioGroupGD.setOnCheckedChangeListener(this);

        // A pull always reloads page 1 with the current search text and status filter.
        swipeRefreshLayout.setOnRefreshListener(() -> refreshGD(etContent.getText().toString().trim(), gdStatus, 1));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            //列表头及列表外的位置不对应数据
            if (position < 1 || position > mList.size()) {
                return;
            }
            Intent intent = new Intent(this, ServerOrderDeticalActivity.class);

            // Position 0 is the header, so the data index is position - 1; tapping position 1
            // opens mList.get(0).
            intent.putExtra("bean", mList.get(position - 1));
            jumpTo(intent, false);
        });

    }


    @OnClick(R.id.flSearch)
    public void flSearch(View v) {
        refreshGD(etContent.getText().toString().trim(), gdStatus, 1);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs after onCreate and each time the screen returns, for example from the add or detail
        // screen, so both the first load and later reloads start here.
        refreshGD(etContent.getText().toString().trim(), gdStatus, 1);
    }

    /**
     * 设置标题
     */
    private void initHeaderView() {
        headerView = findViewById(R.id.headerView);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.m我的工单));

        // The right header icon opens the new-order screen.
        setHeaderImage(headerView, R.drawable.add_shebei, Position.RIGHT, v -> {
            jumpTo(ServerOrderAddActivity.class, false);
        });


    }

    /**
     * 设置个数
     *
     * @param totalNum
     */
    public void setCountText(int totalNum) {
        int count = mAdapter.getCount();
        // Shows loaded rows over the server total; 20 rows loaded of 57 reads "20/57".
        tvCount.setText(count + "/" + totalNum);
    }


    private void initView() {
        if (Cons.userBean != null) {
            mUserName = Cons.userBean.getAccountName();
        }
        // Inflated with listView as parent but not attached, so that initListView can add it with
        // addHeaderView.
        header_listView = LayoutInflater.from(mContext).inflate(R.layout.header_server_order_main, listView, false);

        radioGroupGD_rb0 = header_listView.findViewById(R.id.radioGroup3_rb0);
        radioGroup3_rb_add01 = header_listView.findViewById(R.id.radioGroup3_rb_add01);
        radioGroupGD_rb1 = header_listView.findViewById(R.id.radioGroup3_rb1);
        radioGroupGD_rb2 = header_listView.findViewById(R.id.radioGroup3_rb2);
        radioGroupGD_rb3 = header_listView.findViewById(R.id.radioGroup3_rb3);
        radioGroupGD_rb4 = header_listView.findViewById(R.id.radioGroup3_rb4);
        radioGroupGD = header_listView.findViewById(R.id.radioGroup3);

        tvCount = header_listView.findViewById(R.id.tvCount);
        tvHeaderText = header_listView.findViewById(R.id.tvHeaderText);


        swipeRefreshLayout.setColorSchemeResources(R.color.headerView);

    }


    private void initListView() {
        mList = new ArrayList<>();
        mAdapter = new OssGDorKFListAdapter(mContext, mList);
        listView.addHeaderView(header_listView);
        listView.setAdapter(mAdapter);

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        if (group == radioGroupGD) {
            // Maps the checked button to the status code sent to the server: rb0 -1, rb_add01 1,
            // rb1 2, rb2 3, rb3 4, rb4 5; an unknown id keeps the previous status.
            switch (checkedId) {
                case R.id.radioGroup3_rb0:
                    gdStatus = -1;
                    break;
                case R.id.radioGroup3_rb1:
                    gdStatus = 2;
                    break;
                case R.id.radioGroup3_rb2:
                    gdStatus = 3;
                    break;
                case R.id.radioGroup3_rb3:
                    gdStatus = 4;
                    break;
                case R.id.radioGroup3_rb4:
                    gdStatus = 5;
                    break;
                case R.id.radioGroup3_rb_add01:
                    gdStatus = 1;
                    break;
                default:
                    break;
            }
            refreshGDShowStatus(group, checkedId);
        }
    }

    /**
     * 刷新工单
     *
     * @param group
     * @param checkedId
     */
    private void refreshGDShowStatus(RadioGroup group, @IdRes int checkedId) {
        // Restarts at page 1 because the filter changed.
        refreshGD(etContent.getText().toString().trim(), gdStatus, 1);

        // The header label copies the checked button's text.
        headerText = (((RadioButton) group.findViewById(checkedId)).getText().toString());
        tvHeaderText.setText(headerText);
    }


    private void refreshGD(String title, int status, int page) {
        // The progress dialog is dismissed in success or in LoginError.
        Mydialog.Show(this, "");
        PostUtil.post(OssUrls.postServerWorkOrderPage(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                params.put("serverName", mUserName);
                params.put("serverid", String.valueOf(mServerId));
                params.put("status", String.valueOf(status));
                // The same status value goes out under both status and workOrderStatus.
                params.put("workOrderStatus", String.valueOf(status));
                params.put("page", String.valueOf(page));
                // workOrderType is sent as -1 on every query.
                params.put("workOrderType", "-1");

                params.put("title", title);
            }

            @Override
            public void success(String json) {
                // The spinner and dialog are cleared before parsing, so they stop even if parsing
                // throws.
                swipeRefreshLayout.setRefreshing(false);
                Mydialog.Dismiss();

                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // A result of 1 marks success; any other value comes with a msg that
                    // OssUtils.showOssToast shows together with that code.
                    if (result == 1) {
                        JSONObject obj = jsonObject.getJSONObject("obj");
                        JSONObject pager = obj.getJSONObject("pager");

                        // The server's offset replaces the locally raised page, and pages sets the
                        // limit for the next loadData call.
                        currentPageGD = pager.getInt("offset");
                        totalPageGD = pager.getInt("pages");
                        totalGD = pager.getInt("total");


                        JSONArray array = pager.getJSONArray("datas");
                        List<OssGDQuestionListBean> newList = new ArrayList<>();
                        for (int i = 0, s = array.length(); i < s; i++) {
                            OssGDQuestionListBean bean = new Gson().fromJson(array.getJSONObject(i).toString(), OssGDQuestionListBean.class);
                            // Each parsed row is tagged with type 2 before it reaches the adapter.
                            bean.setType(2);
                            newList.add(bean);
                        }
                        // Page 1 calls addAll with true and later pages with false, which
                        // separates a fresh load from an appended page.
                        if (page == 1) {
                            mAdapter.addAll(newList, true);
                        } else {
                            mAdapter.addAll(newList, false);
                        }
                        setCountText(totalGD);

                        // gdList is refilled as a copy of mList after the adapter is updated.
                        gdList.clear();
                        gdList.addAll(mList);
                        listView.loadFinish();

                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                        listView.loadFinish();
                        // Undo the increment made by loadData so a retry asks for the same page; a
                        // failed page 3 returns the counter to 2, and page 1 is never lowered.
                        if (currentPageGD > 1) {
                            currentPageGD--;
                        }
                    }
                } catch (JSONException e) {
                    // Malformed JSON is handled the same way as a failed page.
                    e.printStackTrace();
                    listView.loadFinish();
                    swipeRefreshLayout.setRefreshing(false);
                    if (currentPageGD > 1) {
                        currentPageGD--;
                    }
                }

            }

            @Override
            public void LoginError(String message) {
                // A login error also rolls the page back and ends both loading indicators.
                Mydialog.Dismiss();
                listView.loadFinish();
                swipeRefreshLayout.setRefreshing(false);
                if (currentPageGD > 1) {
                    currentPageGD--;
                }

            }
        });
    }

    /**
     * 加载更多
     */
    @Override
    public void loadData() {
        // With currentPageGD 2 and totalPageGD 3, page 3 is requested; at 3 of 3 the load-more
        // state just ends.
        if (currentPageGD < totalPageGD) {
            currentPageGD++;
            refreshGD(etContent.getText().toString().trim(), gdStatus, currentPageGD);
        } else {
            listView.loadFinish();
        }
    }

}
