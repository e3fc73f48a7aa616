/*
 * The list is its own scroll listener. A loading text sits in a non-selectable footer, shown while
 * a request is pending and hidden by loadFinish, and the loading flag is the guard against repeat
 * requests.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.welbedex.shinephone.R;

/**
 * 滑到底部时加载更多的 ListView: 停在最后一行时调用 ILoadListener.loadData, loadFinish 后才再次加载
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

    public interface ILoadListener {
        void loadData();
    }

    private final TextView footer;
    private ILoadListener listener;
    private boolean loading;

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        footer = new TextView(context);
        footer.setText(R.string.order_loading);
        footer.setGravity(Gravity.CENTER);
        footer.setPadding(0, 24, 0, 24);
        footer.setVisibility(GONE);
        LinearLayout box = new LinearLayout(context);
        box.addView(footer, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // The footer is wrapped so that setting it GONE collapses its row, while the footer item
        // still counts in getCount().
        addFooterView(box, null, false);
        setOnScrollListener(this);
    }

    public void setOnILoadListener(ILoadListener listener) {
        this.listener = listener;
    }

    public void loadFinish() {
        loading = false;
        footer.setVisibility(GONE);
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // getCount() includes the footer, so with 20 rows the check needs position 20, the footer
        // itself; an empty list (count 1) triggers on any stop. A trigger needs a scroll-state
        // change, so a list too short to scroll never loads more.
        if (scrollState == SCROLL_STATE_IDLE && !loading && listener != null && getLastVisiblePosition() == getCount() - 1) {
            loading = true;
            footer.setVisibility(VISIBLE);
            listener.loadData();
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }
}
