/*
 * Lists engineers, one per row, as "name(jobId)" in the tvName view.
 */
package com.welbedex.shinephone.adapter.ossv3;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ossv3.OssEngineerBean;

import java.util.List;

/**
 * 工程师列表: 姓名(工号)
 */
public class OssEngineerAdapter extends BaseQuickAdapter<OssEngineerBean, BaseViewHolder> {

    public OssEngineerAdapter(int layoutResId, List<OssEngineerBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OssEngineerBean item) {
        // A null job id still prints, as "name(null)".
        helper.setText(R.id.tvName, String.format("%s(%s)", item.getName(), item.getJobId()));
    }
}
