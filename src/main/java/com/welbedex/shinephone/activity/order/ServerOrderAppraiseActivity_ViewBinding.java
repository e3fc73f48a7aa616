/*
 * Binds ServerOrderAppraiseActivity's header, company, engineer, rating, score and comment views,
 * and wires the appraise button to onViewClicked. The constructor fills the target's fields from a
 * source view. unbind clears them and detaches the click listener, and may run only once.
 */
package com.welbedex.shinephone.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;
import com.welbedex.shinephone.view.RatingBar;

public class ServerOrderAppraiseActivity_ViewBinding implements Unbinder {
  private ServerOrderAppraiseActivity target;

  /**
   * Kept so unbind can remove the click listener set on it.
   */
  private View btnAppraiseView;

  @UiThread
  public ServerOrderAppraiseActivity_ViewBinding(ServerOrderAppraiseActivity target) {
    // The default source is the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerOrderAppraiseActivity_ViewBinding(final ServerOrderAppraiseActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view has a different type, naming the field.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tvCompany, "field 'mTvCompany'", TextView.class);
    target.mTvEngineer = Utils.findRequiredViewAsType(source, R.id.tvEngineer, "field 'mTvEngineer'", TextView.class);
    target.mRatingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'mRatingBar'", RatingBar.class);
    target.mTvScore = Utils.findRequiredViewAsType(source, R.id.tvScore, "field 'mTvScore'", TextView.class);
    target.mEtAppraise = Utils.findRequiredViewAsType(source, R.id.etAppraise, "field 'mEtAppraise'", EditText.class);
    // Looked up once as a plain View, so the same object is cast to Button and gets the listener.
    view = Utils.findRequiredView(source, R.id.btnAppraise, "field 'mBtnAppraise' and method 'onViewClicked'");
    target.mBtnAppraise = Utils.castView(view, R.id.btnAppraise, "field 'mBtnAppraise'", Button.class);
    btnAppraiseView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the first is handled, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderAppraiseActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mTvCompany = null;
    target.mTvEngineer = null;
    target.mRatingBar = null;
    target.mTvScore = null;
    target.mEtAppraise = null;
    target.mBtnAppraise = null;

    // Removing the listener drops its hold on the activity through target.
    btnAppraiseView.setOnClickListener(null);
    btnAppraiseView = null;
  }
}
