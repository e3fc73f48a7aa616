/*
 * Butter Knife binding for ManualLocationActivity. It fills the city, longitude and latitude
 * EditTexts and the next button from a root view, which defaults to the window's decor view, and
 * it routes button clicks to the activity's onViewClicked. unbind nulls the four fields and
 * removes the click listener. Every lookup is required, so a missing or wrongly typed view makes
 * the constructor throw.
 */
package com.welbedex.shinephone.activity.v2;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds ManualLocationActivity's fields and sends clicks on btnNext to onViewClicked.
 */
public class ManualLocationActivity_ViewBinding implements Unbinder {
  private ManualLocationActivity target;

  /**
   * Holds the button view on its own so unbind can detach the listener after mBtnNext is cleared.
   */
  private View btnNextView;

  @UiThread
  public ManualLocationActivity_ViewBinding(ManualLocationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ManualLocationActivity_ViewBinding(final ManualLocationActivity target, View source) {
    this.target = target;

    target.mEtCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'mEtCity'", EditText.class);
    target.mEtlon = Utils.findRequiredViewAsType(source, R.id.etlon, "field 'mEtlon'", EditText.class);
    target.mEtlat = Utils.findRequiredViewAsType(source, R.id.etlat, "field 'mEtlat'", EditText.class);
    // The description is reused in the exception message, which is why it names both the field and
    // the click method.
    View view = Utils.findRequiredView(source, R.id.btnNext, "field 'mBtnNext' and method 'onViewClicked'");
    // Throws if btnNext is not a Button.
    target.mBtnNext = Utils.castView(view, R.id.btnNext, "field 'mBtnNext'", Button.class);
    btnNextView = view;
    // Debounced, so a quick double tap on next calls onViewClicked once.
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
    ManualLocationActivity target = this.target;
    // target is cleared on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtCity = null;
    target.mEtlon = null;
    target.mEtlat = null;
    target.mBtnNext = null;

    // Detaching the listener stops a late click from calling onViewClicked on an activity whose
    // fields are already null.
    btnNextView.setOnClickListener(null);
    btnNextView = null;
  }
}
