/*
 * Fills OssPlantManagerDeticalEditActivity's fields from its layout. Nine clickable views get
 * debounced click listeners that all call onViewClicked. The header, text inputs, text labels and
 * a relative layout are only assigned. The binder keeps its own reference to each clickable view
 * so that unbind can remove the listeners after the activity's fields are nulled. Because every
 * lookup throws on a missing id, construction has to come after the content view is set, and
 * unbind may run only once.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds OssPlantManagerDeticalEditActivity's form fields and routes its pickers to onViewClicked.
 */
public class OssPlantManagerDeticalEditActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind. A null value marks the binding as already released.
   */
  private OssPlantManagerDeticalEditActivity target;

  /**
   * This field and the eight *View fields below are read only in unbind, where they are used to
   * detach listeners.
   */
  private View llPlantImgView;

  private View ivLocationImgView;

  private View llCountryView;

  private View llLocationView;

  private View llLocationImgView;

  private View ivPlantImgView;

  private View llInstallTimeView;

  private View llUnitView;

  private View llTimeZView;

  @UiThread
  public OssPlantManagerDeticalEditActivity_ViewBinding(OssPlantManagerDeticalEditActivity target) {
    // Uses the decor view as the search root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssPlantManagerDeticalEditActivity_ViewBinding(final OssPlantManagerDeticalEditActivity target, View source) {
    this.target = target;

    // Reused for every clickable view, so each one is saved into its own field before the next
    // lookup replaces it.
    View view;
    // headerView is assigned but gets no listener here.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.llPlantImg, "field 'mLlPlantImg' and method 'onViewClicked'");
    target.mLlPlantImg = Utils.castView(view, R.id.llPlantImg, "field 'mLlPlantImg'", LinearLayout.class);
    llPlantImgView = view;
    // Repeat taps in quick succession are ignored. onViewClicked must tell the nine views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like the other clickable views, this image gets both a typed field and a saved reference for
    // unbind.
    view = Utils.findRequiredView(source, R.id.ivLocationImg, "field 'mIvLocationImg' and method 'onViewClicked'");
    target.mIvLocationImg = Utils.castView(view, R.id.ivLocationImg, "field 'mIvLocationImg'", ImageView.class);
    ivLocationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llCountry, "field 'mLlCountry' and method 'onViewClicked'");
    target.mLlCountry = Utils.castView(view, R.id.llCountry, "field 'mLlCountry'", LinearLayout.class);
    llCountryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'mLlLocation' and method 'onViewClicked'");
    target.mLlLocation = Utils.castView(view, R.id.llLocation, "field 'mLlLocation'", LinearLayout.class);
    llLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llLocationImg, "field 'mLlLocationImg' and method 'onViewClicked'");
    target.mLlLocationImg = Utils.castView(view, R.id.llLocationImg, "field 'mLlLocationImg'", LinearLayout.class);
    llLocationImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivPlantImg, "field 'mIvPlantImg' and method 'onViewClicked'");
    target.mIvPlantImg = Utils.castView(view, R.id.ivPlantImg, "field 'mIvPlantImg'", ImageView.class);
    ivPlantImgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain input fields are found and cast in one step with no listener.
    target.mEtAlias = Utils.findRequiredViewAsType(source, R.id.etAlias, "field 'mEtAlias'", EditText.class);
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    // The bindings run in the order of these lookups, and the first missing id stops the rest with
    // an exception.
    view = Utils.findRequiredView(source, R.id.llInstallTime, "field 'mLlInstallTime' and method 'onViewClicked'");
    target.mLlInstallTime = Utils.castView(view, R.id.llInstallTime, "field 'mLlInstallTime'", LinearLayout.class);
    llInstallTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
    target.mEtMoney = Utils.findRequiredViewAsType(source, R.id.etMoney, "field 'mEtMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.llUnit, "field 'mLlUnit' and method 'onViewClicked'");
    target.mLlUnit = Utils.castView(view, R.id.llUnit, "field 'mLlUnit'", LinearLayout.class);
    llUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtMei = Utils.findRequiredViewAsType(source, R.id.etMei, "field 'mEtMei'", EditText.class);
    target.mEtCO2 = Utils.findRequiredViewAsType(source, R.id.etCO2, "field 'mEtCO2'", EditText.class);
    target.mEtSO2 = Utils.findRequiredViewAsType(source, R.id.etSO2, "field 'mEtSO2'", EditText.class);
    // Last of the nine clickable views; the remaining lookups only assign fields.
    view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
    target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
    llTimeZView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Text labels bound without listeners. Only the clickable views above react to taps.
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
    target.mTvUnit = Utils.findRequiredViewAsType(source, R.id.tvUnit, "field 'mTvUnit'", TextView.class);
    target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
    target.mTvInstallTime = Utils.findRequiredViewAsType(source, R.id.tvInstallTime, "field 'mTvInstallTime'", TextView.class);
    // Last field assigned; after this point every field that unbind clears has a value.
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OssPlantManagerDeticalEditActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 fields the constructor set, so the activity holds no bound view after unbind.
    target.headerView = null;
    target.mLlPlantImg = null;
    target.mIvLocationImg = null;
    target.mLlCountry = null;
    target.mLlLocation = null;
    target.mLlLocationImg = null;
    target.mIvPlantImg = null;
    target.mEtAlias = null;
    target.mEtPlantName = null;
    target.mLlInstallTime = null;
    target.mEtPower = null;
    target.mEtMoney = null;
    target.mLlUnit = null;
    target.mEtMei = null;
    target.mEtCO2 = null;
    target.mEtSO2 = null;
    target.mLlTimeZ = null;
    target.mTvCountry = null;
    target.mTvUnit = null;
    target.mTvTimeZ = null;
    target.mTvLocation = null;
    target.mTvInstallTime = null;
    target.mRelativeLayout1 = null;

    // Listeners are removed through the binder's own references because the activity's fields are
    // already null at this point.
    llPlantImgView.setOnClickListener(null);
    llPlantImgView = null;
    ivLocationImgView.setOnClickListener(null);
    ivLocationImgView = null;
    llCountryView.setOnClickListener(null);
    llCountryView = null;
    llLocationView.setOnClickListener(null);
    llLocationView = null;
    llLocationImgView.setOnClickListener(null);
    llLocationImgView = null;
    ivPlantImgView.setOnClickListener(null);
    ivPlantImgView = null;
    llInstallTimeView.setOnClickListener(null);
    llInstallTimeView = null;
    llUnitView.setOnClickListener(null);
    llUnitView = null;
    llTimeZView.setOnClickListener(null);
    // Every saved reference ends up null, which leaves the binder holding neither the activity nor
    // its views.
    llTimeZView = null;
  }
}
