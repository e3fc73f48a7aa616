/*
 * Screen for creating a work order. The user types a title, customer, phone, address and remark,
 * and picks a service type and a region from fixed code tables. Receivers are chosen in
 * OssOrderReceiverActivity, and the request and arrival times come from a date picker chained to a
 * time picker. The choices are kept in fields (mServiceType, mGroupId, mEnginerId, type) that
 * onViewClicked and onActivityResult write and addOrder reads. addOrder checks those fields in a
 * fixed order, picks one of two endpoints from the logged-in user's role, and posts the form
 * through PostUtil. A second receiver path (getEngineerList, showDialogEngineer, appendEngineer)
 * loads engineers from the server into a popup anchored to the receiver row.
 */
package com.welbedex.shinephone.ossactivity;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.ossv3.OssEngineerAdapter;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerListBean;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.CustomBasePopupWindow;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class OssAddOrderActivity extends DemoBase {


    @BindView(R.id.headerView)
    View headerView;
    @BindView(R.id.ivRight)
    ImageView mIvRight;
    @BindView(R.id.relativeLayout1)
    RelativeLayout mRelativeLayout1;
    @BindView(R.id.tvEngineer)
    TextView mTvEngineer;
    @BindView(R.id.llEngineer)
    LinearLayout mLlEngineer;
    @BindView(R.id.etTitle)
    EditText mEtTitle;
    @BindView(R.id.tvType)
    TextView mTvType;
    @BindView(R.id.llType)
    LinearLayout mLlType;
    @BindView(R.id.tvArea)
    TextView mTvArea;
    @BindView(R.id.llArea)
    LinearLayout mLlArea;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.etAddress)
    EditText mEtAddress;
    @BindView(R.id.tvCreateTime)
    TextView mTvCreateTime;
    @BindView(R.id.llCreateTime)
    LinearLayout mLlCreateTime;
    @BindView(R.id.tvFinishTime)
    TextView mTvFinishTime;
    @BindView(R.id.llFinishTime)
    LinearLayout mLlFinishTime;
    @BindView(R.id.etReMark)
    EditText mEtReMark;
    @BindView(R.id.btnCancel)
    Button mBtnCancel;
    @BindView(R.id.btnAdd)
    Button mBtnAdd;
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;
    /**
     * Selected receiver ids, each followed by "_", so ids 12 and 7 give "12_7_". Null or empty
     * means no receiver, which addOrder rejects; the string is sent as workerPd or as id,
     * depending on the endpoint.
     */
    private StringBuilder mEnginerId;
    /**
     * Request code for OssOrderReceiverActivity; onActivityResult only handles results that carry
     * this code.
     */
    private final int REQUEST_CODE = 1001;
    /**
     * -1 means no type has been chosen; the type dialog replaces it with a code from serviceTypes,
     * and addOrder refuses to submit while it is still -1.
     */
    private int mServiceType = -1;
    /**
     * -1 means no region has been chosen; the region dialog stores a code from groupIds, and
     * addOrder blocks submission while it is -1.
     */
    private int mGroupId = -1;
    /**
     * Rows of server code and label, in the same order as groupIdStr, so the dialog's list
     * position indexes both arrays.
     */
    private String[][] groupIds;
    private String[] groupIdStr;
    /**
     * Same code and label pairing for service types, but the codes are not in position order:
     * position 4 holds code 6 and position 5 holds code 5.
     */
    private String[][] serviceTypes;
    private String[] serviceTypeStr;
    /**
     * Buffer for the date-time text built by dialogSetTime; each call replaces it with a new one.
     */
    private StringBuilder sb;
    /**
     * Engineer type of the last bean returned by the receiver screen. A value of 2 makes addOrder
     * send "2" as selectType or type; any other value, including the default 0, sends "1".
     */
    private int type;
    /**
     * Display text for the receivers chosen in onActivityResult, with entries separated by ";".
     */
    private StringBuilder sbName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_add_order);
        // Binding must come before initString, which writes to mTvCreateTime; before bind that
        // field is still null.
        ButterKnife.bind(this);
        initString();
        initHeaderView();
    }

    private void initString() {

        groupIdStr = new String[]{"中国", "欧洲", "亚洲", "泰国", "美洲",
                "非洲", "澳洲", "英国", "其他",};
        groupIds = new String[][]{
                {"1", "中国"},
                {"2", "欧洲"},
                {"3", "亚洲"},
                {"4", "泰国"},
                {"5", "美洲"},
                {"6", "非洲"},
                {"7", "澳洲"},
                {"8", "英国"},
                {"9", "其他"},
        };
        serviceTypeStr = new String[]{"现场维修", "安装调试", "培训", "巡检",
                "整改", "其他"};
        serviceTypes = new String[][]{
                {"1", "现场维修"},
                {"2", "安装调试"},
                {"3", "培训"},
                {"4", "巡检"},
                {"6", "整改"},
                {"5", "其他"},
        };

        // Prefills the request time so the form starts with a value there; addOrder still rejects
        // it if it is empty.
        mTvCreateTime.setText(MyUtils.getFormatDate(null, null));
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, "添加工单");
    }


    /**
     * Popup list of engineers, built on the first showDialogEngineer call and reused after that.
     */
    private CustomBasePopupWindow pop_agent;
    private RecyclerView recyclerView_engineer;
    private List<OssEngineerBean> mEngineerList;
    private OssEngineerAdapter adapter_engineer;

    /**
     * Shows the progress dialog and posts the engineer-list request. On result 1 it parses the
     * reply with Gson, keeps obj.userList, and opens the popup.
     */
    public void getEngineerList() {
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postOssEngineerList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> map) {
                map.put("role", "30");
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        Gson gson = new Gson();
                        OssEngineerListBean engineerList = gson.fromJson(json, OssEngineerListBean.class);
                        // Kept in a field so that showDialogEngineer and the adapter built on the
                        // popup's first show read the same list.
                        mEngineerList = engineerList.getObj().getUserList();
                        showDialogEngineer();
                    } else {
                        // A non-1 result passes the server's msg and the result code to OssUtils
                        // for the toast.
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });
    }
    /**
     * Does nothing while no list has been loaded. It builds the popup only once, using the
     * receiver row's current width, and later calls reuse it.
     */
    public void showDialogEngineer() {
        if (mEngineerList != null) {
            if (pop_agent == null) {
                pop_agent = new CustomBasePopupWindow(mContext, R.layout.item_oss_serverlist, mLlEngineer.getWidth(), true) {
                    @Override
                    public void init() {
                        recyclerView_engineer = mPopView.findViewById(R.id.recycleView);
                        recyclerView_engineer.setLayoutManager(new LinearLayoutManager(mContext));
                        adapter_engineer = new OssEngineerAdapter(R.layout.item_oss_engineer, mEngineerList);
                        recyclerView_engineer.setAdapter(adapter_engineer);
                        adapter_engineer.setOnItemClickListener((adapter, view, position) -> {
                            pop_agent.dismiss();
                            OssEngineerBean item = adapter_engineer.getItem(position);
                            appendEngineer(item);

                            // Adds a ";" before the new entry when text already exists, so "A(01)"
                            // followed by picking B with job id 02 gives "A(01);B(02)".
                            String preText = mTvEngineer.getText().toString();
                            if (!TextUtils.isEmpty(preText)) {
                                preText = String.format("%s;", preText);
                            }
                            mTvEngineer.setText(String.format("%s%s(%s)", preText, item.getName(), item.getJobId()));
                        });
                    }

                };
            }
            // Runs on every call, so a reused popup shows the most recently loaded list.
            adapter_engineer.replaceData(mEngineerList);
            pop_agent.showAsDowm(mLlEngineer);
        }
    }
    /**
     * Adds the id to mEnginerId only if it is not already there, keeping the "id_" format that
     * addOrder sends.
     */
    private void appendEngineer(OssEngineerBean item) {
        if (mEnginerId == null) {
            mEnginerId = new StringBuilder();
        }
        int id = item.getId();
        if (!TextUtils.isEmpty(String.valueOf(mEnginerId))) {
            // split drops the trailing empty piece, so "12_7_" gives ["12","7"]; picking id 7 then
            // finds a match and appends nothing.
            String[] ids = String.valueOf(mEnginerId).split("_");
            boolean isExist = false;
            for (String oldId : ids) {
                if (oldId.equals(String.valueOf(id))) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                mEnginerId.append(id).append("_");
            }
        } else {
            mEnginerId.append(id).append("_");
        }
    }
    /**
     * Single click handler for the form rows and buttons, dispatched by view id.
     */
    @OnClick({R.id.btnAdd, R.id.btnCancel, R.id.llEngineer, R.id.llType, R.id.llArea, R.id.llCreateTime, R.id.llFinishTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnAdd:
                addOrder();
                break;
            case R.id.btnCancel:
                finish();
                break;
            case R.id.llArea:
                new CircleDialog.Builder(this)
                        .setWidth(0.8F)
                        .setGravity(Gravity.CENTER)
                        .setTitle("请选择区域")
                        .setItems(groupIdStr, (parent, itemView, position, id) -> {
                            //解析该位置的数据
                            mTvArea.setText(groupIdStr[position]);
                            // Stores the code column, not the position, so picking position 0
                            // stores 1.
                            mGroupId = Integer.parseInt(groupIds[position][0]);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llType:
                new CircleDialog.Builder(this)
                        .setWidth(0.8F)
                        .setGravity(Gravity.CENTER)
                        .setTitle("请选择工单类型")
                        .setItems(serviceTypeStr, (parent, itemView, position, id) -> {
                            //解析该位置的数据
                            mTvType.setText(serviceTypeStr[position]);
                            // Stores the code column because the codes are out of order, so
                            // picking position 4 stores 6.
                            mServiceType = Integer.parseInt(serviceTypes[position][0]);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();

                break;
            case R.id.llEngineer:

                // The chosen receivers come back through onActivityResult with REQUEST_CODE.
                Intent intent = new Intent(this, OssOrderReceiverActivity.class);
                startActivityForResult(intent, REQUEST_CODE);
                break;
            case R.id.llCreateTime:
                dialogSetTime(mTvCreateTime);
                break;
            case R.id.llFinishTime:
                dialogSetTime(mTvFinishTime);
                break;
            default:
                break;
        }
    }

    /**
     * Checks the fields one by one; the first failure shows a toast and returns before any request
     * is made. Address and remark are optional and are sent as typed.
     */
    private void addOrder() {
        final String title = String.valueOf(mEtTitle.getText());
        if (TextUtils.isEmpty(title)) {
            toast("标题不能为空");
            return;
        }
        if (mServiceType == -1) {
            toast("请选择工单类型");
            return;
        }
        if (mGroupId == -1) {
            toast("请选择区域");
            return;
        }
        // mEnginerId stays null until a receiver is chosen, and it can also be empty, so both
        // cases block submission.
        if (mEnginerId == null || TextUtils.isEmpty(mEnginerId)) {
            toast("请选择接收人");
            return;
        }
        final String company = String.valueOf(mEtCompany.getText());

        if (TextUtils.isEmpty(company)) {
            toast("客户名称不能为空");
            return;
        }
        final String contact = String.valueOf(mEtPhone.getText());
        if (TextUtils.isEmpty(contact)) {
            toast("联系电话不能为空");
            return;
        }
        final String applicationTime = String.valueOf(mTvCreateTime.getText());
        if (TextUtils.isEmpty(applicationTime)) {
            toast("申请时间不能为空");
            return;
        }
        final String doorTime = String.valueOf(mTvFinishTime.getText());

        if (TextUtils.isEmpty(doorTime)) {
            toast("要求达到时间不能为空");
            return;
        }

        // The five role values listed below get the newer endpoint and its parameter names; every
        // other role uses the customer endpoint.
        Mydialog.Show(this);
        int role = Cons.ossUserBean.getRole();
        String url = "";
        boolean isNewUrl = false;
        //这些角色使用新的创建工单接口，其余角色使用原接口
        if (role == 6 || role == 14 || role == 7 || role == 15 || role == 31) {
            url = OssUrls.postOssAddWorkOrder();
            isNewUrl = true;
        } else {
            url = OssUrls.postOssCustomerAddWorkOrder();
            isNewUrl = false;
        }

        // isNewUrl is assigned in both branches, so the anonymous listener cannot read it; this
        // final copy can be read there.
        final boolean isNew = isNewUrl;
        PostUtil.post(url, new PostUtil.postListener() {

            @Override
            public void Params(Map<String, String> params) {
                params.put("title", title);
                params.put("serviceType", String.valueOf(mServiceType));
                params.put("groupId", String.valueOf(mGroupId));
                params.put("customerName", company);
                params.put("contact", contact);
                params.put("applicationTime", applicationTime);
                params.put("doorTime", doorTime);
                params.put("addressNo", String.valueOf(mEtAddress.getText()));
                params.put("remarks", String.valueOf(mEtReMark.getText()));

                // The newer endpoint takes fixed workOrderId, workOrder and authorized values, the
                // receiver choice as selectType, and the id string as workerPd.
                if (isNew) {

                    params.put("workOrderId", "0");
                    params.put("workOrder", "");

                    if (type == 2) {
                        params.put("selectType", "2");
                    } else {
                        params.put("selectType", "1");
                    }
                    params.put("workerPd", String.valueOf(mEnginerId));
                    params.put("authorized", "0");

                } else {
                    // The customer endpoint takes the same 2-or-1 choice under the name type, and
                    // the receiver string under the name id.
                    if (type == 2) {
                        params.put("type", "2");
                    } else {
                        params.put("type", "1");
                    }
                    params.put("id", String.valueOf(mEnginerId));
                }
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int result = jsonObject.getInt("result");
                    // On success it reports RESULT_OK to the caller and closes the screen; any
                    // other result only shows the server message.
                    if (result == 1) {
                        toast(R.string.all_success);
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        OssUtils.showOssToast(mContext, jsonObject.getString("msg"), result);
                    }
                } catch (Exception e) {
                    // A reply that cannot be parsed is only printed, and the screen stays open.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {

            }
        });

    }

    /**
     * Fills textView in two steps: the date when the date picker returns, then the date plus time
     * when the time picker returns. Both pickers open at the current date and time.
     */
    private void dialogSetTime(TextView textView) {
        Calendar c = Calendar.getInstance();
        sb = new StringBuilder();
        new DatePickerDialog(mContext, (view, year, monthOfYear, dayOfMonth) -> {
            // Month is zero-based and every part is zero-padded, so monthOfYear 2 and dayOfMonth 5
            // end in "-03-05".
            sb.append(year).append("-").
                    append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").
                    append((dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth);
            // The date is shown at once, so cancelling the time picker leaves a date-only value in
            // the field.
            textView.setText(sb.toString());
            new TimePickerDialog(mContext, (timePicker, hourOfDay, minute) -> {
                // Seconds come from the Calendar captured when the date picker opened, not from
                // the time picker, so hour 9, minute 7 and second 4 append " 09:07:04".
                int second = c.get(Calendar.SECOND);
                sb.append(" ").append((hourOfDay < 10) ? "0" + hourOfDay : hourOfDay).append(":").
                        append((minute < 10) ? "0" + minute : minute).append(":")
                        .append((second < 10) ? "0" + second : second);
                textView.setText(sb.toString());
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true) {
                // The empty override replaces the superclass onStop, so none of its work runs when
                // this dialog stops.
                @Override
                protected void onStop() {

                }
            }.show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)) {
            // The empty override replaces the superclass onStop for the date picker in the same
            // way.
            @Override
            protected void onStop() {

            }
        }.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Ignores cancelled results, results for other request codes, and results without data.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && data != null) {
            ArrayList<OssEngineerBean> list = data.getParcelableArrayListExtra("ENGINEER_BEAN");
            if (list != null && list.size() > 0) {
                // Starts new buffers, so this selection replaces earlier ones, including any made
                // through the popup.
                mEnginerId = new StringBuilder();
                sbName = new StringBuilder();
                for (OssEngineerBean bean : list) {
                    // Overwritten for each bean, so after the loop type holds the last bean's
                    // engineer type.
                    type = bean.getEngineerType();
                    mEnginerId.append(bean.getId()).append("_");
                    String jobid = bean.getJobId();
                    String name = "";
                    // Type 2 entries are labelled by company name; all others are labelled by
                    // person name.
                    if (type == 2) {
                        name = bean.getCompanyName();

                    } else {
                        name = bean.getName();
                    }
                    // Name "A" with job id "01" gives "A(01);", a name with no job id gives "A;",
                    // and an empty name gives just the job id followed by ";".
                    if (!TextUtils.isEmpty(name)) {
                        sbName.append(name);
                        if (!TextUtils.isEmpty(jobid)) {

                            sbName.append("(").append(jobid).append(")");
                        }
                    } else {
                        sbName.append(jobid);
                    }
                    sbName.append(";");

                }

                mTvEngineer.setText(String.valueOf(sbName));
            }
        }
    }
}
