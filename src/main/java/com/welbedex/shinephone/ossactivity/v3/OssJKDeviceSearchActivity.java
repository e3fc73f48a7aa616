/*
 * Collects device search criteria, shows how many devices match in each status and hands the
 * criteria back as the activity result. Every change to a picker, the city field or the
 * other-value field calls loadCounts. loadCounts copies the text fields into mCriteria, shows the
 * count panel for the chosen device type and requests counts with the parameters the device list
 * uses. Tapping a status tile, or any unlisted handled view, calls search with a status index that
 * lines up with OssJKDeviceList3Activity.STATUS. The list screen then takes the returned Intent as
 * its new criteria.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mylhyl.circledialog.CircleDialog;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;
import com.welbedex.shinephone.view.AutoFitTextView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Map;

/**
 * 设备搜索: 按条件显示各状态设备数, 点状态或搜索后把条件交回设备列表
 */
public class OssJKDeviceSearchActivity extends DemoBase {

    AutoFitTextView mTvDeviceType;
    LinearLayout mLlDeviceType;
    AutoFitTextView mTvAccessType;
    LinearLayout mLlAccessType;
    AutoFitTextView mTvAZCode;
    LinearLayout mLlAZCode;
    EditText mEtCity;
    AutoFitTextView mTvOther;
    LinearLayout mLlOther;
    EditText mEtOther;
    TextView mTvAccessTypeTxt;
    TextView mTvTotalNum;
    LinearLayout mLlTotal;
    AutoFitTextView mTvOnlineNumInv;
    LinearLayout mLlOnlineInv;
    AutoFitTextView mTvWaitNumInv;
    LinearLayout mLlWaitInv;
    AutoFitTextView mTvErrNumInv;
    LinearLayout mLlErrInv;
    AutoFitTextView mTvOfflineNumInv;
    LinearLayout mLlOfflineInv;
    AutoFitTextView mTvOnlineNumStorage;
    LinearLayout mLlOnlineStorage;
    AutoFitTextView mTvErrNumStorage;
    LinearLayout mLlErrStorage;
    AutoFitTextView mTvOfflineNumStorage;
    LinearLayout mLlOfflineStorage;
    AutoFitTextView mTvChargeNumStorage;
    LinearLayout mLlChargeStorage;
    AutoFitTextView mTvDischargeNumStorage;
    LinearLayout mLlDisChargeStorage;
    View invLayout;
    View storageLayout;
    View mixLayout;
    View headerView;
    Button mBtnSearch;
    AutoFitTextView mTvOnlineNumMix;
    LinearLayout mLlOnlineMix;
    AutoFitTextView mTvErrNumMix;
    LinearLayout mLlErrMix;
    AutoFitTextView mTvOfflineNumMix;
    LinearLayout mLlOfflineMix;
    AutoFitTextView mTvChargeNumMix;
    LinearLayout mLlChargeMix;
    AutoFitTextView mTvDischargeNumMix;
    LinearLayout mLlDisChargeMix;

