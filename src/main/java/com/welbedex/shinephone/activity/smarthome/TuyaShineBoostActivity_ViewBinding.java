/*
 * Butter Knife binding for TuyaShineBoostActivity. It fills three fields, the header view and two
 * RecyclerViews found by the ids rv_shineboost and rv_data, from a root view that defaults to the
 * window's decor view. unbind nulls all three. Each lookup is required, so an absent id or a view
 * of another type throws during construction.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaShineBoostActivity_ViewBinding implements Unbinder {
  private TuyaShineBoostActivity target;

  @UiThread
  public TuyaShineBoostActivity_ViewBinding(TuyaShineBoostActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaShineBoostActivity_ViewBinding(TuyaShineBoostActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRvShineboost = Utils.findRequiredViewAsType(source, R.id.rv_shineboost, "field 'mRvShineboost'", RecyclerView.class);
    // The field name and the id differ here: mRvPaddleData is bound to rv_data.
    target.mRvPaddleData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvPaddleData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaShineBoostActivity target = this.target;
    // Guards against unbinding twice, since target is cleared right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRvShineboost = null;
    target.mRvPaddleData = null;
  }
}
