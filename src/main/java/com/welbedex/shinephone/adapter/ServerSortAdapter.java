/*
 * Renders column titles for a plant table. Sort-bar items (type 1) get a mark chosen by their
 * order value; all other items show plain text.
 */
package com.welbedex.shinephone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.ServerPlantSortBean;

import java.util.List;

/**
 * 列标题: 排序栏 (type 1) 带排序标记 (1 可排序, 2 升序, 3 降序), 表头 (type 2) 只有文字
 */
public class ServerSortAdapter extends BaseQuickAdapter<ServerPlantSortBean, BaseViewHolder> {
    /**
     * Indexed by order: 0 adds nothing, 1 sortable, 2 ascending, 3 descending.
     */
    private static final String[] MARKS = {"", " ⇅", " ▲", " ▼"};

    public ServerSortAdapter(int layoutResId, List<ServerPlantSortBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ServerPlantSortBean item) {
        // For example, type 1 with order 2 and text "Power" shows "Power ▲". A type 1 order
        // outside 0 to 3 throws.
        helper.setText(R.id.tvText, item.getType() == 1 ? item.getText() + MARKS[item.getOrder()] : item.getText());
    }
}
