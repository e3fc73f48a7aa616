/*
 * Shows a list of tip entries in a RecyclerView, filled from TipViewList events on the EventBus.
 * The subscription is sticky, so the last sticky TipViewList is delivered as soon as onCreate
 * registers. That is why registration comes after the adapter exists. Tapping an entry of type 1
 * or 2 opens PlantAdminV2Activity, and the back icon closes the screen.
 */
package com.welbedex.shinephone.activity.v2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.activity.DemoBase;
import com.welbedex.shinephone.adapter.v2.ErrDialogAdapter;
import com.welbedex.shinephone.bean.v2.TipViewBean;
import com.welbedex.shinephone.bean.v2.TipViewList;
import com.welbedex.shinephone.view.AutoFitTextView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ErrDialogActivity extends DemoBase {
    @BindView(R.id.ivLeft)
    ImageView mIvLeft;
    @BindView(R.id.tvTitle)
    AutoFitTextView mTvTitle;

    private ErrDialogAdapter mAdapter;
    private List<TipViewBean> mList;
    public static final String TIP_LIST = "tip_list_bean";
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_err_dialog);
        ButterKnife.bind(this);
        initView();
        initRecyclerView();
        initListener();
        // Registration comes last because a sticky event may call onEventTip right away, and that
        // method uses mAdapter.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering lets the bus drop its reference to this finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A null event or an empty list is ignored, so the entries already
     * shown stay in place.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventTip(TipViewList bean) {
        if (bean != null) {
            if (bean.getNewList() != null && bean.getNewList().size() > 0) {
                mAdapter.replaceData(bean.getNewList());
            }
        }
    }

    private void initView() {
        mIvLeft.setImageResource(R.drawable.back);
        mTvTitle.setText(R.string.commondata_title);
    }

    private void initListener() {
        // Only types 1 and 2 react to a tap. Other types and null items do nothing.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            TipViewBean item = mAdapter.getItem(position);
            if (item != null) {
                int type = item.getType();
                switch (type) {
                    case 1:
                    case 2:
                        jumpTo(PlantAdminV2Activity.class, false);
                        break;
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list starts empty and gets its entries only from onEventTip.
        mList = new ArrayList<>();
        mAdapter = new ErrDialogAdapter(mList);
        mRecyclerView.setAdapter(mAdapter);
    }

    @OnClick(R.id.ivLeft)
    public void onViewClicked() {
        finish();
    }
}
