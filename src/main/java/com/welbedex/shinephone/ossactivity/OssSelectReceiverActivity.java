/*
 * Shows a pick list of receivers taken from the engineer data that jumpActForResult passes in.
 * Only entries whose display name contains the search text are kept. Tapping an entry returns it
 * to the caller under "ENGINEER_BEAN" with RESULT_OK and closes the screen. When engineerType is 2
 * the company list is shown by company name. Otherwise the user list is shown by name, with the
 * job id added in parentheses when present.
 */
package com.welbedex.shinephone.ossactivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;
import com.welbedex.shinephone.bean.ossv3.OssEngineerListBean;
import com.welbedex.shinephone.util.Position;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择接收人: 列出含搜索字的工程师 (engineerType 2 时为公司), 返回所选的 "ENGINEER_BEAN"
 */
public class OssSelectReceiverActivity extends DemoBase {

    /**
     * The caller gets requestCode back in its onActivityResult. A null search means no filtering.
     */
    public static void jumpActForResult(Activity act, int engineerType, OssEngineerListBean.Engineers data, String search, int requestCode) {
        Intent intent = new Intent(act, OssSelectReceiverActivity.class);
        intent.putExtra("engineerType", engineerType);
        intent.putExtra("data", data);
        intent.putExtra("search", search);
        act.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_oss_get_user_or_plant);
        setHeaderImage(findViewById(R.id.headerView), R.drawable.back, Position.LEFT, v -> finish());
        setHeaderTitle(findViewById(R.id.headerView), "请选择接收人");
        // Any engineerType other than 2 selects the user list, including a missing extra, which
        // reads as 0.
        boolean company = getIntent().getIntExtra("engineerType", 0) == 2;
        OssEngineerListBean.Engineers data = (OssEngineerListBean.Engineers) getIntent().getSerializableExtra("data");
        String search = getIntent().getStringExtra("search");
        List<OssEngineerBean> all = company ? data.getCompanyList() : data.getUserList();
        List<OssEngineerBean> items = new ArrayList<>();
        List<String> names = new ArrayList<>();
        // A null list is treated as empty, which leaves the list view with no rows.
        for (OssEngineerBean bean : all == null ? new ArrayList<OssEngineerBean>() : all) {
            String name = company ? bean.getCompanyName() : bean.getName();
            if (!company && !TextUtils.isEmpty(bean.getJobId())) {
                // For example, name N1 with job id 007 becomes "N1(007)", so the search text can
                // match the job id as well as the name.
                name = String.format("%s(%s)", name, bean.getJobId());
            }
            // items and names grow together, so an adapter position picks the matching bean out of
            // items.
            if (search == null || name.contains(search)) {
                items.add(bean);
                names.add(name);
            }
        }
        ListView listView = findViewById(R.id.listView);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        listView.setOnItemClickListener((parent, view, position, id) -> {
            // The position from the click indexes items directly because the adapter was built
            // from the parallel names list.
            setResult(RESULT_OK, new Intent().putExtra("ENGINEER_BEAN", (Parcelable) items.get(position)));
            finish();
        });
    }
}
