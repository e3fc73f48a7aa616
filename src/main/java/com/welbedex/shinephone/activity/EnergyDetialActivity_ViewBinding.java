/*
 * Binds four AutoFitTextView fields of EnergyDetialActivity to views found by id, and clears them
 * again on unbind. Construction performs the lookups, and unbind may run only once afterward.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class EnergyDetialActivity_ViewBinding implements Unbinder {
    private EnergyDetialActivity target;

    @UiThread
    public EnergyDetialActivity_ViewBinding(EnergyDetialActivity target) {
        // Uses the window's decor view as the root, so the ids are searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public EnergyDetialActivity_ViewBinding(EnergyDetialActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, so a
        // layout change fails here at bind time.
        target.mTvName1 = Utils.findRequiredViewAsType(source, R.id.tvName1, "field 'mTvName1'", AutoFitTextView.class);
        target.mTvName2 = Utils.findRequiredViewAsType(source, R.id.tvName2, "field 'mTvName2'", AutoFitTextView.class);
        target.mTvName3 = Utils.findRequiredViewAsType(source, R.id.tvName3, "field 'mTvName3'", AutoFitTextView.class);
        target.mTvName4 = Utils.findRequiredViewAsType(source, R.id.tvName4, "field 'mTvName4'", AutoFitTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        EnergyDetialActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes any later unbind hit the check above.
        this.target = null;

        target.mTvName1 = null;
        target.mTvName2 = null;
        target.mTvName3 = null;
        target.mTvName4 = null;
    }
}
