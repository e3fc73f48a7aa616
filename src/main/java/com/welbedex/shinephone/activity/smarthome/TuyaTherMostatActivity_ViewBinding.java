/*
 * Binds views of a thermostat screen to fields of TuyaTherMostatActivity and sends clicks on four
 * containers to its therMostatSwitch method. The constructor runs the lookups, stores the views,
 * and keeps each clickable container so unbind can later detach it. Each required lookup throws if
 * its id is absent, so the target's layout must already be set when the binding is built. unbind
 * clears the fields and the listeners, and it may run only once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaTherMostatActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind, and a null value here marks the bindings as already released.
     */
    private TuyaTherMostatActivity target;

    /**
     * These four fields keep the clickable containers, including two that the activity never
     * stores, so unbind can still remove their listeners.
     */
    private View view2131231496;
    private View view2131231510;
    private View view2131231518;
    private View view2131231509;

    @UiThread
    public TuyaTherMostatActivity_ViewBinding(TuyaTherMostatActivity target) {
        // The window's decor view is the search root, so every id is looked up across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TuyaTherMostatActivity_ViewBinding(final TuyaTherMostatActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.mRvThermostat = Utils.findRequiredViewAsType(source, R.id.rv_Thermostat, "field 'mRvThermostat'", RecyclerView.class);
        // One lookup serves both the mLLsetTemp field and the click listener, so the view is found
        // once and then cast. The description string names both uses for the error raised when the
        // id is missing.
        View view = Utils.findRequiredView(source, R.id.ll_current_temp, "field 'mLLsetTemp' and method 'therMostatSwitch'");
        target.mLLsetTemp = Utils.castView(view, R.id.ll_current_temp, "field 'mLLsetTemp'", LinearLayout.class);
        view2131231496 = view;
        // The debouncing listener drops further clicks until the main thread runs its queue again,
        // so a quick double tap reaches therMostatSwitch only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four containers call the same handler with the clicked view, so the view's
                // id is what tells the four sources apart.
                target.therMostatSwitch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_model, "field 'mLLmodle' and method 'therMostatSwitch'");
        target.mLLmodle = Utils.castView(view, R.id.ll_model, "field 'mLLmodle'", LinearLayout.class);
        view2131231510 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.therMostatSwitch(p0);
            }
        });
        target.ll_select_model = Utils.findRequiredViewAsType(source, R.id.ll_select_model, "field 'll_select_model'", LinearLayout.class);
        target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
        target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
        target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'", ImageView.class);
        target.mTvSetting = Utils.findRequiredViewAsType(source, R.id.tvSetting, "field 'mTvSetting'", TextView.class);
        target.mTvIsLock = Utils.findRequiredViewAsType(source, R.id.tvIsLock, "field 'mTvIsLock'", TextView.class);
        target.mTvModle = Utils.findRequiredViewAsType(source, R.id.tvModle, "field 'mTvModle'", TextView.class);
        target.mTvCurrentTemp = Utils.findRequiredViewAsType(source, R.id.tv_setCurrentTemp, "field 'mTvCurrentTemp'", TextView.class);
        target.mRvThermostatData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvThermostatData'", RecyclerView.class);
        // ll_paddle_switch and ll_isLock only get listeners and are not stored in the activity, so
        // view2131231518 and view2131231509 are their only references here.
        view = Utils.findRequiredView(source, R.id.ll_paddle_switch, "method 'therMostatSwitch'");
        view2131231518 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.therMostatSwitch(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_isLock, "method 'therMostatSwitch'");
        view2131231509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.therMostatSwitch(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TuyaTherMostatActivity target = this.target;
        // A second call fails loudly instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields are released, so any later call hits the check
        // above.
        this.target = null;

        target.headerView = null;
        target.mRvThermostat = null;
        target.mLLsetTemp = null;
        target.mLLmodle = null;
        target.ll_select_model = null;
        target.mIvSwitch = null;
        target.mTvSwitch = null;
        target.mIvStatus = null;
        target.mTvSetting = null;
        target.mTvIsLock = null;
        target.mTvModle = null;
        target.mTvCurrentTemp = null;
        target.mRvThermostatData = null;

        // Removing each listener drops the anonymous class that holds the activity, so the views
        // stop referencing it after unbind.
        view2131231496.setOnClickListener(null);
        view2131231496 = null;
        view2131231510.setOnClickListener(null);
        view2131231510 = null;
        view2131231518.setOnClickListener(null);
        view2131231518 = null;
        view2131231509.setOnClickListener(null);
        view2131231509 = null;
    }
}
