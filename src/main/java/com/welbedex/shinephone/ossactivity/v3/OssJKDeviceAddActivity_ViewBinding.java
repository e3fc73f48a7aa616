/*
 * Connects an OssJKDeviceAddActivity to its layout's views and releases them again. The
 * constructor finds each id under the root view and stores the view in the activity's field. The
 * user row, the plant row and the scan button also get a click listener that forwards to
 * onViewClicked, and they are kept in fields here so unbind can remove those listeners after it
 * nulls the activity's fields. unbind works once; a second call throws.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssJKDeviceAddActivity_ViewBinding implements Unbinder {
  private OssJKDeviceAddActivity target;

  private View viewLlUser;

  private View viewLlPlant;

  private View viewBtnScan;

  @UiThread
  public OssJKDeviceAddActivity_ViewBinding(OssJKDeviceAddActivity target) {
    // Searches the whole decor view, so the content layout must already be set or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssJKDeviceAddActivity_ViewBinding(final OssJKDeviceAddActivity target, View source) {
    this.target = target;

    View view;
    // A missing id, or a view of another class under the id, throws IllegalStateException naming
    // the field.
    target.mTvStationUser = Utils.findRequiredViewAsType(source, R.id.tvStation_User, "field 'mTvStationUser'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llUser, "field 'mLlUser' and method 'onViewClicked'");
    target.mLlUser = Utils.castView(view, R.id.llUser, "field 'mLlUser'", LinearLayout.class);
    viewLlUser = view;
    // The debounced listener drops a repeat click that lands before the first is handled, so a
    // double tap does not start the picker screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvStationStation = Utils.findRequiredViewAsType(source, R.id.tvStation_Station, "field 'mTvStationStation'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llPlant, "field 'mLlPlant' and method 'onViewClicked'");
    target.mLlPlant = Utils.castView(view, R.id.llPlant, "field 'mLlPlant'", LinearLayout.class);
    viewLlPlant = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSerialNumber = Utils.findRequiredViewAsType(source, R.id.etSerialNumber, "field 'mEtSerialNumber'", EditText.class);
    target.mEtCheckCode = Utils.findRequiredViewAsType(source, R.id.etCheckCode, "field 'mEtCheckCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnScan, "field 'mBtnScan' and method 'onViewClicked'");
    target.mBtnScan = Utils.castView(view, R.id.btnScan, "field 'mBtnScan'", Button.class);
    viewBtnScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // headerView needs no cast because the field is a plain View.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OssJKDeviceAddActivity target = this.target;
    // target is cleared on the first call, so this throw is what a second unbind hits.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvStationUser = null;
    target.mLlUser = null;
    target.mTvStationStation = null;
    target.mLlPlant = null;
    target.mEtSerialNumber = null;
    target.mEtCheckCode = null;
    target.mBtnScan = null;
    target.headerView = null;

    // Each listener captured the activity, so detaching them stops the views from keeping it
    // reachable.
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
    viewLlPlant.setOnClickListener(null);
    viewLlPlant = null;
    viewBtnScan.setOnClickListener(null);
    viewBtnScan = null;
  }
}
