/*
 * Shows the chosen receivers of an order. Company entries (engineerType 2) show the company name;
 * other entries show the person's name. Placeholder items (type 1) have no cancel button, and taps
 * on the cancel area of other items go to the adapter's child-click listener.
 */
package com.welbedex.shinephone.adapter.ossv3;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;

import java.util.List;

/**
 * 已选接收人: 工程师显示 姓名(工号), 公司显示公司名; 占位项 (type 1) 显示"添加", 无删除键
 */
public class OssOrderReceiverAdapter extends BaseQuickAdapter<OssEngineerBean, BaseViewHolder> {

    public OssOrderReceiverAdapter(List<OssEngineerBean> data) {
        super(R.layout.item_oss_order_receiver, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssEngineerBean item) {
        // engineerType 2 means a company, so its company name is shown instead of a person name.
        String text = item.getEngineerType() == 2 ? item.getCompanyName() : item.getName();
        // The job id is added only for real, non-company entries that have one. For example, name
        // "Li" with job id "07" shows "Li(07)", while a company or a placeholder shows its name
        // alone.
        if (item.getType() != 1 && item.getEngineerType() != 2 && !TextUtils.isEmpty(item.getJobId())) {
            text = String.format("%s(%s)", text, item.getJobId());
        }
        // setGone keeps flCancel visible for every entry except a placeholder. The click listener
        // is still registered on all rows.
        helper.setText(R.id.tvName, text)
                .setGone(R.id.flCancel, item.getType() != 1)
                .addOnClickListener(R.id.flCancel);
    }
}
