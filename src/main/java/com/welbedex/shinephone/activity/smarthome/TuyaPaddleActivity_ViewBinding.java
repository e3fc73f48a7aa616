/*
 * Binds the activity's view fields to their layout ids and routes clicks on the switch row to
 * paddleSwitch. The constructor fills the fields and wires the listener. unbind clears them again
 * and may be called only once.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuyaPaddleActivity_ViewBinding implements Unbinder {
  private TuyaPaddleActivity target;

  private View viewPaddleSwitch;

  @UiThread
  public TuyaPaddleActivity_ViewBinding(TuyaPaddleActivity target) {
    // With no source given, views are looked up in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuyaPaddleActivity_ViewBinding(final TuyaPaddleActivity target, View source) {
    this.target = target;

    // Required lookups fail with an error naming the field when the id is not in the layout.
    target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
    target.mRvPaddle = Utils.findRequiredViewAsType(source, R.id.rv_paddle, "field 'mRvPaddle'", RecyclerView.class);
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_paddle_status, "field 'mIvStatus'", ImageView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_paddle_status, "field 'mTvStatus'", TextView.class);
    target.mIvSwitch = Utils.findRequiredViewAsType(source, R.id.iv_switch, "field 'mIvSwitch'", ImageView.class);
    target.mTvSwitch = Utils.findRequiredViewAsType(source, R.id.tv_switch, "field 'mTvSwitch'", TextView.class);
    target.mRvPaddleData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'mRvPaddleData'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_paddle_switch, "method 'paddleSwitch'");
    viewPaddleSwitch = view;
    // The debouncing listener filters rapid repeated taps before calling paddleSwitch, so a double
    // tap does not send two toggle commands.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paddleSwitch(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuyaPaddleActivity target = this.target;
    // A second call throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mRvPaddle = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mIvSwitch = null;
    target.mTvSwitch = null;
    target.mRvPaddleData = null;

    // Removing the listener drops the view's reference to the activity through the anonymous
    // listener.
    viewPaddleSwitch.setOnClickListener(null);
    viewPaddleSwitch = null;
  }
}
