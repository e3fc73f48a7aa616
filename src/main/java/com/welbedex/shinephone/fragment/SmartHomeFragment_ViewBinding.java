/*
 * Butter Knife binding for SmartHomeFragment: the constructor fills six view fields from the
 * layout by id, and unbind clears them again. There are no click handlers, so unbind only nulls
 * fields; calling unbind a second time throws IllegalStateException.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class SmartHomeFragment_ViewBinding implements Unbinder {
  private SmartHomeFragment target;

  @UiThread
  public SmartHomeFragment_ViewBinding(SmartHomeFragment target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when the id is missing or the view
    // is not the expected type.
    target.mTvEleToday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'mTvEleToday'", TextView.class);
    target.mTvEleMoth = Utils.findRequiredViewAsType(source, R.id.tv_ele_month, "field 'mTvEleMoth'", TextView.class);
    target.mTvFeesToday = Utils.findRequiredViewAsType(source, R.id.tv_fees_today, "field 'mTvFeesToday'", TextView.class);
    target.mTvFeesMonth = Utils.findRequiredViewAsType(source, R.id.tv_fees_month, "field 'mTvFeesMonth'", TextView.class);
    target.mRvDevice = Utils.findRequiredViewAsType(source, R.id.rvDevice, "field 'mRvDevice'", RecyclerView.class);
    target.tv_money_unit = Utils.findRequiredViewAsType(source, R.id.tv_money_unit, "field 'tv_money_unit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SmartHomeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvEleToday = null;
    target.mTvEleMoth = null;
    target.mTvFeesToday = null;
    target.mTvFeesMonth = null;
    target.mRvDevice = null;
    target.tv_money_unit = null;
  }
}
