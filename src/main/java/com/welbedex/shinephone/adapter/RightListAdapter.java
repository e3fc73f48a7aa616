package com.welbedex.shinephone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerRightListBean;

import java.util.List;

/**
 * 右上角菜单: 图标与标题
 */
public class RightListAdapter extends BaseQuickAdapter<ServerRightListBean, BaseViewHolder> {

    public RightListAdapter(int layoutResId, List<ServerRightListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerRightListBean item) {
        // Each row shows the item's icon resource and its title.
        helper.setImageResource(R.id.ivIcon, item.getResIdIcon()).setText(R.id.tvTitle, item.getTitle());
    }
}
