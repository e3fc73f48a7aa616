/*
 * Binds a list of plain strings to the given row layout, writing each string into that row's
 * tvName view.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;

import com.welbedex.shinephone.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * 设置项列表: 一行一个名称
 */
public class OssDatalogSetAdapter extends CommonAdapter<String> {

    public OssDatalogSetAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int position) {
        // The position is unused; every row shows only its own string.
        holder.setText(R.id.tvName, s);
    }
}
