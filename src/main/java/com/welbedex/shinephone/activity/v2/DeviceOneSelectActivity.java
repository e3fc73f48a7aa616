/*
 * Lets the user pick one value from a list of labels and send it as a single setting for one
 * device. onCreate reads the title, serial number, parameter id, device type, value kind and
 * labels from the intent. It also preselects the label that matches the current value in a JSON
 * reply passed in. The select button opens a list dialog that sets mPos. The finish button turns
 * mPos into param1 and, for device type 4, asks for confirmation before sending it through
 * OssUtils or MyControl. The replies from those sends go to the two handlers.
 */
package com.welbedex.shinephone.activity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.mix.MixSetBean;
import com.welbedex.shinephone.control.MyControl;
import com.welbedex.shinephone.handler.MixJKHandler;
import com.welbedex.shinephone.handler.MixServerHandler;
import com.welbedex.shinephone.listener.OnHandlerListener;
import com.welbedex.shinephone.util.MyUtils;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.mylhyl.circledialog.CircleDialog;
import com.mylhyl.circledialog.callback.ConfigDialog;
import com.mylhyl.circledialog.params.DialogParams;

import org.json.JSONObject;

public class DeviceOneSelectActivity extends DemoBase {
    @BindView(R.id.tvLine)
    TextView mTvLine;
    @BindView(R.id.btnSelect)
    Button mBtnSelect;
    @BindView(R.id.btnFinish)
    Button mBtnFinish;
    @BindView(R.id.headerView)
    View headerView;

    private String mTitle;
    private String defaultJson;
    private String sn;
    private String paramId;

    /**
     * A value of -1 means the extra was absent. The type decides how a stored value maps to a
     * position, which paramValue row is sent, and which send path is used.
     */
    private int deviceType = -1;
    private int type = -1;


