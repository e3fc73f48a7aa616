/*
 * Connects an OssAddPlantActivity to the views of its layout and later releases them. The
 * constructor looks up each id under a root view and stores the view in the activity's matching
 * field. The five clickable rows (user, install time, time zone, country, location) also get a
 * click listener that forwards to the activity's onViewClicked. Those rows are kept in fields here
 * so that unbind can detach their listeners. The binding is built on the UI thread once the layout
 * is set, and unbind can succeed only once.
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
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssAddPlantActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value marks the binding as already
   * released.
   */
  private OssAddPlantActivity target;

  /**
   * The listener-carrying rows are held here as well as in the activity, because unbind nulls the
   * activity's fields before it removes the listeners.
   */
  private View viewLlUser;

  private View viewLlTimeInstall;

  private View viewLlTimeZ;

  private View viewLlCountry;

  private View viewLlLocation;

  @UiThread
  public OssAddPlantActivity_ViewBinding(OssAddPlantActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set or the first required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssAddPlantActivity_ViewBinding(final OssAddPlantActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field when the id is absent
    // under source, so a layout missing any id fails here and not later with a null field.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
    target.mTvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'mTvUserName'", TextView.class);
    // The row is found once as a plain View, cast into the typed field, then kept and given the
    // listener; the message names both field and handler so a failed lookup points at both.
    view = Utils.findRequiredView(source, R.id.llUser, "field 'mLlUser' and method 'onViewClicked'");
    target.mLlUser = Utils.castView(view, R.id.llUser, "field 'mLlUser'", LinearLayout.class);
    viewLlUser = view;
    // DebouncingOnClickListener drops a click that arrives before the previous debounced click has
    // been handled. All five rows call the same onViewClicked, which is passed the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'mEtPlantName'", EditText.class);
    target.mTvTimeInstall = Utils.findRequiredViewAsType(source, R.id.tvTimeInstall, "field 'mTvTimeInstall'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTimeInstall, "field 'mLlTimeInstall' and method 'onViewClicked'");
    target.mLlTimeInstall = Utils.castView(view, R.id.llTimeInstall, "field 'mLlTimeInstall'", LinearLayout.class);
    viewLlTimeInstall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtPower = Utils.findRequiredViewAsType(source, R.id.etPower, "field 'mEtPower'", EditText.class);
    target.mTvTimeZ = Utils.findRequiredViewAsType(source, R.id.tvTimeZ, "field 'mTvTimeZ'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llTimeZ, "field 'mLlTimeZ' and method 'onViewClicked'");
    target.mLlTimeZ = Utils.castView(view, R.id.llTimeZ, "field 'mLlTimeZ'", LinearLayout.class);
    viewLlTimeZ = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvCountry = Utils.findRequiredViewAsType(source, R.id.tvCountry, "field 'mTvCountry'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llCountry, "field 'mLlCountry' and method 'onViewClicked'");
    target.mLlCountry = Utils.castView(view, R.id.llCountry, "field 'mLlCountry'", LinearLayout.class);
    viewLlCountry = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation = Utils.findRequiredViewAsType(source, R.id.tvLocation, "field 'mTvLocation'", TextView.class);
    view = Utils.findRequiredView(source, R.id.llLocation, "field 'mLlLocation' and method 'onViewClicked'");
    target.mLlLocation = Utils.castView(view, R.id.llLocation, "field 'mLlLocation'", LinearLayout.class);
    viewLlLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OssAddPlantActivity target = this.target;
    // Because target was nulled on the first call, a second unbind stops here instead of touching
    // fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mRelativeLayout1 = null;
    target.mTvUserName = null;
    target.mLlUser = null;
    target.mEtPlantName = null;
    target.mTvTimeInstall = null;
    target.mLlTimeInstall = null;
    target.mEtPower = null;
    target.mTvTimeZ = null;
    target.mLlTimeZ = null;
    target.mTvCountry = null;
    target.mLlCountry = null;
    target.mTvLocation = null;
    target.mLlLocation = null;

    // Each listener captured the activity, so detaching it stops the view from keeping the
    // activity reachable.
    viewLlUser.setOnClickListener(null);
    viewLlUser = null;
    viewLlTimeInstall.setOnClickListener(null);
    viewLlTimeInstall = null;
    viewLlTimeZ.setOnClickListener(null);
    viewLlTimeZ = null;
    viewLlCountry.setOnClickListener(null);
    viewLlCountry = null;
    viewLlLocation.setOnClickListener(null);
    viewLlLocation = null;
  }
}
