/*
 * Binds ServerOrderMainActivity's list, pull-to-refresh layout, search field and search button,
 * and routes search clicks to flSearch(View). unbind sets the fields back to null, detaches the
 * listener, and throws if called twice.
 */
package com.welbedex.shinephone.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.MyListView;

public class ServerOrderMainActivity_ViewBinding implements Unbinder {
  private ServerOrderMainActivity target;

  /**
   * Held so unbind can detach the search click listener.
   */
  private View flSearchView;

  @UiThread
  public ServerOrderMainActivity_ViewBinding(ServerOrderMainActivity target) {
    // The default source is the window's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerOrderMainActivity_ViewBinding(final ServerOrderMainActivity target, View source) {
    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", MyListView.class);
    target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.etContent, "field 'etContent'", EditText.class);
    // The message names both the field and the method, so a missing flSearch id is reported for
    // both.
    view = Utils.findRequiredView(source, R.id.flSearch, "field 'flSearch' and method 'flSearch'");
    target.flSearch = Utils.castView(view, R.id.flSearch, "field 'flSearch'", FrameLayout.class);
    flSearchView = view;
    // Repeat taps that come before the first is handled are dropped; the tapped view is passed on
    // as p0.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.flSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerOrderMainActivity target = this.target;
    // Unbinding a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.swipeRefreshLayout = null;
    target.etContent = null;
    target.flSearch = null;

    // Clearing the listener drops its hold on target.
    flSearchView.setOnClickListener(null);
    flSearchView = null;
  }
}
