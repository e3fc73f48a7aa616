/*
 * Connects SmarthomeChargingActivity's three view fields and two click handlers to views in its
 * layout, and undoes this in unbind. The constructor looks up each view by id and fails at once if
 * a required one is missing. It keeps the two clickable views so unbind can remove their
 * listeners. unbind can run only once; a second call throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class SmarthomeChargingActivity_ViewBinding implements Unbinder {
  private SmarthomeChargingActivity target;

  private View llAuthorization;

  private View llSwitchCharging;

  @UiThread
  public SmarthomeChargingActivity_ViewBinding(SmarthomeChargingActivity target) {
    // The window's decor view is the root of the whole view tree, so every id in the activity's
    // layout can be found from it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SmarthomeChargingActivity_ViewBinding(final SmarthomeChargingActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRvPaddle = Utils.findRequiredViewAsType(source, R.id.rv_paddle, "field 'mRvPaddle'", RecyclerView.class);
    target.mRvChargingData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvChargingData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_Authorization, "method 'toAuthorization'");
    llAuthorization = view;
    // The debouncing listener drops a click that arrives right after another, so a fast double tap
    // starts the screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toAuthorization(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_switch_charging, "method 'toSelect'");
    llSwitchCharging = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSelect(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SmarthomeChargingActivity target = this.target;
    // target is nulled below, so this check makes a second unbind fail loudly instead of silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRvPaddle = null;
    target.mRvChargingData = null;

    // Removing the listener drops the anonymous class's reference to target, so the view no longer
    // keeps the activity reachable.
    llAuthorization.setOnClickListener(null);
    llAuthorization = null;
    llSwitchCharging.setOnClickListener(null);
    llSwitchCharging = null;
  }
}
