/*
 * Butter Knife binding for PlantListFragment: the constructor looks up each required view under
 * source by id, casts it into the fragment's field and attaches debounced click handlers, and
 * unbind reverses all of it. A missing id or wrong view type fails at bind time with the quoted
 * field name in the error. unbind may run only once per binding.
 */
package com.welbedex.shinephone.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds PlantListFragment's views in its layout; clicks on llSearch and the fragment view go to
 * DetailAndTable.
 */
public class PlantListFragment_ViewBinding implements Unbinder {
  /**
   * Non-null between binding and unbind; unbind uses null here to detect a second call.
   */
  private PlantListFragment target;

  /**
   * llSearchView and fragmentView keep the clickable views so unbind can remove their listeners.
   */
  private View llSearchView;

  private View fragmentView;

  @UiThread
  public PlantListFragment_ViewBinding(final PlantListFragment target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // llSearch is both a field and a click target, so one lookup serves both: it is fetched as a
    // plain View, then cast to LinearLayout for the field.
    View view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'DetailAndTable'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so quick taps call DetailAndTable
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
    // Each findRequiredViewAsType call finds the view by id and casts it, throwing
    // IllegalStateException naming the field if the view is absent or of another type.
    target.mTvEtoday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'mTvEtoday'", TextView.class);
    target.mTvEtodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_profit_today_data, "field 'mTvEtodayMoney'", TextView.class);
    target.mTvEtotal = Utils.findRequiredViewAsType(source, R.id.tv_eTotal, "field 'mTvEtotal'", TextView.class);
    target.mTvEtotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_profit_data, "field 'mTvEtotalMoney'", TextView.class);
    target.mTvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'mTvPlantName'", TextView.class);
    target.mTvCurrentPac = Utils.findRequiredViewAsType(source, R.id.tv_currentPac_data, "field 'mTvCurrentPac'", TextView.class);
    target.mTvNominalPower = Utils.findRequiredViewAsType(source, R.id.tv_totalPac_data, "field 'mTvNominalPower'", TextView.class);
    target.nTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'nTvCurrentNum'", TextView.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'mTvMoneyUnit'", TextView.class);
    target.tv_profit_day = Utils.findRequiredViewAsType(source, R.id.tv_profit_day, "field 'tv_profit_day'", TextView.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rvTable, "field 'rvTable'", RecyclerView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.llTableGroup = Utils.findRequiredViewAsType(source, R.id.ll_table_group, "field 'llTableGroup'", LinearLayout.class);
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_Data_container, "field 'mDataContainer'", LinearLayout.class);
    target.ivTable = Utils.findRequiredViewAsType(source, R.id.ivTable, "field 'ivTable'", ImageView.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    // The view with id fragment is bound only for its click, so it has no field in the fragment;
    // the local view variable is reused for it.
    view = Utils.findRequiredView(source, R.id.fragment, "method 'DetailAndTable'");
    fragmentView = view;
    // Both click targets route to the same DetailAndTable method, which receives the tapped view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local so its fields can still be cleared after this.target is nulled; a
    // second unbind finds null and throws.
    PlantListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the fragment drop its view references after its view is gone.
    target.headerView = null;
    target.llSearch = null;
    target.mTvEtoday = null;
    target.mTvEtodayMoney = null;
    target.mTvEtotal = null;
    target.mTvEtotalMoney = null;
    target.mTvPlantName = null;
    target.mTvCurrentPac = null;
    target.mTvNominalPower = null;
    target.nTvCurrentNum = null;
    target.mTvMoneyUnit = null;
    target.tv_profit_day = null;
    target.mAppBarLayout = null;
    target.mRvSort = null;
    target.mRvTitle = null;
    target.rvTable = null;
    target.rvDetail = null;
    target.llTableGroup = null;
    target.mDataContainer = null;
    target.ivTable = null;
    target.ivDetail = null;

    // Listeners are removed before the view references are dropped, because the anonymous
    // listeners hold the target fragment.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    fragmentView.setOnClickListener(null);
    fragmentView = null;
  }
}
