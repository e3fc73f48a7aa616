/*
 * Assigns OssJKMaxSetActivity's RecyclerView field from the layout id recycleView and clears it
 * again in unbind. unbind may run only once, and a second call throws IllegalStateException.
 */
package com.welbedex.shinephone.ossactivity.v3;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds OssJKMaxSetActivity's list of settings rows.
 */
public class OssJKMaxSetActivity_ViewBinding implements Unbinder {
  private OssJKMaxSetActivity target;

  @UiThread
  public OssJKMaxSetActivity_ViewBinding(OssJKMaxSetActivity target) {
    // Searches from the window's decor view, so the list must be in the activity's content view by
    // then.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OssJKMaxSetActivity_ViewBinding(final OssJKMaxSetActivity target, View source) {
    this.target = target;

    // Throws if the id is missing instead of leaving the field null.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycleView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OssJKMaxSetActivity target = this.target;
    // Refuses a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
