/*
 * ButterKnife binding for TuyaAddConfirmActivity: assigns headerView and mIvFlash from the layout,
 * sends btn_next clicks to toNext, and unbind clears all of them.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaAddConfirmActivity_ViewBinding implements Unbinder {
  private TuyaAddConfirmActivity target;

  /**
   * The button is kept so unbind can remove its listener.
   */
  private View view2131230862;

  @UiThread
  public TuyaAddConfirmActivity_ViewBinding(TuyaAddConfirmActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaAddConfirmActivity_ViewBinding(final TuyaAddConfirmActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mIvFlash = Utils.findRequiredViewAsType(source, R.id.imageview_flash, "field 'mIvFlash'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'toNext'");
    view2131230862 = view;
    // The debouncing listener drops a second click that arrives right after the first, so toNext
    // does not open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toNext(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaAddConfirmActivity target = this.target;
    // A second unbind throws, because target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mIvFlash = null;

    view2131230862.setOnClickListener(null);
    view2131230862 = null;
  }
}
