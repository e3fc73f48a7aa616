/*
 * Builds a form for creating a service work order and posts it to the server. onCreate binds the
 * views, fills the area and service-type tables, prefills the application time, then reads the
 * account name of the current user. Tapping the type or area rows opens a list dialog that shows
 * the chosen label and stores its numeric code. The two time rows open a date picker followed by a
 * time picker. The add button runs addOrder, which checks the fields in a fixed order, sends them
 * only when all required ones are set, and closes the screen when the server answers with result
 * 1.
 */
package com.welbedex.shinephone.activity.order;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Cons;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.util.Calendar;
import java.util.Map;

import org.json.JSONObject;

public class ServerOrderAddActivity extends DemoBase {

    @BindView(R.id.headerView)
    LinearLayout headerView;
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
    @BindView(R.id.etAddress)
    EditText mEtAddress;
    @BindView(R.id.etPhone)
    EditText mEtPhone;
    @BindView(R.id.tvCreateTime)
    TextView mTvCreateTime;
    @BindView(R.id.llCreateTime)
    LinearLayout mLlCreateTime;
    @BindView(R.id.etReMark)
    EditText mEtReMark;
    @BindView(R.id.btnAdd)
    Button mBtnAdd;
    @BindView(R.id.btnCancel)
    Button mBtnCancel;
    @BindView(R.id.etCompany)
    EditText mEtCompany;
    @BindView(R.id.tvFinishTime)
    TextView mTvFinishTime;
    @BindView(R.id.llFinishTime)
    LinearLayout mLlFinishTime;
    /**
     * Labels shown in the area dialog. groupIds pairs each label with the code sent as groupId,
     * and both arrays must stay in the same order because the dialog position indexes both.
     */
    private String[] groupIdStr;
    private String[][] groupIds;
    /**
     * serviceTypes rows are not in code order: position 4 (整改) maps to code 6 and position 5 (其他)
     * to code 5, so the code is always read from the table and never derived from the position.
     */
    private String[] serviceTypeStr;
    private String[][] serviceTypes;
    /**
     * -1 means no type has been chosen yet; addOrder refuses to send while either this or mGroupId
     * is still -1.
     */
    private int mServiceType = -1;
    private int mGroupId = -1;
    /**
     * Sent as the serverNmae parameter; it stays empty if Cons.userBean is null when initView
     * runs.
     */
    private String mUserName = "";
    /**
     * Sent unchanged as serverid with every order.
     */
    private int mServerId = 3;
    /**
     * Shared with the picker callbacks: dialogSetTime replaces it on each call, the date callback
     * writes the date, and the time callback appends to it.
     */
    private StringBuilder sb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_server_order_add);
        ButterKnife.bind(this);

        // Must follow ButterKnife.bind, since initString writes the default application time into
        // mTvCreateTime.
        initString();
        initHeaderView();

        initView();
    }

    private void initView() {
        if (Cons.userBean != null) {
            mUserName = Cons.userBean.getAccountName();
        }
    }

    private void initString() {
        groupIdStr = new String[]{"中国", "欧洲", "亚洲", "泰国", "美洲", "非洲", "澳洲", "英国", "其他"};
        groupIds = new String[][]{
                {"1", "中国"},
                {"2", "欧洲"},
                {"3", "亚洲"},
                {"4", "泰国"},
                {"5", "美洲"},
                {"6", "非洲"},
                {"7", "澳洲"},
                {"8", "英国"},
                {"9", "其他"}
        };
        serviceTypeStr = new String[]{"现场维修", "安装调试", "培训", "巡检", "整改", "其他"};
        serviceTypes = new String[][]{
                {"1", "现场维修"},
                {"2", "安装调试"},
                {"3", "培训"},
                {"4", "巡检"},
                {"6", "整改"},
                {"5", "其他"}
        };
        // Prefills the application time, so that field normally passes addOrder's check without a
        // pick; the finish time gets no default here and is filled only through dialogSetTime.
        mTvCreateTime.setText(MyUtils.getFormatDate(null, null));
    }

    private void initHeaderView() {
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, "添加工单");
    }


    @OnClick({R.id.btnAdd, R.id.btnCancel, R.id.llType, R.id.llArea, R.id.llCreateTime, R.id.llFinishTime})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.llType:
                new CircleDialog.Builder(this)
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTitle("请选择工单类型")
                        .setItems(serviceTypeStr, (parent, itemView, position, id) -> {
                            mTvType.setText(serviceTypeStr[position]);
                            // Stores the code from the same row of the table, e.g. picking 整改 at
                            // position 4 stores 6, not 5.
                            mServiceType = Integer.parseInt(serviceTypes[position][0]);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llArea:
                new CircleDialog.Builder(this)
                        .setWidth(0.8f)
                        .setGravity(Gravity.CENTER)
                        .setTitle("请选择区域")
                        .setItems(groupIdStr, (parent, itemView, position, id) -> {
                            mTvArea.setText(groupIdStr[position]);
                            // Stores the code from the same row, e.g. 中国 at position 0 stores 1.
                            mGroupId = Integer.parseInt(groupIds[position][0]);
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.llFinishTime:
                dialogSetTime(mTvFinishTime);
                break;
            case R.id.llCreateTime:
                dialogSetTime(mTvCreateTime);
                break;
            case R.id.btnAdd:
                addOrder();
                break;
            case R.id.btnCancel:
                finish();
                break;
            default:
                break;
        }
    }

    private void addOrder() {
        // Checked before any field, so while this flag is set the form is never validated or sent.
        if (Cons.isflag) {
            toast(R.string.all_experience);
            return;
        }
        // Validation stops at the first empty or unchosen field, in the order title, type, area,
        // company, phone, application time, finish time, so only one message shows at a time;
        // address and remarks may be empty.
        String title = String.valueOf(mEtTitle.getText());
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
        String company = String.valueOf(mEtCompany.getText());
        if (TextUtils.isEmpty(company)) {
            toast("客户名称不能为空");
            return;
        }
        String contact = String.valueOf(mEtPhone.getText());
        if (TextUtils.isEmpty(contact)) {
            toast("联系电话不能为空");
            return;
        }
        String applicationTime = String.valueOf(mTvCreateTime.getText());
        if (TextUtils.isEmpty(applicationTime)) {
            toast("申请时间不能为空");
            return;
        }
        String doorTime = String.valueOf(mTvFinishTime.getText());
        if (TextUtils.isEmpty(doorTime)) {
            toast("要求达到时间不能为空");
            return;
        }
        Mydialog.Show(this);
        PostUtil.post(OssUrls.postServerAddWorkOrder(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Every value goes in as a String; address and remarks are read from their fields
                // at the moment the parameters are built.
                params.put("serverNmae", mUserName);
                params.put("serverid", String.valueOf(mServerId));
                params.put("title", title);
                params.put("serviceType", String.valueOf(mServiceType));
                params.put("groupId", String.valueOf(mGroupId));
                params.put("customerName", company);
                params.put("contact", contact);
                params.put("applicationTime", applicationTime);
                params.put("doorTime", doorTime);
                params.put("addressNo", String.valueOf(mEtAddress.getText()));
                params.put("remarks", String.valueOf(mEtReMark.getText()));
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // Only result 1 counts as success and closes the screen; any other code passes
                    // the server's msg and the code to OssUtils.showOssToast and leaves the form
                    // open for another try.
                    int result = jsonObject.getInt("result");
                    if (result == 1) {
                        toast(R.string.all_success);
                        finish();
                    } else {
                        String msg = jsonObject.getString("msg");
                        OssUtils.showOssToast(mContext, msg, result);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    toast(R.string.all_failed);
                }
            }

            @Override
            public void LoginError(String result) {

            }
        });
    }

    private void dialogSetTime(TextView textView) {
        // Captured once when the pickers open; both pickers start from this moment, and the
        // seconds in the final text come from it rather than from the time of the pick.
        final Calendar c = Calendar.getInstance();

        // A fresh builder per call keeps an earlier pick from being prefixed to the new one.
        sb = new StringBuilder();
        new DatePickerDialog(mContext, (datePicker, year, monthOfYear, dayOfMonth) -> {

            // Pads month and day to two digits and adds 1 because DatePicker months start at 0:
            // monthOfYear 2 and dayOfMonth 5 give the suffix -03-05.
            sb.append(year).append("-").append((monthOfYear + 1) < 10 ? "0" + (monthOfYear + 1) : (monthOfYear + 1)).append("-").append((dayOfMonth) < 10 ? "0" + dayOfMonth : dayOfMonth);
            // The date alone is shown at once, so if the time picker is dismissed without a choice
            // the row keeps just the date.
            textView.setText(sb.toString());

            // Opened from inside the date callback, so the time is always picked after the date,
            // on a 24-hour clock starting at the captured hour and minute.
            new TimePickerDialog(mContext, (timePicker, hourOfDay, minute) -> {
                int seconds = c.get(Calendar.SECOND);
                // Appends the zero-padded hour, minute and captured seconds, e.g. 9:07 with 4
                // seconds captured adds " 09:07:04" after the date.
                sb.append(" ").append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay).append(":").append(minute < 10 ? "0" + minute : minute).append(":").append(seconds < 10 ? "0" + seconds : seconds);
                textView.setText(sb.toString());
            }, c.get(Calendar.HOUR_OF_DAY), c.get(Calendar.MINUTE), true) {
                // Left empty so the listener is not notified a second time when the dialog stops
                @Override
                protected void onStop() {
                }
            }.show();
        }, c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)) {
            // Left empty so the listener is not notified a second time when the dialog stops
            @Override
            protected void onStop() {
            }
        }.show();
    }
}
