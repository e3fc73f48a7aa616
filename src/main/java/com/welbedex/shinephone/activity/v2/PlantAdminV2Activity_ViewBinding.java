/*
 * Binds the views of PlantAdminV2Activity's layout to that activity's fields through ButterKnife
 * and routes clicks on eleven of them to the activity's onViewClicked. The constructor looks up
 * each view by id, casts it to the declared type, and stores it in the target field. For each
 * clickable view it also keeps the raw View in a field of its own and attaches a debouncing
 * listener. unbind, called once after construction, clears the target's fields and then detaches
 * those listeners.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class PlantAdminV2Activity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here as its "already cleared"
   * marker.
   */
  private PlantAdminV2Activity target;

  /**
   * This and the following View fields hold only the eleven views that get click listeners, so
   * unbind can still reach them to remove listeners after the target's own fields are nulled.
   */
  private View viewTvCancle;

  private View viewTvSave;

  private View viewTvEdit;

  private View viewEtInstallDate;

  private View viewEtCountry;

  private View viewEtTimezone;

  private View viewEtCapacityUtil;

  private View viewIvPlantImg;

  private View viewTvCityClick;

  private View viewTvLngClick;

  private View viewTvLatClick;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise each required lookup fails and throws, naming the field in its message.
   */
  @UiThread
  public PlantAdminV2Activity_ViewBinding(PlantAdminV2Activity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source, and each cast must match, or construction stops with
   * an exception at the first failure, leaving later fields unassigned.
   */
  @UiThread
  public PlantAdminV2Activity_ViewBinding(final PlantAdminV2Activity target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener: findRequiredView fetches the View and
    // castView then checks it against TextView, so a subclass such as EditText also passes.
    view = Utils.findRequiredView(source, R.id.tvCancle, "field 'mTvCancle' and method 'onViewClicked'");
    target.mTvCancle = Utils.castView(view, R.id.tvCancle, "field 'mTvCancle'", TextView.class);
    viewTvCancle = view;
    // ButterKnife's debouncing listener shares one enabled flag across all such listeners and
    // re-enables it by posting to the main thread, so a rapid second tap on this or any other
    // bound view before that post runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eleven listeners call the same method with the clicked view, so onViewClicked must
        // tell them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tvSave, "field 'mTvSave'", TextView.class);
    viewTvSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler use findRequiredViewAsType, which looks up and casts in one
    // call; no View field is kept for them since there is no listener to remove.
    target.mLlSave = Utils.findRequiredViewAsType(source, R.id.llSave, "field 'mLlSave'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tvEdit, "field 'mTvEdit' and method 'onViewClicked'");
    target.mTvEdit = Utils.castView(view, R.id.tvEdit, "field 'mTvEdit'", TextView.class);
    viewTvEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etInstallDate, "field 'mEtInstallDate' and method 'onViewClicked'");
    target.mEtInstallDate = Utils.castView(view, R.id.etInstallDate, "field 'mEtInstallDate'", TextView.class);
    viewEtInstallDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCountry, "field 'mEtCountry' and method 'onViewClicked'");
    target.mEtCountry = Utils.castView(view, R.id.etCountry, "field 'mEtCountry'", TextView.class);
    viewEtCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // etCity is bound without a listener; the listener for the city row goes on tvCityClick
    // further down.
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.etTimezone, "field 'mEtTimezone' and method 'onViewClicked'");
    target.mEtTimezone = Utils.castView(view, R.id.etTimezone, "field 'mEtTimezone'", TextView.class);
    viewEtTimezone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtLng = Utils.findRequiredViewAsType(source, R.id.etLng, "field 'mEtLng'", TextView.class);
    target.mEtLat = Utils.findRequiredViewAsType(source, R.id.etLat, "field 'mEtLat'", TextView.class);
    target.mEtAllIncome = Utils.findRequiredViewAsType(source, R.id.etAllIncome, "field 'mEtAllIncome'", EditText.class);
    view = Utils.findRequiredView(source, R.id.etCapacityUtil, "field 'mEtCapacityUtil' and method 'onViewClicked'");
    target.mEtCapacityUtil = Utils.castView(view, R.id.etCapacityUtil, "field 'mEtCapacityUtil'", TextView.class);
    viewEtCapacityUtil = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtCoal = Utils.findRequiredViewAsType(source, R.id.etCoal, "field 'mEtCoal'", EditText.class);
    target.mEtCO2 = Utils.findRequiredViewAsType(source, R.id.etCO2, "field 'mEtCO2'", EditText.class);
    target.mEtSO2 = Utils.findRequiredViewAsType(source, R.id.etSO2, "field 'mEtSO2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivPlantImg, "field 'mIvPlantImg' and method 'onViewClicked'");
    target.mIvPlantImg = Utils.castView(view, R.id.ivPlantImg, "field 'mIvPlantImg'", ImageView.class);
    viewIvPlantImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type with this id satisfies it.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    view = Utils.findRequiredView(source, R.id.tvCityClick, "field 'mTvCityClick' and method 'onViewClicked'");
    target.mTvCityClick = Utils.castView(view, R.id.tvCityClick, "field 'mTvCityClick'", TextView.class);
    viewTvCityClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLngClick, "field 'mTvLngClick' and method 'onViewClicked'");
    target.mTvLngClick = Utils.castView(view, R.id.tvLngClick, "field 'mTvLngClick'", TextView.class);
    viewTvLngClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLatClick, "field 'mTvLatClick' and method 'onViewClicked'");
    target.mTvLatClick = Utils.castView(view, R.id.tvLatClick, "field 'mTvLatClick'", TextView.class);
    viewTvLatClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvPointPower = Utils.findRequiredViewAsType(source, R.id.tvPointPower, "field 'mTvPointPower'", TextView.class);
    target.mTvPointLocation = Utils.findRequiredViewAsType(source, R.id.tvPointLocation, "field 'mTvPointLocation'", TextView.class);
    // The cast requires AutoFitTextView or a subclass; a plain TextView with this id in the layout
    // makes construction throw.
    target.mTvPower = Utils.findRequiredViewAsType(source, R.id.tvPower, "field 'mTvPower'", AutoFitTextView.class);
    target.mTvlng = Utils.findRequiredViewAsType(source, R.id.tvlng, "field 'mTvlng'", AutoFitTextView.class);
    target.mTvlat = Utils.findRequiredViewAsType(source, R.id.tvlat, "field 'mTvlat'", AutoFitTextView.class);
    target.mLlPowerException = Utils.findRequiredViewAsType(source, R.id.llPowerException, "field 'mLlPowerException'", LinearLayout.class);
    target.mTvNominalPower = Utils.findRequiredViewAsType(source, R.id.tvNominalPower, "field 'mTvNominalPower'", TextView.class);
  }

  /**
   * Subclasses that override unbind must call this implementation, or the fields and listeners
   * below stay set.
   */
  @Override
  @CallSuper
  public void unbind() {
    PlantAdminV2Activity target = this.target;
    // A second call throws here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below so the binding no longer refers to the activity even if a
    // later step throws.
    this.target = null;

    // Nulling these drops the activity's references to the views, so code in the activity must not
    // touch these fields after unbind.
    target.mTvCancle = null;
    target.mTvSave = null;
    target.mLlSave = null;
    target.mTvEdit = null;
    target.mEtPlantName = null;
    target.mEtInstallDate = null;
    target.mEtCompany = null;
    target.mEtPower = null;
    target.mEtCountry = null;
    target.mEtCity = null;
    target.mEtTimezone = null;
    target.mEtLng = null;
    target.mEtLat = null;
    target.mEtAllIncome = null;
    target.mEtCapacityUtil = null;
    target.mEtCoal = null;
    target.mEtCO2 = null;
    target.mEtSO2 = null;
    target.mIvPlantImg = null;
    target.headerView = null;
    target.mTvCityClick = null;
    target.mTvLngClick = null;
    target.mTvLatClick = null;
    target.mTvPointPower = null;
    target.mTvPointLocation = null;
    target.mTvPower = null;
    target.mTvlng = null;
    target.mTvlat = null;
    target.mLlPowerException = null;
    target.mTvNominalPower = null;

    // Each listener is an anonymous class holding the activity, so removing it stops the views
    // from keeping the activity reachable; the View field is then nulled so the binding drops the
    // view too.
    viewTvCancle.setOnClickListener(null);
    viewTvCancle = null;
    viewTvSave.setOnClickListener(null);
    viewTvSave = null;
    viewTvEdit.setOnClickListener(null);
    viewTvEdit = null;
    viewEtInstallDate.setOnClickListener(null);
    viewEtInstallDate = null;
    viewEtCountry.setOnClickListener(null);
    viewEtCountry = null;
    viewEtTimezone.setOnClickListener(null);
    viewEtTimezone = null;
    viewEtCapacityUtil.setOnClickListener(null);
    viewEtCapacityUtil = null;
    viewIvPlantImg.setOnClickListener(null);
    viewIvPlantImg = null;
    viewTvCityClick.setOnClickListener(null);
    viewTvCityClick = null;
    viewTvLngClick.setOnClickListener(null);
    viewTvLngClick = null;
    viewTvLatClick.setOnClickListener(null);
    viewTvLatClick = null;
  }
}
