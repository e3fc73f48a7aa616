/*
 * Connects an OssJKDeviceList3Activity to the views of its layout and releases them. Four views
 * (the list and table icons, the search row and the status row) get click listeners that forward
 * to the activity's onClick. The RecyclerViews, the status labels and two plain views are only
 * assigned to fields. The clickable views are also stored here so unbind can detach their
 * listeners. The binding is built on the UI thread after the layout is set, and unbind can succeed
 * only once.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssJKDeviceList3Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which checks for null to detect a repeated call.
   */
  private OssJKDeviceList3Activity target;

  /**
   * Kept separately because unbind nulls the activity's fields before it detaches the listeners.
   */
  private View viewIvList;

  private View viewIvTable;

  private View viewLlSearch;

  private View viewLlStatus;

  @UiThread
  public OssJKDeviceList3Activity_ViewBinding(OssJKDeviceList3Activity target) {
    // Delegates with the window's decor view as root, so every id below must be present in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssJKDeviceList3Activity_ViewBinding(final OssJKDeviceList3Activity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // Each clickable view is found once, cast into the typed field, then kept and given a
    // listener; a missing id or a wrong type throws IllegalStateException whose message names both
    // the field and the handler.
    view = Utils.findRequiredView(source, R.id.ivList, "field 'mIvList' and method 'onClick'");
    target.mIvList = Utils.castView(view, R.id.ivList, "field 'mIvList'", ImageView.class);
    viewIvList = view;
    // One onClick serves all four views and is passed the clicked view; debouncing drops a click
    // that lands before the previous debounced click was handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivTable, "field 'mIvTable' and method 'onClick'");
    target.mIvTable = Utils.castView(view, R.id.ivTable, "field 'mIvTable'", ImageView.class);
    viewIvTable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llSearch, "field 'llSearch' and method 'onClick'");
    target.llSearch = Utils.castView(view, R.id.llSearch, "field 'llSearch'", LinearLayout.class);
    viewLlSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views without click handlers are only looked up and, for typed fields, cast.
    target.mRvSort = Utils.findRequiredViewAsType(source, R.id.rvSort, "field 'mRvSort'", RecyclerView.class);
    target.mTvStatusType = Utils.findRequiredViewAsType(source, R.id.tvStatusType, "field 'mTvStatusType'", AutoFitTextView.class);
    target.mTvStatusCount = Utils.findRequiredViewAsType(source, R.id.tvStatusCount, "field 'mTvStatusCount'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llStatus, "field 'mLlStatus' and method 'onClick'");
    target.mLlStatus = Utils.castView(view, R.id.llStatus, "field 'mLlStatus'", LinearLayout.class);
    viewLlStatus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_Main is found as a plain View with no type check.
    target.ll_Main = Utils.findRequiredView(source, R.id.ll_Main, "field 'll_Main'");
    target.mRvMainHeader = Utils.findRequiredViewAsType(source, R.id.rvMainHeader, "field 'mRvMainHeader'", RecyclerView.class);
    target.mRvList = Utils.findRequiredViewAsType(source, R.id.rvList, "field 'mRvList'", RecyclerView.class);
    target.mRvMain = Utils.findRequiredViewAsType(source, R.id.rvMain, "field 'mRvMain'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Order matters: clear target so repeat calls throw, null the activity's fields, then detach
    // listeners through the kept references.
    OssJKDeviceList3Activity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mIvList = null;
    target.mIvTable = null;
    target.llSearch = null;
    target.mRvSort = null;
    target.mTvStatusType = null;
    target.mTvStatusCount = null;
    target.mLlStatus = null;
    target.ll_Main = null;
    target.mRvMainHeader = null;
    target.mRvList = null;
    target.mRvMain = null;

    // Each listener captured the activity, so detaching them stops the views from keeping it
    // reachable.
    viewIvList.setOnClickListener(null);
    viewIvList = null;
    viewIvTable.setOnClickListener(null);
    viewIvTable = null;
    viewLlSearch.setOnClickListener(null);
    viewLlSearch = null;
    viewLlStatus.setOnClickListener(null);
    viewLlStatus = null;
  }
}
