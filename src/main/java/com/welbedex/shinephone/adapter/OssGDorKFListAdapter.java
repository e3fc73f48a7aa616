/*
 * ListView adapter for service orders. Each row uses the platform's two-line item layout: the
 * title goes on the first line, and the second line joins the status name, customer name and
 * application time. The adapter reads and changes the list it was given, without copying it, so
 * addAll also changes the caller's list.
 */
package com.welbedex.shinephone.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.bean.OssGDQuestionListBean;

import java.util.List;

/**
 * 工单列表: 标题, 状态, 客户与申请时间; 数据存于构造时给的列表
 */
public class OssGDorKFListAdapter extends BaseAdapter {

    /**
     * Index 0 is the "all" label and indexes 1 to 5 are the order statuses, so an array index
     * equals a status code.
     */
    private static final int[] STATUS = {R.string.order_status_all, R.string.order_status_1, R.string.order_status_2,
            R.string.order_status_3, R.string.order_status_4, R.string.order_status_5};

    private final Context context;
    /**
     * Stored as passed. getCount, getItem and getView all read this same instance.
     */
    private final List<OssGDQuestionListBean> list;

    public OssGDorKFListAdapter(Context context, List<OssGDQuestionListBean> list) {
        this.context = context;
        this.list = list;
    }

    /** 工单状态名 (1..5; 其他为 "全部") */
    public static String statusText(Context context, int status) {
        // Codes outside 1 to 5 fall back to index 0. For example, status 3 gives order_status_3,
        // while 0 or 7 give order_status_all, so an unknown code never throws.
        return context.getString(STATUS[status >= 1 && status < STATUS.length ? status : 0]);
    }

    /**
     * @param clear 先清空 (第一页)
     */
    public void addAll(List<OssGDQuestionListBean> data, boolean clear) {
        // With clear set to false the new page is appended after the rows already shown.
        if (clear) {
            list.clear();
        }
        list.addAll(data);
        // The ListView redraws only after this call, so it has to follow any change to the list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public OssGDQuestionListBean getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids are not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are inflated only when no recycled view is offered. A reused row is simply
            // overwritten below.
            convertView = LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        }
        OssGDQuestionListBean bean = list.get(position);
        ((TextView) convertView.findViewById(android.R.id.text1)).setText(bean.getTitle());
        ((TextView) convertView.findViewById(android.R.id.text2)).setText(statusText(context, bean.getStatus())
                + "  " + bean.getCustomerName() + "  " + bean.getApplicationTime());
        return convertView;
    }
}
