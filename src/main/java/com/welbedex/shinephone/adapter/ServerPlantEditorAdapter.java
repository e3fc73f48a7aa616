/*
 * Menu adapter whose items are maps. Each row shows only the map's "title" entry.
 */
package com.welbedex.shinephone.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.welbedex.shinephone.R;

import java.util.List;
import java.util.Map;

/**
 * 电站管理菜单: 显示 "title"
 */
public class ServerPlantEditorAdapter extends BaseQuickAdapter<Map<String, Object>, BaseViewHolder> {

    public ServerPlantEditorAdapter(int layoutResId, List<Map<String, Object>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Map<String, Object> item) {
        // String.valueOf turns a missing "title" key into the text "null" instead of throwing.
        helper.setText(R.id.tvTitle, String.valueOf(item.get("title")));
    }
}
