/*
 * Shows each tip's text in a single-line row of the platform's list layout.
 */
package com.welbedex.shinephone.adapter.v2;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.bean.v2.TipViewBean;

import java.util.List;

/**
 * 电站提示列表
 */
public class ErrDialogAdapter extends BaseQuickAdapter<TipViewBean, BaseViewHolder> {

    public ErrDialogAdapter(List<TipViewBean> data) {
        super(android.R.layout.simple_list_item_1, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TipViewBean item) {
        // Uses the platform's text1 id, which matches that layout.
        helper.setText(android.R.id.text1, item.getText());
    }
}
