/*
 * Shows one after-sales work order, passed as the parcelable "bean" extra, as a header plus
 * collapsible step sections. initView fills every text from the bean through format strings and
 * lights step icons by status. It runs on create, and again after a successful appraisal, when
 * reload fetches orders filtered by title and swaps in the entry with the same id. onViewClicked
 * handles back, dialling the contact, opening the appraisal screen and toggling sections.
 */
package com.welbedex.shinephone.activity.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.OssGDorKFListAdapter;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后工单详情: 显示 "bean" 的工单, 拨打联系电话, 评价
 */
public class ServerOrderDeticalActivity extends DemoBase {

    /**
     * Request code for the appraisal screen; onActivityResult reloads only for this code with
     * RESULT_OK.
     */
    private static final int REQUEST_APPRAISE = 1;
    /** 区域 groupId 1..9, 同添加工单 */
    private static final String[] GROUPS = {"中国", "欧洲", "亚洲", "泰国", "美洲", "非洲", "澳洲", "英国", "其他"};
    /** 工单类型 serviceType 1..6, 同添加工单 */
    private static final String[] SERVICE_TYPES = {"现场维修", "安装调试", "培训", "巡检", "其他", "整改"};

    /**
     * These views are used without null checks in initView and toggle, so the binding in onCreate
     * must set each of them before initView runs.
     */
    AutoFitTextView mTvTitle;
    ImageView mIvLeft;
    AutoFitTextView mTvRight;
    LinearLayout mHeaderView;
    AutoFitTextView mTvWorkTitle;
    TextView mTvGroupName;
    TextView mTvServiceType;
    TextView mTvHeadGDNumber;
    TextView mTvHeadEngineer;
    TextView mTvContact;
    LinearLayout mLlCallPhone;
    ImageView mIvIcon0;
    View mLineUp01;
    View mLineUp02;
    TextView mTvTitle01;
    ImageView mIvDown0;
    ImageView mIvUp0;
    TextView mTvCustomerName0;
    TextView mTvCustomerPhone0;
    TextView mTvCreateTime;
    TextView mTvNoteContent042;
    TextView mTvDoorTime0;
    TextView mTvRemarks0;
    ImageView mIvIcon1;
    View mLineUp11;
    View mLineUp12;
    TextView mTvTitle11;
    ImageView mIvDown1;
    ImageView mIvUp1;
    ImageView mIvIcon2;
    View mLineUp21;
    View mLineUp22;
    TextView mTvTitle21;
    ImageView mIvDown2;
    ImageView mIvUp2;
    TextView mTvAddress2;
    TextView mTvAppointment2;
    TextView mTvRemarks2;
    ImageView mIvIcon2s2;
    View mLineUp2s21;
    View mLineUp2s22;
    TextView mTvTitle2s21;
    ImageView mIvDown2s2;
    ImageView mIvUp2s2;
    ImageView mIvIcon3;
    View mLineUp31;
    View mLineUp32;
    TextView mTvTitle31;
    ImageView mIvDown3;
    ImageView mIvUp3;
    LinearLayout mLlTable4;
    TextView mTvLocation4;
    TextView mTvFinishTime4;
    TextView mTvFinishStatus4;
    TextView mTvDeviceType4;
    TextView mTvDeviceSn4;
    TextView mTvScore4;
    TextView mTvAppraise4;
    TextView mTvRemarks4;
    Button mBtnAppraise4;
    FrameLayout mFlAppraise4;
    View inContent0;
    View inTitle0;
    View inContent2;
    View inTitle2;
    View inContent3;
    View inTitle3;
    View mLineContent2;
    View mLineContent4;

