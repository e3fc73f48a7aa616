/*
 * Fills TuYaECActivity's three view fields and sends bottom-button clicks to toNext. unbind clears
 * the fields and the listener, and may run only once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuYaECActivity_ViewBinding implements Unbinder {
  private TuYaECActivity target;

  private View tvBottomButton;

  @UiThread
  public TuYaECActivity_ViewBinding(TuYaECActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuYaECActivity_ViewBinding(final TuYaECActivity target, View source) {
    this.target = target;

    View view;
    target.tv_network = Utils.findRequiredViewAsType(source, R.id.tv_network, "field 'tv_network'", TextView.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    // One view serves both a field and a click handler, so it is looked up once as a plain View,
    // then cast to Button for the field, and kept in tvBottomButton so unbind can detach the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_bottom_button, "field 'tv_bottom_button' and method 'toNext'");
    target.tv_bottom_button = Utils.castView(view, R.id.tv_bottom_button, "field 'tv_bottom_button'", Button.class);
    tvBottomButton = view;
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
    TuYaECActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_network = null;
    target.etPassword = null;
    target.tv_bottom_button = null;

    tvBottomButton.setOnClickListener(null);
    tvBottomButton = null;
  }
}
