/*
 * Connects ServerPlantManagerActivity's header, app bar, lists and summary text fields to their
 * layout views. Clicks on two views, the search row and the view with id fragment, both go to the
 * same DetailAndTable method. Each required lookup throws if its id is absent or the view has
 * another type, and the message names the field. Both clickable views are also kept in this
 * object, so unbind can remove their listeners after it nulls every field of the activity.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ServerPlantManagerActivity_ViewBinding implements Unbinder {
  private ServerPlantManagerActivity target;

  /**
   * Kept only so unbind can clear the search row's click listener.
   */
  private View llSearchView;

  /**
   * The fragment view has no field in the activity, so this reference is the only handle unbind
   * has for clearing its listener.
   */
  private View fragmentView;

  @UiThread
  public ServerPlantManagerActivity_ViewBinding(ServerPlantManagerActivity target) {
    // The decor view is used as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerPlantManagerActivity_ViewBinding(final ServerPlantManagerActivity target,
      View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbarlayout, "field 'mAppBarLayout'", AppBarLayout.class);
    target.mDataContainer = Utils.findRequiredViewAsType(source, R.id.ll_Data_container, "field 'mDataContainer'", LinearLayout.class);
    target.mCdl = Utils.findRequiredViewAsType(source, R.id.coordinatorLayout, "field 'mCdl'", CoordinatorLayout.class);
    target.mFrameLayout = Utils.findRequiredViewAsType(source, R.id.frameLayout, "field 'mFrameLayout'", FrameLayout.class);
    target.ivDetail = Utils.findRequiredViewAsType(source, R.id.ivDetail, "field 'ivDetail'", ImageView.class);
    target.ivTable = Utils.findRequiredViewAsType(source, R.id.ivTable, "field 'ivTable'", ImageView.class);
    // The message names both the field and the method, because this one view is used for both.
    View view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'DetailAndTable'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    llSearchView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the earlier click has been
    // handled. The clicked view is passed on, so DetailAndTable receives whichever of the two
    // views was tapped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.DetailAndTable(p0);
      }
    });
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
    target.llTableGroup = Utils.findRequiredViewAsType(source, R.id.ll_table_group, "field 'llTableGroup'", LinearLayout.class);
    target.mRvTitle = Utils.findRequiredViewAsType(source, R.id.rv_title, "field 'mRvTitle'", RecyclerView.class);
    target.rvTable = Utils.findRequiredViewAsType(source, R.id.rvTable, "field 'rvTable'", RecyclerView.class);
    target.rvDetail = Utils.findRequiredViewAsType(source, R.id.rvDetail, "field 'rvDetail'", RecyclerView.class);
    target.mTvPlantName = Utils.findRequiredViewAsType(source, R.id.tvPlantName, "field 'mTvPlantName'", TextView.class);
    target.mTvEtotal = Utils.findRequiredViewAsType(source, R.id.tv_eTotal, "field 'mTvEtotal'", TextView.class);
    target.nTvCurrentNum = Utils.findRequiredViewAsType(source, R.id.tv_currentNum, "field 'nTvCurrentNum'", TextView.class);
    target.mTvEtoday = Utils.findRequiredViewAsType(source, R.id.tv_ele_today, "field 'mTvEtoday'", TextView.class);
    target.mTvEtodayMoney = Utils.findRequiredViewAsType(source, R.id.tv_profit_today_data, "field 'mTvEtodayMoney'", TextView.class);
    target.mTvEtotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_profit_data, "field 'mTvEtotalMoney'", TextView.class);
    target.mTvCurrentPac = Utils.findRequiredViewAsType(source, R.id.tv_currentPac_data, "field 'mTvCurrentPac'", TextView.class);
    target.mTvNominalPower = Utils.findRequiredViewAsType(source, R.id.tv_totalPac_data, "field 'mTvNominalPower'", TextView.class);
    target.mTvMoneyUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit2, "field 'mTvMoneyUnit'", TextView.class);
    target.tv_profit_day = Utils.findRequiredViewAsType(source, R.id.tv_profit_day, "field 'tv_profit_day'", TextView.class);
    // This reuses the local variable. The view is looked up only to attach its click listener and
    // is not stored in the activity.
    view = Utils.findRequiredView(source, R.id.fragment, "method 'DetailAndTable'");
    fragmentView = view;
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
    ServerPlantManagerActivity target = this.target;
    // A second call throws here, before any view is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.headerView = null;
    target.mAppBarLayout = null;
    target.mDataContainer = null;
    target.mCdl = null;
    target.mFrameLayout = null;
    target.ivDetail = null;
    target.ivTable = null;
    target.llSearch = null;
    target.mRvSort = null;
    target.llTableGroup = null;
    target.mRvTitle = null;
    target.rvTable = null;
    target.rvDetail = null;
    target.mTvPlantName = null;
    target.mTvEtotal = null;
    target.nTvCurrentNum = null;
    target.mTvEtoday = null;
    target.mTvEtodayMoney = null;
    target.mTvEtotalMoney = null;
    target.mTvCurrentPac = null;
    target.mTvNominalPower = null;
    target.mTvMoneyUnit = null;
    target.tv_profit_day = null;

    // The listeners are removed because each anonymous listener holds the activity, and the views
    // would otherwise keep the activity reachable.
    llSearchView.setOnClickListener(null);
    llSearchView = null;
    fragmentView.setOnClickListener(null);
    fragmentView = null;
  }
}
