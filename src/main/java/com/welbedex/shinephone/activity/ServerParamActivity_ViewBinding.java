/*
 * Connects ServerParamActivity's view fields to the views in its layout, sends clicks on the save
 * button to its onViewClicked method, and undoes both in unbind. Each lookup by id throws if the
 * view is missing or has another type, and the message names the field. A layout without one of
 * these ids therefore fails when binding, not later. The save button is also kept here so unbind
 * can remove its listener.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ServerParamActivity_ViewBinding implements Unbinder {
  private ServerParamActivity target;

  /**
   * Held only so unbind can clear the click listener, because the anonymous listener keeps a
   * reference to the activity.
   */
  private View btnSaveView;

  @UiThread
  public ServerParamActivity_ViewBinding(ServerParamActivity target) {
    // The search starts from the window's decor view, so the activity's content view must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerParamActivity_ViewBinding(final ServerParamActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRvNow = Utils.findRequiredViewAsType(source, R.id.rvNow, "field 'mRvNow'", RecyclerView.class);
    target.mRvAll = Utils.findRequiredViewAsType(source, R.id.rvAll, "field 'mRvAll'", RecyclerView.class);
    View view = Utils.findRequiredView(source, R.id.btnSave, "field 'mBtnSave' and method 'onViewClicked'");
    target.mBtnSave = Utils.castView(view, R.id.btnSave, "field 'mBtnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvNowParam = Utils.findRequiredViewAsType(source, R.id.tvNowParam, "field 'mTvNowParam'", TextView.class);
    target.mTvAllParam = Utils.findRequiredViewAsType(source, R.id.tvAllParam, "field 'mTvAllParam'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerParamActivity target = this.target;
    // A second call to unbind fails here instead of going on to touch views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRvNow = null;
    target.mRvAll = null;
    target.mBtnSave = null;
    target.mTvNowParam = null;
    target.mTvAllParam = null;

    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
  }
}
