/*
 * Connects ServerPlantSearchActivity's header, two text inputs and search button to their layout
 * views, sends button clicks to toSearch, and undoes all of it in unbind. Each lookup throws if
 * the id is missing or the view has another type, and the message names the field.
 */
package com.welbedex.shinephone.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

//搜索电站
public class ServerPlantSearchActivity_ViewBinding implements Unbinder {
  private ServerPlantSearchActivity target;

  /**
   * Kept so unbind can remove the button's listener, which keeps a reference to the activity.
   */
  private View btnSearchView;

  @UiThread
  public ServerPlantSearchActivity_ViewBinding(ServerPlantSearchActivity target) {
    // The search starts from the decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ServerPlantSearchActivity_ViewBinding(final ServerPlantSearchActivity target,
      View source) {
    this.target = target;

    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.etPlantName = Utils.findRequiredViewAsType(source, R.id.etPlantName, "field 'etPlantName'", EditText.class);
    target.etCapacity = Utils.findRequiredViewAsType(source, R.id.etCapacity, "field 'etCapacity'", EditText.class);
    // One lookup serves both the field and the click method, so the message names both.
    View view = Utils.findRequiredView(source, R.id.btnSearch, "field 'btnSearch' and method 'toSearch'");
    target.btnSearch = Utils.castView(view, R.id.btnSearch, "field 'btnSearch'", Button.class);
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSearch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerPlantSearchActivity target = this.target;
    // Calling unbind a second time throws here instead of reaching the null button reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.etPlantName = null;
    target.etCapacity = null;
    target.btnSearch = null;

    // Without this, the button's listener would still hold the activity after the bindings are
    // released.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