    private String[] mItems;
    /**
     * This is the index into mItems of the chosen label. It stays -1 until a choice is made or
     * preselected, and btnFinish refuses to continue while it is -1.
     */
    private int mPos = -1;
    private String[][] notes;//提示
    /**
     * Row 0 serves type 0 and row 1 serves type 100. In both rows, position 0 sends "0000" and
     * position 1 sends "0101".
     */
    private String[][] paramValue;//提交值
    /**
     * Set on every finish click before the confirmation dialog, so the confirmed send uses the
     * choice made at that moment.
     */
    private String param1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_device_one_select);
        ButterKnife.bind(this);
        initString();
        // initIntent writes to mBtnSelect and mTvLine, so it must follow ButterKnife.bind. It must
        // also run before initHeaderView, which shows the mTitle it reads.
        initIntent();
        initHeaderView();
    }

    private void initString(){
        paramValue = new String[][]{{"0000", "0101"}, {"0000", "0101"}};
        notes = new String[][]{{getString(R.string.是否确定开启逆变器), getString(R.string.是否确定关闭逆变器)}, {"是否确定开启", "是否确定关闭"}};
    }

    private void initIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            mTitle = intent.getStringExtra("title");
            defaultJson = intent.getStringExtra("defaultJson");
            sn = intent.getStringExtra("sn");
            paramId = intent.getStringExtra("paramId");
            deviceType = intent.getIntExtra("deviceType", -1);
            type = intent.getIntExtra("type", -1);
            mItems = intent.getStringArrayExtra("items");
        }

        // The reply must have the shape {"result":1,"obj":{<key from
        // MyUtils.getKeyByDeviceType>:{<paramId>:value}}}. A missing key or a wrong type throws
        // and is caught below, which leaves nothing preselected.
        if (!TextUtils.isEmpty(defaultJson)) {
            try {
                JSONObject jsonObject = new JSONObject(defaultJson);
                int result = jsonObject.getInt("result");
                if (result == 1) {
                    JSONObject obj = jsonObject.getJSONObject("obj");
                    if (obj != null) {
                        String value = jsonObject.getJSONObject("obj").getJSONObject(MyUtils.getKeyByDeviceType(deviceType)).getString(paramId);
                        if (!TextUtils.isEmpty(value)) {
                            // For types 0 and 100, "0000" or "0" selects 0 and "0101" or "1" selects
                            // 1, and anything else keeps -1. Other types treat the value as the
                            // index, so "2" selects mItems[2].
                            switch (type) {
                                case 0:
                                case 100:
                                    if ("0000".equals(value) || "0".equals(value)) {
                                        mPos = 0;
                                    } else if ("0101".equals(value) || "1".equals(value)) {
                                        mPos = 1;
                                    }
                                    break;
                                default:
                                    // For other types, a non-numeric value throws here and is
                                    // caught below, so mPos keeps -1 and nothing is preselected.
                                    mPos = Integer.parseInt(value);
                                    break;
                            }
                            // The label is shown only when the index fits the array. For example,
                            // with three items and the value "5", the button keeps its default
                            // text.
                            if (mPos != -1 && mItems != null && mItems.length > mPos) {
                                mBtnSelect.setText(mItems[mPos]);
                            }

                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // This line runs whether or not parsing succeeded, labelling the row with the title
        // followed by a colon.
        mTvLine.setText(String.format("%s:", mTitle));
    }

    private void initHeaderView() {
        // The back arrow in the header closes the screen without sending anything.
        setHeaderImage(headerView,R.drawable.back, Position.LEFT, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        setHeaderTitle(headerView,mTitle);
    }


    @OnClick({R.id.btnFinish,R.id.btnSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSelect:
                // Picking an entry only stores its index in mPos and shows its label. Nothing is
                // sent until btnFinish is pressed.
                new CircleDialog.Builder(this)
                        .configDialog(new ConfigDialog() {
                            @Override
                            public void onConfig(DialogParams params) {
                                params.animStyle = R.style.MyDialogStyle;
                            }
                        })
                        .setTitle(mTitle)
                        .setGravity(Gravity.CENTER)
                        .setWidth(0.7f)
                        .setItems(mItems, new AdapterView.OnItemClickListener() {
                            @Override
                            public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                                mPos = pos;
                                mBtnSelect.setText(mItems[pos]);
                            }
                        })
                        .setNegative(getString(R.string.all_no), null)
                        .show();
                break;
            case R.id.btnFinish:
                // Without a choice there is nothing to send, so the user gets a prompt and the
                // method stops.
                if (mPos == -1) {
                    toast(R.string.m257请选择设置值);
                    return;
                }

                // For example, type 0 with mPos 1 gives paramValue[0][1], which is "0101". Type
                // 100 with mPos 0 gives "0000". Type 101, or any other type, with mPos 2 gives
                // "2".
                switch (type) {
                    case 0:
                        param1 = paramValue[type][mPos];
                        break;
                    case 100:
                        param1 = paramValue[1][mPos];
                        break;
                    case 101:
                    default:
                        param1 = String.valueOf(mPos);
                        break;
                }

                // Only deviceType 4 leads to a confirmation dialog and a send. For any other
                // device type the click ends after param1 is set.
                switch (deviceType) {
                    case 4:
                        new CircleDialog.Builder(this)
                                .setWidth(0.7f)
                                .setTitle(getString(R.string.警告))
                                .setText(String.format("%s:%s", mTitle, mItems[mPos]))
                                .setPositive(getString(R.string.all_ok), new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Types 100 and 101 go through OssUtils.mixSet. Every
                                        // other type, including 0, goes through MyControl.mixSet.
                                        switch (type) {
                                            case 100:
                                                setMixOssJk();
                                                break;
                                            case 101:
                                                setMixOssJk();
                                                break;
                                            default:
                                                setMixServer();
                                                break;
                                        }
                                    }
                                })
                                .setNegative(getString(R.string.all_no), null)
                                .show();
                        break;
                }
                break;
        }
    }

    /**
     * Sends the serial number, paramId and param1 through MyControl.mixSet. The reply's "msg"
     * string is parsed as an int and posted as the message code to handlerMixServer. A non-numeric
     * msg throws and is caught, so nothing is posted.
     */
    private void setMixServer() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);

        MyControl.mixSet(this, bean, new OnHandlerListener() {
            @Override
            public void handlerDeal(int cmd, String json) {
                try {
                    String msg = new JSONObject(json).getString("msg");
                    int result = Integer.parseInt(msg);
                    handlerMixServer.sendEmptyMessage(result);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Both handlers are created when the activity object is constructed, so they exist before any
     * send can happen.
     */
    private Handler handlerMixServer = new MixServerHandler(this, true);

    private Handler handlerMixOssJK = new MixJKHandler(this);

    /**
     * Builds the same bean as setMixServer but sends it through OssUtils. The callback's result
     * code becomes message.what and the "msg" text becomes message.obj. handleMessage is called
     * directly rather than through a post, so it runs on whatever thread delivers the callback.
     */
    private void setMixOssJk() {
        MixSetBean bean = new MixSetBean();
        bean.setSerialNum(sn);
        bean.setType(paramId);
        bean.setParam1(param1);

        OssUtils.mixSet(this, bean, (result, json) -> {
            try {
                String msg = new JSONObject(json).getString("msg");
                Message message = Message.obtain();
                message.what = result;
                message.obj = msg;
                handlerMixOssJK.handleMessage(message);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }
}
