/*
 * Binds ServerPlantEditorActivity's headerView and mRecyclerView from a source view and sets both
 * back to null on unbind.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds ServerPlantEditorActivity's header and menu list.
 */
public class ServerPlantEditorActivity_ViewBinding implements Unbinder {
  private ServerPlantEditorActivity target;

  @UiThread
  public ServerPlantEditorActivity_ViewBinding(ServerPlantEditorActivity target) {
    // With no source given, views are looked up in the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerPlantEditorActivity_ViewBinding(ServerPlantEditorActivity target, View source) {
    this.target = target;

    // findRequiredView throws if the id is absent, naming the field in the message.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerPlantEditorActivity target = this.target;
    // Unbinding a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.headerView = null;
    target.mRecyclerView = null;
  }
}
