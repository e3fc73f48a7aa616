/*
 * Butter Knife binding for SelectChargingActivity. It looks up the header view and the
 * RecyclerView under a root view (by default the window's decor view) and stores them in the
 * activity's fields. unbind clears those fields again. The required lookups throw when an id is
 * missing or has the wrong type, so a layout mismatch fails when the binding is built.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class SelectChargingActivity_ViewBinding implements Unbinder {
  private SelectChargingActivity target;

  @UiThread
  public SelectChargingActivity_ViewBinding(SelectChargingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectChargingActivity_ViewBinding(SelectChargingActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectChargingActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRecyclerView = null;
  }
}
