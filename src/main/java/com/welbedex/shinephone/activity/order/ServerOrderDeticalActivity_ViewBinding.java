/*
 * Binds the views of the server order detail screen to fields on ServerOrderDeticalActivity and
 * wires click handling, using ButterKnife's Unbinder contract. The constructor looks up each view
 * by resource id under a source view, stores it on the activity, and for eight clickable views
 * also keeps a private reference and installs a listener that forwards to target.onViewClicked.
 * Binding must happen on the UI thread once the layout is inflated, since every lookup is required
 * and fails fast if the id is absent. unbind reverses both steps and may be called only once.
 */
package com.welbedex.shinephone.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class ServerOrderDeticalActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; it is reset to null in unbind, and that null is how a
   * second unbind is detected.
   */
  private ServerOrderDeticalActivity target;

  /**
   * Each of the eight private View fields remembers one clicked view so unbind can remove its
   * listener even after the activity's own field has been cleared.
   */
  private View ivLeftView;

  private View tvRightView;

  private View llCallPhoneView;

  private View llTable4View;

  private View btnAppraise4View;

  private View inTitle0View;

  private View inTitle2View;

  private View inTitle3View;

  /**
   * Convenience entry point that binds against the window's decor view, so every id is searched
   * across the whole window rather than one subtree.
   */
  @UiThread
  public ServerOrderDeticalActivity_ViewBinding(ServerOrderDeticalActivity target) {
    // getWindow().getDecorView() needs an attached window, so this constructor only works after
    // the activity has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Main binder: every lookup below searches inside source, and target is final because the
   * anonymous click listeners capture it.
   */
  @UiThread
  public ServerOrderDeticalActivity_ViewBinding(final ServerOrderDeticalActivity target,
      View source) {
    this.target = target;

    // Scratch variable reused for each clickable view between the lookup, the cast and the
    // listener registration.
    View view;
    // findRequiredViewAsType throws IllegalStateException carrying the quoted description if
    // tvTitle is missing or is not an AutoFitTextView, so a layout change that drops an id fails
    // at bind time instead of surfacing later as a null.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
    // Clickable views are found first as plain Views and then cast in a second step, so the
    // description names both the field and the handler method when either step fails.
    view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
    target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
    ivLeftView = view;
    // ButterKnife's DebouncingOnClickListener ignores a further click that arrives too soon after
    // the previous one, which keeps a quick double tap from running the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view forwards to the same onViewClicked, so that method has to tell the
        // sources apart, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, remember and listen sequence as ivLeft, here for the AutoFitTextView
    // tvRight.
    view = Utils.findRequiredView(source, R.id.tvRight, "field 'mTvRight' and method 'onViewClicked'");
    target.mTvRight = Utils.castView(view, R.id.tvRight, "field 'mTvRight'", AutoFitTextView.class);
    tvRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views follow; they get a field on the target but no listener and no private
    // reference, since unbind has nothing to detach from them.
    target.mHeaderView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'mHeaderView'", LinearLayout.class);
    target.mTvWorkTitle = Utils.findRequiredViewAsType(source, R.id.tvWorkTitle, "field 'mTvWorkTitle'", AutoFitTextView.class);
    target.mTvGroupName = Utils.findRequiredViewAsType(source, R.id.tvGroupName, "field 'mTvGroupName'", TextView.class);
    target.mTvServiceType = Utils.findRequiredViewAsType(source, R.id.tvServiceType, "field 'mTvServiceType'", TextView.class);
    target.mTvHeadGDNumber = Utils.findRequiredViewAsType(source, R.id.tvHeadGDNumber, "field 'mTvHeadGDNumber'", TextView.class);
    target.mTvHeadEngineer = Utils.findRequiredViewAsType(source, R.id.tvHeadEngineer, "field 'mTvHeadEngineer'", TextView.class);
    target.mTvContact = Utils.findRequiredViewAsType(source, R.id.tvContact, "field 'mTvContact'", TextView.class);
    // The llCallPhone row is clickable as a whole LinearLayout, not through a child view.
    view = Utils.findRequiredView(source, R.id.llCallPhone, "field 'mLlCallPhone' and method 'onViewClicked'");
    target.mLlCallPhone = Utils.castView(view, R.id.llCallPhone, "field 'mLlCallPhone'", LinearLayout.class);
    llCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvIcon0 = Utils.findRequiredViewAsType(source, R.id.ivIcon0, "field 'mIvIcon0'", ImageView.class);
    // Line views are kept as plain View, so no type check is made beyond the id being present.
    target.mLineUp01 = Utils.findRequiredView(source, R.id.lineUp01, "field 'mLineUp01'");
    target.mLineUp02 = Utils.findRequiredView(source, R.id.lineUp02, "field 'mLineUp02'");
    target.mTvTitle01 = Utils.findRequiredViewAsType(source, R.id.tvTitle01, "field 'mTvTitle01'", TextView.class);
    target.mIvDown0 = Utils.findRequiredViewAsType(source, R.id.ivDown0, "field 'mIvDown0'", ImageView.class);
    target.mIvUp0 = Utils.findRequiredViewAsType(source, R.id.ivUp0, "field 'mIvUp0'", ImageView.class);
    target.mTvCustomerName0 = Utils.findRequiredViewAsType(source, R.id.tvCustomerName0, "field 'mTvCustomerName0'", TextView.class);
    target.mTvCustomerPhone0 = Utils.findRequiredViewAsType(source, R.id.tvCustomerPhone0, "field 'mTvCustomerPhone0'", TextView.class);
    target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
    target.mTvNoteContent042 = Utils.findRequiredViewAsType(source, R.id.tvNoteContent042, "field 'mTvNoteContent042'", TextView.class);
    target.mTvDoorTime0 = Utils.findRequiredViewAsType(source, R.id.tvDoorTime0, "field 'mTvDoorTime0'", TextView.class);
    target.mTvRemarks0 = Utils.findRequiredViewAsType(source, R.id.tvRemarks0, "field 'mTvRemarks0'", TextView.class);
    target.mIvIcon1 = Utils.findRequiredViewAsType(source, R.id.ivIcon1, "field 'mIvIcon1'", ImageView.class);
    target.mLineUp11 = Utils.findRequiredView(source, R.id.lineUp11, "field 'mLineUp11'");
    target.mLineUp12 = Utils.findRequiredView(source, R.id.lineUp12, "field 'mLineUp12'");
    target.mTvTitle11 = Utils.findRequiredViewAsType(source, R.id.tvTitle11, "field 'mTvTitle11'", TextView.class);
    target.mIvDown1 = Utils.findRequiredViewAsType(source, R.id.ivDown1, "field 'mIvDown1'", ImageView.class);
    target.mIvUp1 = Utils.findRequiredViewAsType(source, R.id.ivUp1, "field 'mIvUp1'", ImageView.class);
    target.mIvIcon2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2, "field 'mIvIcon2'", ImageView.class);
    target.mLineUp21 = Utils.findRequiredView(source, R.id.lineUp21, "field 'mLineUp21'");
    target.mLineUp22 = Utils.findRequiredView(source, R.id.lineUp22, "field 'mLineUp22'");
    target.mTvTitle21 = Utils.findRequiredViewAsType(source, R.id.tvTitle21, "field 'mTvTitle21'", TextView.class);
    target.mIvDown2 = Utils.findRequiredViewAsType(source, R.id.ivDown2, "field 'mIvDown2'", ImageView.class);
    target.mIvUp2 = Utils.findRequiredViewAsType(source, R.id.ivUp2, "field 'mIvUp2'", ImageView.class);
    target.mTvAddress2 = Utils.findRequiredViewAsType(source, R.id.tvAddress2, "field 'mTvAddress2'", TextView.class);
    target.mTvAppointment2 = Utils.findRequiredViewAsType(source, R.id.tvAppointment2, "field 'mTvAppointment2'", TextView.class);
    target.mTvRemarks2 = Utils.findRequiredViewAsType(source, R.id.tvRemarks2, "field 'mTvRemarks2'", TextView.class);
    // The "2s2" group repeats the icon, two lines, title and up/down arrows pattern of the
    // numbered groups around it under its own ids.
    target.mIvIcon2s2 = Utils.findRequiredViewAsType(source, R.id.ivIcon2s2, "field 'mIvIcon2s2'", ImageView.class);
    target.mLineUp2s21 = Utils.findRequiredView(source, R.id.lineUp2s21, "field 'mLineUp2s21'");
    target.mLineUp2s22 = Utils.findRequiredView(source, R.id.lineUp2s22, "field 'mLineUp2s22'");
    target.mTvTitle2s21 = Utils.findRequiredViewAsType(source, R.id.tvTitle2s21, "field 'mTvTitle2s21'", TextView.class);
    target.mIvDown2s2 = Utils.findRequiredViewAsType(source, R.id.ivDown2s2, "field 'mIvDown2s2'", ImageView.class);
    target.mIvUp2s2 = Utils.findRequiredViewAsType(source, R.id.ivUp2s2, "field 'mIvUp2s2'", ImageView.class);
    target.mIvIcon3 = Utils.findRequiredViewAsType(source, R.id.ivIcon3, "field 'mIvIcon3'", ImageView.class);
    target.mLineUp31 = Utils.findRequiredView(source, R.id.lineUp31, "field 'mLineUp31'");
    target.mLineUp32 = Utils.findRequiredView(source, R.id.lineUp32, "field 'mLineUp32'");
    target.mTvTitle31 = Utils.findRequiredViewAsType(source, R.id.tvTitle31, "field 'mTvTitle31'", TextView.class);
    target.mIvDown3 = Utils.findRequiredViewAsType(source, R.id.ivDown3, "field 'mIvDown3'", ImageView.class);
    target.mIvUp3 = Utils.findRequiredViewAsType(source, R.id.ivUp3, "field 'mIvUp3'", ImageView.class);
    // llTable4 is both stored as a LinearLayout and made clickable, like llCallPhone.
    view = Utils.findRequiredView(source, R.id.llTable4, "field 'mLlTable4' and method 'onViewClicked'");
    target.mLlTable4 = Utils.castView(view, R.id.llTable4, "field 'mLlTable4'", LinearLayout.class);
    llTable4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvLocation4 = Utils.findRequiredViewAsType(source, R.id.tvLocation4, "field 'mTvLocation4'", TextView.class);
    target.mTvFinishTime4 = Utils.findRequiredViewAsType(source, R.id.tvFinishTime4, "field 'mTvFinishTime4'", TextView.class);
    target.mTvFinishStatus4 = Utils.findRequiredViewAsType(source, R.id.tvFinishStatus4, "field 'mTvFinishStatus4'", TextView.class);
    target.mTvDeviceType4 = Utils.findRequiredViewAsType(source, R.id.tvDeviceType4, "field 'mTvDeviceType4'", TextView.class);
    target.mTvDeviceSn4 = Utils.findRequiredViewAsType(source, R.id.tvDeviceSn4, "field 'mTvDeviceSn4'", TextView.class);
    target.mTvScore4 = Utils.findRequiredViewAsType(source, R.id.tvScore4, "field 'mTvScore4'", TextView.class);
    target.mTvAppraise4 = Utils.findRequiredViewAsType(source, R.id.tvAppraise4, "field 'mTvAppraise4'", TextView.class);
    target.mTvRemarks4 = Utils.findRequiredViewAsType(source, R.id.tvRemarks4, "field 'mTvRemarks4'", TextView.class);
    // The appraise button is cast to Button; a layout that uses another widget type under
    // btnAppraise4 fails here.
    view = Utils.findRequiredView(source, R.id.btnAppraise4, "field 'mBtnAppraise4' and method 'onViewClicked'");
    target.mBtnAppraise4 = Utils.castView(view, R.id.btnAppraise4, "field 'mBtnAppraise4'", Button.class);
    btnAppraise4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The FrameLayout around the appraise section is bound without a listener.
    target.mFlAppraise4 = Utils.findRequiredViewAsType(source, R.id.flAppraise4, "field 'mFlAppraise4'", FrameLayout.class);
    // inContent0 is stored untyped, so any view kind under that id is accepted.
    target.inContent0 = Utils.findRequiredView(source, R.id.inContent0, "field 'inContent0'");
    // inTitle0 is assigned without castView because its target field takes a plain View; it is
    // still clickable and routes to onViewClicked.
    view = Utils.findRequiredView(source, R.id.inTitle0, "field 'inTitle0' and method 'onViewClicked'");
    target.inTitle0 = view;
    inTitle0View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // inContent2 and inTitle2 repeat the untyped content-plus-clickable-title pairing of index 0.
    target.inContent2 = Utils.findRequiredView(source, R.id.inContent2, "field 'inContent2'");
    view = Utils.findRequiredView(source, R.id.inTitle2, "field 'inTitle2' and method 'onViewClicked'");
    target.inTitle2 = view;
    inTitle2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Index 3 gets the same pairing; index 1 has no such pair in this binding.
    target.inContent3 = Utils.findRequiredView(source, R.id.inContent3, "field 'inContent3'");
    view = Utils.findRequiredView(source, R.id.inTitle3, "field 'inTitle3' and method 'onViewClicked'");
    target.inTitle3 = view;
    inTitle3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last two bindings; once they succeed every field listed in unbind has been assigned.
    target.mLineContent2 = Utils.findRequiredView(source, R.id.lineContent2, "field 'mLineContent2'");
    target.mLineContent4 = Utils.findRequiredView(source, R.id.lineContent4, "field 'mLineContent4'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local so this.target can be cleared before any field is touched.
    ServerOrderDeticalActivity target = this.target;
    // A second call finds target already null and throws, so unbind is not idempotent and callers
    // must keep it to one call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first keeps the binding from holding the activity even though the steps
    // below still use the local copy.
    this.target = null;

    // Each bound field on the activity is set to null, so code that runs after unbind sees null
    // rather than views from a torn-down layout.
    target.mTvTitle = null;
    target.mIvLeft = null;
    target.mTvRight = null;
    target.mHeaderView = null;
    target.mTvWorkTitle = null;
    target.mTvGroupName = null;
    target.mTvServiceType = null;
    target.mTvHeadGDNumber = null;
    target.mTvHeadEngineer = null;
    target.mTvContact = null;
    target.mLlCallPhone = null;
    target.mIvIcon0 = null;
    target.mLineUp01 = null;
    target.mLineUp02 = null;
    target.mTvTitle01 = null;
    target.mIvDown0 = null;
    target.mIvUp0 = null;
    target.mTvCustomerName0 = null;
    target.mTvCustomerPhone0 = null;
    target.mTvCreateTime = null;
    target.mTvNoteContent042 = null;
    target.mTvDoorTime0 = null;
    target.mTvRemarks0 = null;
    target.mIvIcon1 = null;
    target.mLineUp11 = null;
    target.mLineUp12 = null;
    target.mTvTitle11 = null;
    target.mIvDown1 = null;
    target.mIvUp1 = null;
    target.mIvIcon2 = null;
    target.mLineUp21 = null;
    target.mLineUp22 = null;
    target.mTvTitle21 = null;
    target.mIvDown2 = null;
    target.mIvUp2 = null;
    target.mTvAddress2 = null;
    target.mTvAppointment2 = null;
    target.mTvRemarks2 = null;
    target.mIvIcon2s2 = null;
    target.mLineUp2s21 = null;
    target.mLineUp2s22 = null;
    target.mTvTitle2s21 = null;
    target.mIvDown2s2 = null;
    target.mIvUp2s2 = null;
    target.mIvIcon3 = null;
    target.mLineUp31 = null;
    target.mLineUp32 = null;
    target.mTvTitle31 = null;
    target.mIvDown3 = null;
    target.mIvUp3 = null;
    target.mLlTable4 = null;
    target.mTvLocation4 = null;
    target.mTvFinishTime4 = null;
    target.mTvFinishStatus4 = null;
    target.mTvDeviceType4 = null;
    target.mTvDeviceSn4 = null;
    target.mTvScore4 = null;
    target.mTvAppraise4 = null;
    target.mTvRemarks4 = null;
    target.mBtnAppraise4 = null;
    target.mFlAppraise4 = null;
    target.inContent0 = null;
    target.inTitle0 = null;
    target.inContent2 = null;
    target.inTitle2 = null;
    target.inContent3 = null;
    target.inTitle3 = null;
    target.mLineContent2 = null;
    target.mLineContent4 = null;

    // Removing each listener also drops the views' route back to the activity, since every
    // anonymous listener captured target; the private reference is then nulled.
    ivLeftView.setOnClickListener(null);
    ivLeftView = null;
    tvRightView.setOnClickListener(null);
    tvRightView = null;
    llCallPhoneView.setOnClickListener(null);
    llCallPhoneView = null;
    llTable4View.setOnClickListener(null);
    llTable4View = null;
    btnAppraise4View.setOnClickListener(null);
    btnAppraise4View = null;
    // The untyped title views are detached in the same way as the typed ones.
    inTitle0View.setOnClickListener(null);
    inTitle0View = null;
    inTitle2View.setOnClickListener(null);
    inTitle2View = null;
    // After this last pair the binding keeps no view or activity references at all.
    inTitle3View.setOnClickListener(null);
    inTitle3View = null;
  }
}
