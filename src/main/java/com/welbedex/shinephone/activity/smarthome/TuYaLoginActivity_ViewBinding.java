/*
 * Fills all seventeen of TuYaLoginActivity's view fields from its layout and routes clicks on the
 * login and demo buttons to the single onViewClicked method, which tells them apart by id. Each
 * lookup fails at once if the id is missing or the view has the wrong type. Only the two clickable
 * views are kept, so unbind can detach their listeners after clearing every field. unbind may run
 * only once; a second call throws.
 */
package com.welbedex.shinephone.activity.smarthome;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class TuYaLoginActivity_ViewBinding implements Unbinder {
  private TuYaLoginActivity target;

  private View buttonLoginView;

  private View buttonDemoView;

  @UiThread
  public TuYaLoginActivity_ViewBinding(TuYaLoginActivity target) {
    // Looks views up from the window's decor view, the root that contains the whole layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TuYaLoginActivity_ViewBinding(final TuYaLoginActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field, so a missing or mistyped view produces an error
    // message that says which field failed.
    target.mFlMore = Utils.findRequiredViewAsType(source, R.id.flMore, "field 'mFlMore'", FrameLayout.class);
    target.mImageView3 = Utils.findRequiredViewAsType(source, R.id.imageView3, "field 'mImageView3'", ImageView.class);
    target.mImageView1 = Utils.findRequiredViewAsType(source, R.id.imageView1, "field 'mImageView1'", ImageView.class);
    target.mEditTextUsername = Utils.findRequiredViewAsType(source, R.id.editText_username, "field 'mEditTextUsername'", EditText.class);
    target.mImageView4 = Utils.findRequiredViewAsType(source, R.id.imageView4, "field 'mImageView4'", ImageView.class);
    target.mImageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'mImageView2'", ImageView.class);
    target.mEditTextPwd = Utils.findRequiredViewAsType(source, R.id.editText_pwd, "field 'mEditTextPwd'", EditText.class);
    target.mImageView5 = Utils.findRequiredViewAsType(source, R.id.imageView5, "field 'mImageView5'", ImageView.class);
    target.mButtonRegister = Utils.findRequiredViewAsType(source, R.id.button_register, "field 'mButtonRegister'", Button.class);
    target.mButtonMimaback = Utils.findRequiredViewAsType(source, R.id.button_mimaback, "field 'mButtonMimaback'", Button.class);
    target.mSetServer = Utils.findRequiredViewAsType(source, R.id.setServer, "field 'mSetServer'", Button.class);
    // The login button is both a field and a click source, so it is found once as a View, cast to
    // Button for the field, and kept for unbind.
    view = Utils.findRequiredView(source, R.id.button_login, "field 'mButtonLogin' and method 'onViewClicked'");
    target.mButtonLogin = Utils.castView(view, R.id.button_login, "field 'mButtonLogin'", Button.class);
    buttonLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, so onViewClicked can tell the two buttons apart by its id.
        target.onViewClicked(p0);
      }
    });
    target.mButtonMark = Utils.findRequiredViewAsType(source, R.id.button_mark, "field 'mButtonMark'", Button.class);
    target.mEtServer = Utils.findRequiredViewAsType(source, R.id.etServer, "field 'mEtServer'", EditText.class);
    target.mBtnServer = Utils.findRequiredViewAsType(source, R.id.btnServer, "field 'mBtnServer'", Button.class);
    target.mLinearLayout1 = Utils.findRequiredViewAsType(source, R.id.LinearLayout1, "field 'mLinearLayout1'", LinearLayout.class);
    // Same pattern as the login button; both listeners call the same method.
    view = Utils.findRequiredView(source, R.id.button_demo, "field 'mButtonDemo' and method 'onViewClicked'");
    target.mButtonDemo = Utils.castView(view, R.id.button_demo, "field 'mButtonDemo'", Button.class);
    buttonDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TuYaLoginActivity target = this.target;
    // target is nulled before the fields are cleared, so a repeated call throws here rather than
    // clearing a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFlMore = null;
    target.mImageView3 = null;
    target.mImageView1 = null;
    target.mEditTextUsername = null;
    target.mImageView4 = null;
    target.mImageView2 = null;
    target.mEditTextPwd = null;
    target.mImageView5 = null;
    target.mButtonRegister = null;
    target.mButtonMimaback = null;
    target.mSetServer = null;
    target.mButtonLogin = null;
    target.mButtonMark = null;
    target.mEtServer = null;
    target.mBtnServer = null;
    target.mLinearLayout1 = null;
    target.mButtonDemo = null;

    // Only these two views are kept, because they are the only ones with listeners to remove.
    buttonLoginView.setOnClickListener(null);
    buttonLoginView = null;
    buttonDemoView.setOnClickListener(null);
    buttonDemoView = null;
  }
}
