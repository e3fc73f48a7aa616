/*
 * Lists OSS users or one user's plants and returns the tapped one to the caller. The type extra
 * picks the mode: 0 fetches users, any other value fetches plants, sending the userName and
 * serverId extras when it is 1. The reply's obj array is kept in mItems and its names fill a
 * simple list, so a list position maps straight to the JSON item returned.
 */
package com.welbedex.shinephone.ossactivity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.util.Mydialog;
import com.welbedex.shinephone.util.OssUrls;
import com.welbedex.shinephone.util.OssUtils;
import com.welbedex.shinephone.util.Position;
import com.welbedex.shinephone.util.PostUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 选择用户 (type 0: 返回 "username", "serverId") 或该用户的电站 (type 1: 返回 "pId", "plantName")
 */
public class OssGetUserOrPlantActivity extends DemoBase {

    /**
     * Holds the reply items in list order; click positions index into it, so it must stay aligned
     * with the adapter's names.
     */
    private final List<JSONObject> mItems = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_get_user_or_plant);
        // The URL choice and click handler treat any value other than 0 as plant mode, but the
        // extra params are sent only when type is exactly 1.
        int type = getIntent().getIntExtra("type", 0);
        setHeaderImage(findViewById(R.id.headerView), R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(findViewById(R.id.headerView), getString(type == 0 ? R.string.oss_select_user : R.string.oss_select_plant));
        ListView listView = findViewById(R.id.listView);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            JSONObject item = mItems.get(position);
            Intent data = new Intent();
            if (type == 0) {
                // optString does not throw when a key is missing, so a short item still returns a
                // result.
                data.putExtra("username", item.optString("userName"));
                data.putExtra("serverId", item.optString("serverId"));
            } else {
                data.putExtra("pId", item.optString("plantId"));
                data.putExtra("plantName", item.optString("plantName"));
            }
            setResult(RESULT_OK, data);
            finish();
        });
        Mydialog.Show(this);
        PostUtil.post(type == 0 ? OssUrls.postOssGetUserList() : OssUrls.postOssGetPlantList(), new PostUtil.postListener() {
            @Override
            public void Params(Map<String, String> params) {
                if (type == 1) {
                    params.put("userName", getIntent().getStringExtra("userName"));
                    // serverId is read as an int extra defaulting to -1 and sent as text, while
                    // user mode returns serverId as a string extra.
                    params.put("serverId", String.valueOf(getIntent().getIntExtra("serverId", -1)));
                }
            }

            @Override
            public void success(String json) {
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // getInt throws when result is missing, which lands in the catch; only result
                    // 1 counts as success.
                    int result = jsonObject.getInt("result");
                    if (result != 1) {
                        // Any other result shows the server msg with its code and leaves the list
                        // empty.
                        OssUtils.showOssToast(mContext, jsonObject.optString("msg"), result);
                        return;
                    }
                    JSONArray array = jsonObject.getJSONArray("obj");
                    List<String> names = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject item = array.getJSONObject(i);
                        // Items are appended; the request runs once per onCreate, so mItems starts
                        // empty.
                        mItems.add(item);
                        names.add(item.optString(type == 0 ? "userName" : "plantName"));
                    }
                    // The adapter is set only after the loop, so the list shows nothing until the
                    // whole reply has been parsed.
                    listView.setAdapter(new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, names));
                } catch (Exception e) {
                    // Parse errors are only logged and no adapter is set.
                    e.printStackTrace();
                }
            }

            @Override
            public void LoginError(String str) {
                // A request failure shows a generic toast and leaves the screen open.
                toast(R.string.all_failed);
            }
        });
    }
}
