/*
 * Connects a LoginActivity to the views of its layout by looking each one up by resource id under
 * a root view and storing it in a field of the activity. Fourteen of those views also get a click
 * listener, and every listener forwards to the activity's single onViewClicked method. The
 * constructor does all of the binding work at once on the UI thread. unbind() reverses it by
 * clearing the activity's fields and removing the listeners. The instance holds the activity and
 * the clickable views between those two calls, and unbind may run only once.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind, so a null value means the bindings have
   * already been released.
   */
  private LoginActivity target;

  /**
   * Each clickable view is kept in its own field, apart from the activity's typed field, so that
   * unbind can still detach its listener after the activity's fields are nulled.
   */
  private View llDemoView;

  private View flCancelView;

  private View flDownView;

  private View flEyeView;

  private View flHideEyeView;

  private View btnLoginView;

  private View tvResetPwdView;

  private View tvRegisterView;

  private View llToolView;

  private View llPhoneRegisterView;

  private View llWXLoginView;

  private View llQQLoginView;

  private View llWifiConfigView;

  private View llDebugView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the required lookups fail.
   */
  @UiThread
  public LoginActivity_ViewBinding(LoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds fields in layout-id order, and any lookup can throw before the rest are bound. With
   * ButterKnife, findRequiredView throws when the id is absent under source, and castView throws
   * when the view is not of the requested class. The quoted field and method names in the third
   * argument only feed those error messages.
   */
  @UiThread
  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    // One local is reused for every view that gets both a field and a listener.
    View view;
    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.ivIcon, "field 'mIvIcon'", ImageView.class);
    // Each clickable view follows the same four steps: look it up untyped, cast it into the
    // activity's field, remember it here, and attach the listener.
    view = Utils.findRequiredView(source, R.id.llDemo, "field 'mLlDemo' and method 'onViewClicked'");
    target.mLlDemo = Utils.castView(view, R.id.llDemo, "field 'mLlDemo'", LinearLayout.class);
    llDemoView = view;
    // The anonymous listener captures the final target, so the view keeps the activity reachable
    // until unbind clears the listener. DebouncingOnClickListener drops a click that arrives
    // before the previous accepted click has been reset on the main thread, which blocks double
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same handler with itself as p0, so the activity must tell
        // the sources apart, for example by the view's id.
        target.onViewClicked(p0);
      }
    });
    target.mIvUserName = Utils.findRequiredViewAsType(source, R.id.ivUserName, "field 'mIvUserName'", ImageView.class);
    target.mEtUserName = Utils.findRequiredViewAsType(source, R.id.etUserName, "field 'mEtUserName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flCancel, "field 'mFlCancel' and method 'onViewClicked'");
    target.mFlCancel = Utils.castView(view, R.id.flCancel, "field 'mFlCancel'", FrameLayout.class);
    flCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvDown = Utils.findRequiredViewAsType(source, R.id.ivDown, "field 'mIvDown'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.flDown, "field 'mFlDown' and method 'onViewClicked'");
    target.mFlDown = Utils.castView(view, R.id.flDown, "field 'mFlDown'", FrameLayout.class);
    flDownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider lines are bound as plain View with no cast, so any view type under these ids is
    // accepted.
    target.mLineUser = Utils.findRequiredView(source, R.id.lineUser, "field 'mLineUser'");
    target.mLineUserGray = Utils.findRequiredView(source, R.id.lineUserGray, "field 'mLineUserGray'");
    // Only the reference is stored here; setting up an adapter or layout manager is left to the
    // activity.
    target.mRecyclerViewHis = Utils.findRequiredViewAsType(source, R.id.recyclerViewHis, "field 'mRecyclerViewHis'", RecyclerView.class);
    target.mIvPwd = Utils.findRequiredViewAsType(source, R.id.ivPwd, "field 'mIvPwd'", ImageView.class);
    target.mEtPwd = Utils.findRequiredViewAsType(source, R.id.etPwd, "field 'mEtPwd'", EditText.class);
    view = Utils.findRequiredView(source, R.id.flEye, "field 'mFlEye' and method 'onViewClicked'");
    target.mFlEye = Utils.castView(view, R.id.flEye, "field 'mFlEye'", FrameLayout.class);
    flEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flHideEye, "field 'mFlHideEye' and method 'onViewClicked'");
    target.mFlHideEye = Utils.castView(view, R.id.flHideEye, "field 'mFlHideEye'", FrameLayout.class);
    flHideEyeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLinePwd = Utils.findRequiredView(source, R.id.linePwd, "field 'mLinePwd'");
    target.mLinePwdGray = Utils.findRequiredView(source, R.id.linePwdGray, "field 'mLinePwdGray'");
    view = Utils.findRequiredView(source, R.id.btnLogin, "field 'mBtnLogin' and method 'onViewClicked'");
    target.mBtnLogin = Utils.castView(view, R.id.btnLogin, "field 'mBtnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvResetPwd, "field 'mTvResetPwd' and method 'onViewClicked'");
    target.mTvResetPwd = Utils.castView(view, R.id.tvResetPwd, "field 'mTvResetPwd'", AutoFitTextView.class);
    tvResetPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The demo and guest labels get fields but no listener, so taps on them never reach
    // onViewClicked through this binding.
    target.mTvDemo = Utils.findRequiredViewAsType(source, R.id.tvDemo, "field 'mTvDemo'", AutoFitTextView.class);
    target.mTvGuest = Utils.findRequiredViewAsType(source, R.id.tvGuest, "field 'mTvGuest'", AutoFitTextView.class);
    view = Utils.findRequiredView(source, R.id.tvRegister, "field 'mTvRegister' and method 'onViewClicked'");
    target.mTvRegister = Utils.castView(view, R.id.tvRegister, "field 'mTvRegister'", AutoFitTextView.class);
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Container layouts such as this one are bound only so the activity can change them, for
    // example their visibility; they take no clicks.
    target.mRlLogin = Utils.findRequiredViewAsType(source, R.id.rlLogin, "field 'mRlLogin'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llTool, "field 'mLlTool' and method 'onViewClicked'");
    target.mLlTool = Utils.castView(view, R.id.llTool, "field 'mLlTool'", LinearLayout.class);
    llToolView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llPhoneRegister, "field 'mLlPhoneRegister' and method 'onViewClicked'");
    target.mLlPhoneRegister = Utils.castView(view, R.id.llPhoneRegister, "field 'mLlPhoneRegister'", LinearLayout.class);
    llPhoneRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWXLogin, "field 'mLlWXLogin' and method 'onViewClicked'");
    target.mLlWXLogin = Utils.castView(view, R.id.llWXLogin, "field 'mLlWXLogin'", LinearLayout.class);
    llWXLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llQQLogin, "field 'mLlQQLogin' and method 'onViewClicked'");
    target.mLlQQLogin = Utils.castView(view, R.id.llQQLogin, "field 'mLlQQLogin'", LinearLayout.class);
    llQQLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlLogin and mRlToolCN are bound without listeners, while the clickable items inside them
    // (WeChat, QQ, phone register, tool) get their own listeners above.
    target.mLlLogin = Utils.findRequiredViewAsType(source, R.id.llLogin, "field 'mLlLogin'", LinearLayout.class);
    target.mRlToolCN = Utils.findRequiredViewAsType(source, R.id.rlToolCN, "field 'mRlToolCN'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.llWifiConfig, "field 'mLlWifiConfig' and method 'onViewClicked'");
    target.mLlWifiConfig = Utils.castView(view, R.id.llWifiConfig, "field 'mLlWifiConfig'", LinearLayout.class);
    llWifiConfigView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.llDebug, "field 'mLlDebug' and method 'onViewClicked'");
    target.mLlDebug = Utils.castView(view, R.id.llDebug, "field 'mLlDebug'", LinearLayout.class);
    llDebugView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last three lookups are non-clickable containers. Once they succeed, every field that
    // unbind clears has been assigned.
    target.mLlLoginEn = Utils.findRequiredViewAsType(source, R.id.llLoginEn, "field 'mLlLoginEn'", LinearLayout.class);
    target.mRlToolEN = Utils.findRequiredViewAsType(source, R.id.rlToolEN, "field 'mRlToolEN'", RelativeLayout.class);
    target.mRlAll = Utils.findRequiredViewAsType(source, R.id.rlAll, "field 'mRlAll'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginActivity target = this.target;
    // A second call finds target already null and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field writes below, so the null check above also guards against a second
    // call even if a later step throws.
    this.target = null;

    // Nulling the activity's fields means any later access to them throws a NullPointerException
    // instead of touching detached views.
    target.mIvIcon = null;
    target.mLlDemo = null;
    target.mIvUserName = null;
    target.mEtUserName = null;
    target.mFlCancel = null;
    target.mIvDown = null;
    target.mFlDown = null;
    target.mLineUser = null;
    target.mLineUserGray = null;
    target.mRecyclerViewHis = null;
    target.mIvPwd = null;
    target.mEtPwd = null;
    target.mFlEye = null;
    target.mFlHideEye = null;
    target.mLinePwd = null;
    target.mLinePwdGray = null;
    target.mBtnLogin = null;
    target.mTvResetPwd = null;
    target.mTvDemo = null;
    target.mTvGuest = null;
    target.mTvRegister = null;
    target.mRlLogin = null;
    target.mLlTool = null;
    target.mLlPhoneRegister = null;
    target.mLlWXLogin = null;
    target.mLlQQLogin = null;
    target.mLlLogin = null;
    target.mRlToolCN = null;
    target.mLlWifiConfig = null;
    target.mLlDebug = null;
    target.mLlLoginEn = null;
    target.mRlToolEN = null;
    target.mRlAll = null;

    // Removing each listener breaks the path from the view, through the captured target, to the
    // activity. After this step, clicks no longer reach onViewClicked. These fields are nulled
    // here even though the activity's copies were already cleared above.
    llDemoView.setOnClickListener(null);
    llDemoView = null;
    flCancelView.setOnClickListener(null);
    flCancelView = null;
    flDownView.setOnClickListener(null);
    flDownView = null;
    flEyeView.setOnClickListener(null);
    flEyeView = null;
    flHideEyeView.setOnClickListener(null);
    flHideEyeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    tvResetPwdView.setOnClickListener(null);
    tvResetPwdView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    llToolView.setOnClickListener(null);
    llToolView = null;
    llPhoneRegisterView.setOnClickListener(null);
    llPhoneRegisterView = null;
    llWXLoginView.setOnClickListener(null);
    llWXLoginView = null;
    llQQLoginView.setOnClickListener(null);
    llQQLoginView = null;
    llWifiConfigView.setOnClickListener(null);
    llWifiConfigView = null;
    // The debug row is the last of the fourteen remembered views, and once it is cleared this
    // instance holds no view or activity references.
    llDebugView.setOnClickListener(null);
    llDebugView = null;
  }
}
