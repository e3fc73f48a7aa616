/*
 * Lets the user build a list of order receivers, either individual engineers or a single company,
 * and returns it to the caller. On creation it fetches engineer data from the server and shows a
 * two-column grid whose last item is an "add" placeholder of type 1. Tapping that placeholder, or
 * the search icon, opens OssSelectReceiverActivity; the chosen bean comes back through
 * onActivityResult into addDate. mType, switched by the radio group, decides which backing list
 * (mEngineers or mCompanys) the adapter shows. Pressing OK puts the selection in the result intent
 * under "ENGINEER_BEAN" and finishes.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssOrderReceiverAdapter;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.PostUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OssOrderReceiverActivity extends DemoBase implements RadioGroup.OnCheckedChangeListener {

    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.radioGroup0_rb1)
    RadioButton mRadioGroup0Rb1;
    @BindView(R.id.radioGroup0_rb2)
    RadioButton mRadioGroup0Rb2;
    @BindView(R.id.radioGroup0)
    RadioGroup mRadioGroup0;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.btnOK)
    Button mBtnOK;
    /**
     * mList only seeds the adapter. After that, the adapter's content is replaced with mEngineers
     * or mCompanys.
     */
    private List<OssEngineerBean> mList;
    /**
     * Engineer data from the server. It stays null until obtainEngineers succeeds with result 1,
     * and jumpSelectReceiver refuses to open the picker while it is null.
     */
    private OssEngineerListBean.Engineers mData;
    private OssOrderReceiverAdapter mAdapter;

    /**
     * Role of the signed-in user, read in initView. Roles 1, 2 and 3 reveal the type radio group,
     * and role 31 changes the placeholder's engineer type.
     */
    private int mRole;
    /**
     * 0 selects individual engineers and 1 selects a company. It defaults to 0 and changes only in
     * onCheckedChanged.
     */
    private int mType;
    /**
     * Pairs the picker's result with this request in onActivityResult.
     */
    private final int REQUEST_CODE = 1001;
    private String note_select_engineer="请选择接收人";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_order_receiver);
        // Views are bound before initView reads them. initView runs before initRecyclerView
        // because mRole must already be set when addDate chooses the placeholder's engineer type.
        ButterKnife.bind(this);
        initView();
        initRecyclerView();
        initListener();
        // The request completes asynchronously, so the grid appears before mData is set. A tap on
        // the placeholder before success shows the failure dialog.
        obtainEngineers();
    }

    private void obtainEngineers() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssEngineerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Requests engineers with role 30, whatever the signed-in user's own role is.
                params.put("role", "30");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // Only result 1 counts as success; any other code shows the server's msg
                    // through showOssToast. A parse failure is only printed. In both failure cases
                    // mData stays null.
                    if (result == 1) {
                        Gson gson = new Gson();
                        OssEngineerListBean engineerList = gson.fromJson(json, OssEngineerListBean.class);
                        mData = engineerList.getObj();
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void LoginError(String error) {

            }
        });
    }


    private void initRecyclerView() {
        mList = new ArrayList<>();
        mAdapter = new OssOrderReceiverAdapter(mList);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this,2));
        mRecyclerView.setAdapter(mAdapter);
        // mType is still 0 here, so this call adds the engineer "add" placeholder to mEngineers.
        addDate(null);
    }


    /**
     * In engineer mode, addDate keeps the placeholder as the last item and inserts real beans
     * before it. In company mode it keeps one slot, which the chosen company overwrites. Called
     * with null, it only makes sure the placeholder exists and refreshes the adapter.
     */
    private void addDate(OssEngineerBean ossEngineerBean) {

        // A new placeholder is built on every call but is added only when the current list is
        // empty.
        OssEngineerBean lastBean = new OssEngineerBean();
        lastBean.setType(1);
        if (mType == 0) {
            lastBean.setName(getString(R.string.DataloggersAct_add));

            // Example: with [A, add], a new bean B is inserted at index size-1 = 1, giving [A, B,
            // add].
            if (mEngineers.size() == 0) {
                // Role 31 gets engineer type 1 and every other role gets 0. jumpSelectReceiver
                // passes this type on to the picker.
                if (mRole == 31) {
                    lastBean.setEngineerType(1);
                } else {
                    lastBean.setEngineerType(0);
                }
                mEngineers.add(lastBean);
            } else {
                if (ossEngineerBean != null) {
                    mEngineers.add(mEngineers.size()-1,ossEngineerBean);
                }
            }
            mAdapter.replaceData(mEngineers);
        } else if (mType == 1) {
            lastBean.setCompanyName(getString(R.string.DataloggersAct_add));


            // Company mode holds at most one item. It starts as a placeholder with engineer type
            // 2, and index 0 is overwritten by each chosen company, so a new choice replaces the
            // previous one.
            if (mCompanys.size() == 0) {
                lastBean.setEngineerType(2);
                mCompanys.add(lastBean);

            } else {
                if (ossEngineerBean != null) {
                    mCompanys.set(0, ossEngineerBean);
                }
            }
            mAdapter.replaceData(mCompanys);
        }


    }

    private void initListener() {
        mRadioGroup0.setOnCheckedChangeListener(this);
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                // The adapter position is used directly as the index into the backing list.
                case R.id.flCancel:
                    if (mType == 0) {
                        mEngineers.remove(position);
                        mAdapter.remove(position);
                    } else {
                        mCompanys.remove(position);
                        mAdapter.remove(position);
                        // Removing the only company leaves the list empty, so addDate(null) puts
                        // the placeholder back.
                        addDate(null);
                    }

                    break;
            }
        });
        // Every item tap goes to jumpSelectReceiver, which acts only on placeholder items.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            jumpSelectReceiver(0, position);


        });
    }

    /**
     * 跳转选择接收人
     *
     * @param type     类型 普通点击还是搜索
     * @param position
     */
    private void jumpSelectReceiver(int type, int position) {
        // Positions outside the adapter, for example when it is empty, are ignored.
        if (position >= 0 && position <= mAdapter.getItemCount() - 1) {
            OssEngineerBean item = mAdapter.getItem(position);
            // Type 1 marks the "add" placeholder; taps on chosen receivers do nothing.
            if (item.getType() == 1) {
                if (mData == null) {
                    OssUtils.showOssDialog(this, "获取接收人失败,请重新进入此页面！", -1, true, null);
                } else {
                    String search = "";
                    // Type 1 (the search icon) passes the title field's text as the initial
                    // search. A normal tap passes an empty string.
                    if (type == 1) {
                        search = String.valueOf(mEtTitle.getText());
                    }
                    OssSelectReceiverActivity.jumpActForResult(this, item.getEngineerType(), mData, search, REQUEST_CODE);
                }
            }
        }
    }


    private void initView() {
        mIvLeft.setImageResource(R.drawable.back);
        mIvRight.setImageResource(R.drawable.icon_search_oss);
        mRole = Cons.ossUserBean.getRole();
        // Only roles 1, 2 and 3 see the radio group. For other roles mType stays 0, so only
        // engineers can be chosen.
        if (mRole == 1 || mRole == 2 || mRole == 3) {
            MyUtils.showAllView(mRadioGroup0);
        }
        mEtTitle.setHint(R.string.all_import);
    }

    /**
     * Kept as separate lists so that switching the radio group preserves each mode's selection.
     * Field initializers run before onCreate, so both lists already exist when addDate first uses
     * them.
     */
    private List<OssEngineerBean> mEngineers = new ArrayList<>();
    private List<OssEngineerBean> mCompanys = new ArrayList<>();

    @OnClick({R.id.ivLeft, R.id.ivRight, R.id.btnOK})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft://返回
                finish();
                break;
            case R.id.ivRight://右标题栏

                // Targets the last item, which is the placeholder whenever one is present, so
                // search opens the picker the same way tapping "add" does.
                jumpSelectReceiver(1, mAdapter.getItemCount() - 1);
                break;
            case R.id.btnOK:
                int size = mAdapter.getItemCount();
                // In engineer mode the last item is the placeholder, so a size of 1 means nothing
                // was chosen. Example: 3 items give a result of 2 engineers after index size-1 is
                // removed.
                if (mType == 0) {
                    //个人类型 取决于角色
                    if (size <= 1) {
                        toast(note_select_engineer);
                        return;
                    }
                    ArrayList<OssEngineerBean> list = new ArrayList<>();
                    list.addAll(mAdapter.getData());
                    list.remove(size - 1);
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("ENGINEER_BEAN", list);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    //公司 只可以选择一个
                    ArrayList<OssEngineerBean> list = new ArrayList<>();
                    // In company mode, a first item of type 1 is still the placeholder, meaning no
                    // company was picked. Otherwise the single-item list is returned.
                    list.addAll(mAdapter.getData());
                    if (list != null && list.size() > 0) {
                        OssEngineerBean item = mAdapter.getItem(0);
                        int type = item.getType();
                        if (type == 1) {
                            toast(note_select_engineer);
                            return;
                        }
                        Intent intent = new Intent();
                        intent.putParcelableArrayListExtra("ENGINEER_BEAN", list);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.radioGroup0_rb1:
                // Switching back to engineers just re-shows mEngineers, whose placeholder already
                // exists from initRecyclerView.
                mType = 0;
                mAdapter.replaceData(mEngineers);
                break;
            case R.id.radioGroup0_rb2:
                mType = 1;
                // addDate(null) creates the company placeholder on the first switch and only
                // refreshes the adapter after that.
                addDate(null);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results for other requests, non-OK results and a null intent are all ignored.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            OssEngineerBean addBean = data.getParcelableExtra("ENGINEER_BEAN");
            if (mType == 0) {
                // In engineer mode, a bean whose id equals that of any item in the adapter list is
                // dropped, so the same engineer is not added twice. The placeholder is included in
                // this scan.
                boolean hasRepeat = false;
                List<OssEngineerBean> list = mAdapter.getData();
                for (OssEngineerBean bean : list) {
                   if (addBean.getId() == bean.getId()) {
                        hasRepeat = true;
                        break;
                    }
                }
               if (!hasRepeat) {
                    addDate(addBean);
                }
            }else {
                // Company mode skips the duplicate check because the new company overwrites the
                // single slot.
                addDate(addBean);
            }
        }
    }

}
