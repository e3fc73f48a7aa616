/*
 * Butter Knife binding for ErrDialogActivity. It fills the back icon, the title and the list
 * fields from a root view (the decor view by default). It also wires the icon's clicks to
 * onViewClicked. unbind clears the fields and detaches that click listener, so the activity is no
 * longer reachable through the view.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

/**
 * Binds ErrDialogActivity's views and sends clicks on ivLeft to onViewClicked.
 */
public class ErrDialogActivity_ViewBinding implements Unbinder {
  private ErrDialogActivity target;

  /**
   * Kept apart from target.mIvLeft so unbind can still reach the view after the activity's field
   * has been nulled.
   */
  private View ivLeftView;

  @UiThread
  public ErrDialogActivity_ViewBinding(ErrDialogActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ErrDialogActivity_ViewBinding(final ErrDialogActivity target, View source) {
    this.target = target;

    // The description text names both the field and the click method; Butter Knife puts it in the
    // exception thrown when ivLeft is missing.
    View view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    // castView checks that the found view is an ImageView, and throws if it is not.
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // DebouncingOnClickListener ignores a second click until its reset has run, so a fast double
    // tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrDialogActivity target = this.target;
    // The first unbind nulls target, so calling it a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvLeft = null;
    target.mTvTitle = null;
    target.mRecyclerView = null;

    // Removing the listener stops later clicks from calling onViewClicked on an activity whose
    // fields are already null.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
  }
}