    /**
     * The order on screen. It is null when the extra is missing; the texts then stay unfilled, and
     * the call and appraise taps do nothing.
     */
    private OssGDQuestionListBean mBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_detical);
        ButterKnife.bind(this);
        mIvLeft.setImageResource(R.drawable.back);
        mIvLeft.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.order_detail);
        // A missing extra gives null here rather than throwing.
        mBean = getIntent().getParcelableExtra("bean");
        if (mBean != null) {
            initView();
        }
    }

    private void initView() {
        OssGDQuestionListBean b = mBean;
        mTvWorkTitle.setText(b.getTitle());
        // groupId and serviceType index the arrays from 1; values out of range show empty text.
        mTvGroupName.setText(name(GROUPS, b.getGroupId()));
        mTvServiceType.setText(name(SERVICE_TYPES, b.getServiceType()));
        show(mTvHeadGDNumber, R.string.order_no, b.getId());
        // Falls back to the engineer's job id when the name is null or empty.
        show(mTvHeadEngineer, R.string.order_engineer, TextUtils.isEmpty(b.getEngineerName()) ? b.getEngineerJobId() : b.getEngineerName());
        mTvContact.setText(b.getContact());

        show(mTvCustomerName0, R.string.order_customer, b.getCustomerName());
        show(mTvCustomerPhone0, R.string.order_phone, b.getContact());
        show(mTvCreateTime, R.string.order_apply_time, b.getApplicationTime());
        show(mTvNoteContent042, R.string.order_provider, b.getAuthorizedServiceProviderName());
        show(mTvDoorTime0, R.string.order_door_time, b.getDoorTime());
        show(mTvRemarks0, R.string.order_remarks, b.getRemarks());
        show(mTvAddress2, R.string.order_address, b.getAddressNo());
        show(mTvAppointment2, R.string.order_appointment, b.getAppointment());
        show(mTvRemarks2, R.string.order_remarks, b.getRemarks());
        show(mTvLocation4, R.string.order_location, b.getLocation());
        show(mTvFinishTime4, R.string.order_finish_time, b.getCompleteTime());
        // The status text comes from OssGDorKFListAdapter.statusText.
        show(mTvFinishStatus4, R.string.order_status, OssGDorKFListAdapter.statusText(this, b.getStatus()));
        show(mTvDeviceType4, R.string.order_device_type, b.getDeviceType());
        show(mTvDeviceSn4, R.string.order_device_sn, b.getDeviceSn());
        // A score of 0 or below shows as blank rather than as a number.
        show(mTvScore4, R.string.order_score, b.getScore() > 0 ? String.valueOf(b.getScore()) : "");
        show(mTvAppraise4, R.string.order_appraise, b.getProposal());
        show(mTvRemarks4, R.string.order_remarks, b.getServiceRemarks());

        // 已到达的步骤亮起
        ImageView[] icons = {mIvIcon0, mIvIcon1, mIvIcon2, mIvIcon2s2, mIvIcon3};
        // Icon i counts as done when status is greater than i. Status 3 lights the first three
        // icons (0, 1 and 2) and leaves 2s2 and 3 pending; status 5 or more lights all five.
        for (int i = 0; i < icons.length; i++) {
            icons[i].setImageResource(b.getStatus() > i ? R.drawable.order_step_done : R.drawable.order_step_todo);
        }
    }

    private static String name(String[] names, int id) {
        // Maps an id starting at 1 to a name. Id 1 gives the first entry, while 0 or 10 give empty
        // text for GROUPS.
        return id >= 1 && id <= names.length ? names[id - 1] : "";
    }

    private void show(TextView tv, int format, Object value) {
        // format is a string resource whose placeholder receives the value. A null value is shown
        // as empty text.
        tv.setText(getString(format, value == null ? "" : value));
    }

    /**
     * Takes a View, so the layout or a binding must route clicks here; ids without a case are
     * ignored.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivLeft:
                finish();
                break;
            case R.id.llCallPhone:
                if (mBean != null) {
                    // ACTION_DIAL opens the dialler with the number filled in, without placing the
                    // call.
                    startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + mBean.getContact())));
                }
                break;
            case R.id.btnAppraise4:
                if (mBean != null) {
                    // Passes the same bean on; the result comes back through onActivityResult
                    // under REQUEST_APPRAISE.
                    startActivityForResult(new Intent(this, ServerOrderAppraiseActivity.class).putExtra("bean", mBean), REQUEST_APPRAISE);
                }
                break;
            case R.id.inTitle0:
                // Only sections 0, 2 and 3 toggle here.
                toggle(inContent0, mIvDown0, mIvUp0);
                break;
            case R.id.inTitle2:
                toggle(inContent2, mIvDown2, mIvUp2);
                break;
            case R.id.inTitle3:
                toggle(inContent3, mIvDown3, mIvUp3);
                break;
            default:
                break;
        }
    }

    /** 展开或收起一步的内容 */
    private static void toggle(View content, ImageView down, ImageView up) {
        // A section counts as closed when it is GONE or INVISIBLE, so the first tap opens it. The
        // arrows swap, so just one of down and up shows.
        boolean open = content.getVisibility() != View.VISIBLE;
        content.setVisibility(open ? View.VISIBLE : View.GONE);
        up.setVisibility(open ? View.VISIBLE : View.GONE);
        down.setVisibility(open ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as a cancelled appraisal, leaves the screen as it is.
        if (requestCode == REQUEST_APPRAISE && resultCode == RESULT_OK) {
            reload();
        }
    }

    /** 评价后按标题重新取这条工单 */
    private void reload() {
        // Asks for page 1 of the work orders filtered by the shown order's title; entries beyond
        // that page are not searched.
        PostUtil.post(OssUrls.postServerWorkOrderPage(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // With no signed-in user an empty serverName is sent.
                params.put("serverName", Cons.userBean == null ? "" : Cons.userBean.getAccountName());
                // Constant values sent as given with each reload request.
                params.put("serverid", "3");
                params.put("status", "-1");
                params.put("workOrderStatus", "-1");
                params.put("page", "1");
                params.put("workOrderType", "-1");
                params.put("title", mBean.getTitle());
            }

            @Override
            public void success(String json) {
                try {
                    // Expects obj.pager.datas in the reply. A missing key throws JSONException,
                    // which is only logged, so the screen keeps its old data.
                    JSONArray datas = new JSONObject(json).getJSONObject("obj").getJSONObject("pager").getJSONArray("datas");
                    for (int i = 0; i < datas.length(); i++) {
                        OssGDQuestionListBean bean = new Gson().fromJson(datas.getJSONObject(i).toString(), OssGDQuestionListBean.class);
                        // Only an entry with the shown order's id replaces mBean and redraws the
                        // screen; if several share it, each redraws in turn and the last wins.
                        if (bean.getId() == mBean.getId()) {
                            mBean = bean;
                            initView();
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Login errors are ignored and the current data stays on screen.
            @Override
            public void LoginError(String str) {
            }
        });
    }
}