    /**
     * Criteria returned to the list screen. pick, loadCounts and search all write into this one
     * instance.
     */
    private final Intent mCriteria = new Intent();
    /**
     * Installer codes for the picker, with the "all" label first. It stays empty until the first
     * count response arrives, so the picker shows no items before then.
     */
    private String[] mAZCodes = {};
    /**
     * Number of the latest count request. Responses that carry an older number are dropped.
     */
    private int mSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_jkdevice_search);
        ButterKnife.bind(this);
        setHeaderImage(headerView, R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(headerView, getString(R.string.oss_search));
        // The labels shown match the criteria defaults: index 0 for each array and the "all" label
        // for the code, since mCriteria starts empty.
        mTvDeviceType.setText(getResources().getStringArray(R.array.oss_device_types)[0]);
        mTvAccessType.setText(getResources().getStringArray(R.array.oss_access_types)[0]);
        mTvAZCode.setText(R.string.oss_all);
        mTvOther.setText(getResources().getStringArray(R.array.oss_other_fields)[0]);
        // Only afterTextChanged acts, so every edit, down to each typed character, sends a new
        // count request.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                loadCounts();
            }
        };
        mEtCity.addTextChangedListener(watcher);
        mEtOther.addTextChangedListener(watcher);
        // First load with empty criteria, which also fills mAZCodes.
        loadCounts();
    }

    void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.llDeviceType:
                pick(getResources().getStringArray(R.array.oss_device_types), "deviceType", mTvDeviceType);
                break;
            case R.id.llAccessType:
                pick(getResources().getStringArray(R.array.oss_access_types), "accessType", mTvAccessType);
                break;
            case R.id.llAZCode:
                pick(mAZCodes, "azCode", mTvAZCode);
                break;
            case R.id.llOther:
                pick(getResources().getStringArray(R.array.oss_other_fields), "otherType", mTvOther);
                break;
            // Status indexes are 1 online, 2 wait, 3 fault, 4 offline, 5 charge and 6 discharge,
            // in the same order as STATUS in the list screen.
            case R.id.ll_onlineInv:
            case R.id.ll_onlineStorage:
            case R.id.ll_onlineMix:
                search(1);
                break;
            case R.id.ll_waitInv:
                search(2);
                break;
            case R.id.ll_errInv:
            case R.id.ll_errStorage:
            case R.id.ll_errMix:
                search(3);
                break;
            case R.id.ll_offlineInv:
            case R.id.ll_offlineStorage:
            case R.id.ll_offlineMix:
                search(4);
                break;
            case R.id.ll_chargeStorage:
            case R.id.ll_chargeMix:
                search(5);
                break;
            case R.id.ll_disChargeStorage:
            case R.id.ll_disChargeMix:
                search(6);
                break;
            // Any id not listed above returns criteria with status 0, which the list sends as an
            // empty status string.
            default:
                search(0);
                break;
        }
    }

    /**
     * 选择一项条件; 安装商编码存文字 (第一项为全部), 其余存序号
     */
    private void pick(String[] items, String key, TextView tv) {
        new CircleDialog.Builder(this)
                .setItems(items, (parent, view, position, id) -> {
                    // Other keys store the item position. For example, picking the second device
                    // type stores 1, which makes loadCounts show the storage panel.
                    tv.setText(items[position]);
                    if (key.equals("azCode")) {
                        mCriteria.putExtra(key, position == 0 ? "" : items[position]);
                    } else {
                        mCriteria.putExtra(key, position);
                    }
                    // Reloads at once so that the tiles match the new criterion.
                    loadCounts();
                })
                .setNegative(getString(R.string.all_no), null)
                .show();
    }

    private void search(int status) {
        // The text is trimmed, so a city typed as " X " is returned as "X".
        mCriteria.putExtra("city", String.valueOf(mEtCity.getText()).trim());
        mCriteria.putExtra("otherValue", String.valueOf(mEtOther.getText()).trim());
        mCriteria.putExtra("status", status);
        // The caller uses this Intent as its whole criteria set, so every key it reads has to be
        // put into mCriteria.
        setResult(RESULT_OK, mCriteria);
        finish();
    }

    private void loadCounts() {
        int type = mCriteria.getIntExtra("deviceType", 0);
        // deviceType 0, 1 and 2 show the inverter, storage and mixed panels. Any other value hides
        // all three.
        invLayout.setVisibility(type == 0 ? View.VISIBLE : View.GONE);
        storageLayout.setVisibility(type == 1 ? View.VISIBLE : View.GONE);
        mixLayout.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        // The text fields are copied before the request because putCriteria reads them from
        // mCriteria, not from the views.
        mCriteria.putExtra("city", String.valueOf(mEtCity.getText()).trim());
        mCriteria.putExtra("otherValue", String.valueOf(mEtOther.getText()).trim());
        // Example: typing two characters sends requests 1 and 2. Whichever response arrives first,
        // only the response for request 2 updates the screen, because mSeq is already 2.
        final int seq = ++mSeq;
        PostUtil.post(OssUrls.postOssDeviceStatusCount(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                // Reuses the list screen's parameter building, so the counts and the list apply
                // the same filters. No status is sent here.
                OssJKDeviceList3Activity.putCriteria(params, mCriteria);
            }

            @Override
            public void success(String json) {
                // Drops responses from requests that a newer one has replaced.
                if (seq != mSeq) return;
                try {
                    JSONObject obj = new JSONObject(json).getJSONObject("obj");
                    // optInt gives 0 for a missing key, so absent counts show "0".
                    mTvTotalNum.setText(String.valueOf(obj.optInt("total")));
                    show(obj, "online", mTvOnlineNumInv, mTvOnlineNumStorage, mTvOnlineNumMix);
                    show(obj, "wait", mTvWaitNumInv);
                    show(obj, "fault", mTvErrNumInv, mTvErrNumStorage, mTvErrNumMix);
                    show(obj, "offline", mTvOfflineNumInv, mTvOfflineNumStorage, mTvOfflineNumMix);
                    show(obj, "charge", mTvChargeNumStorage, mTvChargeNumMix);
                    show(obj, "discharge", mTvDischargeNumStorage, mTvDischargeNumMix);
                    // Rebuilt on every response with "all" at index 0, so position 0 in the picker
                    // maps to the empty code.
                    JSONArray codes = obj.getJSONArray("azCodes");
                    mAZCodes = new String[codes.length() + 1];
                    mAZCodes[0] = getString(R.string.oss_all);
                    for (int i = 0; i < codes.length(); i++) mAZCodes[i + 1] = codes.getString(i);
                } catch (Exception e) {
                    // Parse errors are only printed to the log.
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
     * Writes the same count to each view given. For example, "online" feeds the inverter, storage
     * and mixed tiles.
     */
    private static void show(JSONObject obj, String status, TextView... views) {
        for (TextView v : views) v.setText(String.valueOf(obj.optInt(status)));
    }
}
