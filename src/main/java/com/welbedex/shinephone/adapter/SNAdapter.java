/*
 * ListView adapter that shows one string per row in the platform's single-line item layout. It
 * reads the list given to the constructor directly, without a copy.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 一行一个字符串的列表
 */
public class SNAdapter extends BaseAdapter {

    private final Context context;
    /**
     * The caller's own list; changes made to it show up only after the ListView is told to
     * refresh.
     */
    private final List<String> list;

    public SNAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // A recycled row, when offered, is reused and only its text is replaced.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent, false);
        }
        ((TextView) convertView).setText(list.get(position));
        // The cast above works because the root of simple_list_item_1 is a TextView.
        return convertView;
    }
}
