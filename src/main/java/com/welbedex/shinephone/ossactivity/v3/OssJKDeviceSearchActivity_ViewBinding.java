/*
 * Looks up every view the search screen needs in a layout and stores each one in the matching
 * field of an OssJKDeviceSearchActivity. It also sends clicks on twenty row and button views to
 * the activity's single onViewClicked method, which has to tell them apart by the clicked view.
 * The constructor does all lookups and listener wiring in one pass. unbind undoes it by nulling
 * the activity's fields and then detaching the listeners through the binding's own saved view
 * references. The binding is one-shot: after unbind it cannot be reused, and a second unbind
 * throws.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Implements ButterKnife's Unbinder so the owner can release, in one call, every view reference
 * and click listener this class set up.
 */
public class OssJKDeviceSearchActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity, set in the constructor and nulled first in unbind, so a null here marks
   * the binding as already cleared.
   */
  private OssJKDeviceSearchActivity target;

  /**
   * Each View field like this one keeps a clickable view so unbind can still remove its listener
   * after the activity's own field for that view has been nulled; there is one such field per
   * clickable view, twenty in all.
   */
  private View llDeviceTypeView;

  private View llAccessTypeView;

  private View llAZCodeView;

  private View llOtherView;

  private View llTotalView;

  private View llOnlineInvView;

  private View llWaitInvView;

  private View llErrInvView;

  private View llOfflineInvView;

  private View llOnlineStorageView;

  private View llErrStorageView;

  private View llOfflineStorageView;

  private View llChargeStorageView;

  private View llDisChargeStorageView;

  private View btnSearchView;

  private View llOnlineMixView;

  private View llErrMixView;

  private View llOfflineMixView;

  private View llChargeMixView;

  private View llDisChargeMixView;

  /**
   * Binds against the window's decor view, so the activity must already have called setContentView
   * before this runs, or every required lookup fails.
   */
  @UiThread
  public OssJKDeviceSearchActivity_ViewBinding(OssJKDeviceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any view tree that holds these ids.
   * Each find call throws IllegalStateException naming the field when an id is missing, and each
   * cast throws when the view is not of the expected class. A layout change therefore fails at
   * bind time rather than as a null later on.
   */
  @UiThread
  public OssJKDeviceSearchActivity_ViewBinding(final OssJKDeviceSearchActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: looked up once untyped, cast into the activity's field,
    // remembered in a binding field, then given its listener.
    View view;
    // The quoted description only feeds the exception message; it plays no part in which view is
    // found.
    target.mTvDeviceType = Utils.findRequiredViewAsType(source, R.id.tvDeviceType, "field 'mTvDeviceType'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llDeviceType, "field 'mLlDeviceType' and method 'onViewClicked'");
    target.mLlDeviceType = Utils.castView(view, R.id.llDeviceType, "field 'mLlDeviceType'", LinearLayout.class);
    llDeviceTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a fast double tap on a row triggers one action rather than two; target is final
    // so the anonymous listener can call back into it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twenty listeners end in this same handler, so making a new row clickable means
        // adding its id case inside onViewClicked, not a new method here.
        target.onViewClicked(p0);
      }
    });
    target.mTvAccessType = Utils.findRequiredViewAsType(source, R.id.tvAccessType, "field 'mTvAccessType'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llAccessType, "field 'mLlAccessType' and method 'onViewClicked'");
    target.mLlAccessType = Utils.castView(view, R.id.llAccessType, "field 'mLlAccessType'", LinearLayout.class);
    llAccessTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAZCode = Utils.findRequiredViewAsType(source, R.id.tvAZCode, "field 'mTvAZCode'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llAZCode, "field 'mLlAZCode' and method 'onViewClicked'");
    target.mLlAZCode = Utils.castView(view, R.id.llAZCode, "field 'mLlAZCode'", LinearLayout.class);
    llAZCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The city and other text inputs are bound as plain EditText fields with no listener, so the
    // activity has to read their text itself, for example when the search button is clicked.
    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", EditText.class);
    target.mTvOther = Utils.findRequiredViewAsType(source, R.id.tvOther, "field 'mTvOther'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.llOther, "field 'mLlOther' and method 'onViewClicked'");
    target.mLlOther = Utils.castView(view, R.id.llOther, "field 'mLlOther'", LinearLayout.class);
    llOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtOther = Utils.findRequiredViewAsType(source, R.id.etOther, "field 'mEtOther'", EditText.class);
    target.mTvAccessTypeTxt = Utils.findRequiredViewAsType(source, R.id.tvAccessTypeTxt, "field 'mTvAccessTypeTxt'", TextView.class);
    // Total count label and its row; clicking the row reaches onViewClicked like every other row.
    target.mTvTotalNum = Utils.findRequiredViewAsType(source, R.id.tvTotalNum, "field 'mTvTotalNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_total, "field 'mLlTotal' and method 'onViewClicked'");
    target.mLlTotal = Utils.castView(view, R.id.ll_total, "field 'mLlTotal'", LinearLayout.class);
    llTotalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Inverter group rows: online, waiting, error and offline, each a count label inside a
    // clickable LinearLayout row.
    target.mTvOnlineNumInv = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumInv, "field 'mTvOnlineNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineInv, "field 'mLlOnlineInv' and method 'onViewClicked'");
    target.mLlOnlineInv = Utils.castView(view, R.id.ll_onlineInv, "field 'mLlOnlineInv'", LinearLayout.class);
    llOnlineInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvWaitNumInv = Utils.findRequiredViewAsType(source, R.id.tvWaitNumInv, "field 'mTvWaitNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_waitInv, "field 'mLlWaitInv' and method 'onViewClicked'");
    target.mLlWaitInv = Utils.castView(view, R.id.ll_waitInv, "field 'mLlWaitInv'", LinearLayout.class);
    llWaitInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumInv = Utils.findRequiredViewAsType(source, R.id.tvErrNumInv, "field 'mTvErrNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errInv, "field 'mLlErrInv' and method 'onViewClicked'");
    target.mLlErrInv = Utils.castView(view, R.id.ll_errInv, "field 'mLlErrInv'", LinearLayout.class);
    llErrInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumInv = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumInv, "field 'mTvOfflineNumInv'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineInv, "field 'mLlOfflineInv' and method 'onViewClicked'");
    target.mLlOfflineInv = Utils.castView(view, R.id.ll_offlineInv, "field 'mLlOfflineInv'", LinearLayout.class);
    llOfflineInvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Storage group rows: online, error, offline, charging and discharging, following the same
    // label-inside-clickable-row pattern as the inverter group.
    target.mTvOnlineNumStorage = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumStorage, "field 'mTvOnlineNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineStorage, "field 'mLlOnlineStorage' and method 'onViewClicked'");
    target.mLlOnlineStorage = Utils.castView(view, R.id.ll_onlineStorage, "field 'mLlOnlineStorage'", LinearLayout.class);
    llOnlineStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumStorage = Utils.findRequiredViewAsType(source, R.id.tvErrNumStorage, "field 'mTvErrNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errStorage, "field 'mLlErrStorage' and method 'onViewClicked'");
    target.mLlErrStorage = Utils.castView(view, R.id.ll_errStorage, "field 'mLlErrStorage'", LinearLayout.class);
    llErrStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumStorage = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumStorage, "field 'mTvOfflineNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineStorage, "field 'mLlOfflineStorage' and method 'onViewClicked'");
    target.mLlOfflineStorage = Utils.castView(view, R.id.ll_offlineStorage, "field 'mLlOfflineStorage'", LinearLayout.class);
    llOfflineStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChargeNumStorage = Utils.findRequiredViewAsType(source, R.id.tvChargeNumStorage, "field 'mTvChargeNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chargeStorage, "field 'mLlChargeStorage' and method 'onViewClicked'");
    target.mLlChargeStorage = Utils.castView(view, R.id.ll_chargeStorage, "field 'mLlChargeStorage'", LinearLayout.class);
    llChargeStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDischargeNumStorage = Utils.findRequiredViewAsType(source, R.id.tvDischargeNumStorage, "field 'mTvDischargeNumStorage'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_disChargeStorage, "field 'mLlDisChargeStorage' and method 'onViewClicked'");
    target.mLlDisChargeStorage = Utils.castView(view, R.id.ll_disChargeStorage, "field 'mLlDisChargeStorage'", LinearLayout.class);
    llDisChargeStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three group containers and the header are bound as plain View with no cast and no
    // listener, so any view type in the layout is accepted for them.
    target.invLayout = Utils.findRequiredView(source, R.id.invLayout, "field 'invLayout'");
    target.storageLayout = Utils.findRequiredView(source, R.id.storageLayout, "field 'storageLayout'");
    target.mixLayout = Utils.findRequiredView(source, R.id.mixLayout, "field 'mixLayout'");
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    // The search button shares the rows' handler, so onViewClicked must single it out by its id.
    view = Utils.findRequiredView(source, R.id.btnSearch, "field 'mBtnSearch' and method 'onViewClicked'");
    target.mBtnSearch = Utils.castView(view, R.id.btnSearch, "field 'mBtnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Mixed group rows mirror the storage group: online, error, offline, charging and discharging,
    // each a count label in a clickable row.
    target.mTvOnlineNumMix = Utils.findRequiredViewAsType(source, R.id.tvOnlineNumMix, "field 'mTvOnlineNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_onlineMix, "field 'mLlOnlineMix' and method 'onViewClicked'");
    target.mLlOnlineMix = Utils.castView(view, R.id.ll_onlineMix, "field 'mLlOnlineMix'", LinearLayout.class);
    llOnlineMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvErrNumMix = Utils.findRequiredViewAsType(source, R.id.tvErrNumMix, "field 'mTvErrNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_errMix, "field 'mLlErrMix' and method 'onViewClicked'");
    target.mLlErrMix = Utils.castView(view, R.id.ll_errMix, "field 'mLlErrMix'", LinearLayout.class);
    llErrMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvOfflineNumMix = Utils.findRequiredViewAsType(source, R.id.tvOfflineNumMix, "field 'mTvOfflineNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_offlineMix, "field 'mLlOfflineMix' and method 'onViewClicked'");
    target.mLlOfflineMix = Utils.castView(view, R.id.ll_offlineMix, "field 'mLlOfflineMix'", LinearLayout.class);
    llOfflineMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvChargeNumMix = Utils.findRequiredViewAsType(source, R.id.tvChargeNumMix, "field 'mTvChargeNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_chargeMix, "field 'mLlChargeMix' and method 'onViewClicked'");
    target.mLlChargeMix = Utils.castView(view, R.id.ll_chargeMix, "field 'mLlChargeMix'", LinearLayout.class);
    llChargeMixView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvDischargeNumMix = Utils.findRequiredViewAsType(source, R.id.tvDischargeNumMix, "field 'mTvDischargeNumMix'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.ll_disChargeMix, "field 'mLlDisChargeMix' and method 'onViewClicked'");
    target.mLlDisChargeMix = Utils.castView(view, R.id.ll_disChargeMix, "field 'mLlDisChargeMix'", LinearLayout.class);
    llDisChargeMixView = view;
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
    // Copying to a local before nulling lets the rest of the method keep clearing the activity's
    // fields while this.target already marks the binding as cleared.
    OssJKDeviceSearchActivity target = this.target;
    // A second call fails here at once, rather than with a NullPointerException on the listener
    // fields that the first call already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references into the view tree, so those views are no
    // longer reachable through the activity.
    target.mTvDeviceType = null;
    target.mLlDeviceType = null;
    target.mTvAccessType = null;
    target.mLlAccessType = null;
    target.mTvAZCode = null;
    target.mLlAZCode = null;
    target.mEtCity = null;
    target.mTvOther = null;
    target.mLlOther = null;
    target.mEtOther = null;
    target.mTvAccessTypeTxt = null;
    target.mTvTotalNum = null;
    target.mLlTotal = null;
    target.mTvOnlineNumInv = null;
    target.mLlOnlineInv = null;
    target.mTvWaitNumInv = null;
    target.mLlWaitInv = null;
    target.mTvErrNumInv = null;
    target.mLlErrInv = null;
    target.mTvOfflineNumInv = null;
    target.mLlOfflineInv = null;
    target.mTvOnlineNumStorage = null;
    target.mLlOnlineStorage = null;
    target.mTvErrNumStorage = null;
    target.mLlErrStorage = null;
    target.mTvOfflineNumStorage = null;
    target.mLlOfflineStorage = null;
    target.mTvChargeNumStorage = null;
    target.mLlChargeStorage = null;
    target.mTvDischargeNumStorage = null;
    target.mLlDisChargeStorage = null;
    target.invLayout = null;
    target.storageLayout = null;
    target.mixLayout = null;
    target.headerView = null;
    target.mBtnSearch = null;
    target.mTvOnlineNumMix = null;
    target.mLlOnlineMix = null;
    target.mTvErrNumMix = null;
    target.mLlErrMix = null;
    target.mTvOfflineNumMix = null;
    target.mLlOfflineMix = null;
    target.mTvChargeNumMix = null;
    target.mLlChargeMix = null;
    target.mTvDischargeNumMix = null;
    target.mLlDisChargeMix = null;

    // Listeners are removed through the binding's saved fields because the activity's copies were
    // nulled above; dropping each listener also releases the anonymous listener's reference to the
    // activity.
    llDeviceTypeView.setOnClickListener(null);
    llDeviceTypeView = null;
    llAccessTypeView.setOnClickListener(null);
    llAccessTypeView = null;
    llAZCodeView.setOnClickListener(null);
    llAZCodeView = null;
    llOtherView.setOnClickListener(null);
    llOtherView = null;
    llTotalView.setOnClickListener(null);
    llTotalView = null;
    llOnlineInvView.setOnClickListener(null);
    llOnlineInvView = null;
    llWaitInvView.setOnClickListener(null);
    llWaitInvView = null;
    llErrInvView.setOnClickListener(null);
    llErrInvView = null;
    llOfflineInvView.setOnClickListener(null);
    llOfflineInvView = null;
    llOnlineStorageView.setOnClickListener(null);
    llOnlineStorageView = null;
    llErrStorageView.setOnClickListener(null);
    llErrStorageView = null;
    llOfflineStorageView.setOnClickListener(null);
    llOfflineStorageView = null;
    llChargeStorageView.setOnClickListener(null);
    llChargeStorageView = null;
    llDisChargeStorageView.setOnClickListener(null);
    llDisChargeStorageView = null;
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
    llOnlineMixView.setOnClickListener(null);
    llOnlineMixView = null;
    llErrMixView.setOnClickListener(null);
    llErrMixView = null;
    llOfflineMixView.setOnClickListener(null);
    llOfflineMixView = null;
    llChargeMixView.setOnClickListener(null);
    llChargeMixView = null;
    llDisChargeMixView.setOnClickListener(null);
    llDisChargeMixView = null;
  }
}
