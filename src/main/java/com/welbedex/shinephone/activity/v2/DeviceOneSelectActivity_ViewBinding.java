/*
 * Binds DeviceOneSelectActivity's title text, two buttons and header view to its fields, and sends
 * clicks on both buttons to onViewClicked, which tells them apart by view id. Each required lookup
 * throws if its id is missing from the layout. unbind may run only once; it clears the fields and
 * detaches both listeners so the views stop referencing the activity.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class DeviceOneSelectActivity_ViewBinding implements Unbinder {
    private DeviceOneSelectActivity target;

    private View view2131230849;
    private View view2131230830;

    @UiThread
    public DeviceOneSelectActivity_ViewBinding(DeviceOneSelectActivity target) {
        // Uses the window's decor view as the root, so ids are searched across the whole activity
        // layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DeviceOneSelectActivity_ViewBinding(final DeviceOneSelectActivity target, View source) {
        this.target = target;

        target.mTvLine = Utils.findRequiredViewAsType(source, R.id.tvLine, "field 'mTvLine'", TextView.class);
        // btnSelect is found once, cast for the field, and kept for its listener. The description
        // names both uses for the error raised when the id is missing.
        View view = Utils.findRequiredView(source, R.id.btnSelect, "field 'mBtnSelect' and method 'onViewClicked'");
        target.mBtnSelect = Utils.castView(view, R.id.btnSelect, "field 'mBtnSelect'", Button.class);
        view2131230849 = view;
        // The debouncing listener drops repeat clicks until the main thread's queue runs again, so
        // a double tap does not open two dialogs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnFinish, "field 'mBtnFinish' and method 'onViewClicked'");
        target.mBtnFinish = Utils.castView(view, R.id.btnFinish, "field 'mBtnFinish'", Button.class);
        view2131230830 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The header is stored as a plain View with no cast, since the activity only passes it to
        // header helpers.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    }

    @Override
    @CallSuper
    public void unbind() {
        DeviceOneSelectActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvLine = null;
        target.mBtnSelect = null;
        target.mBtnFinish = null;
        target.headerView = null;

        view2131230849.setOnClickListener(null);
        view2131230849 = null;
        view2131230830.setOnClickListener(null);
        view2131230830 = null;
    }
}
