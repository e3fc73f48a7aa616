/*
 * Connects ServerOrderAddActivity's annotated fields and click handler to the views of its layout,
 * and later undoes that link. The constructor looks up each view under the given root and assigns
 * it to the activity's field with the declared type. For the six clickable views it also keeps a
 * reference and installs a click listener that forwards to onViewClicked. unbind reverses this,
 * clearing the activity's fields and removing those listeners, and it can run only once per
 * binding.
 */
package com.welbedex.shinephone.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

public class ServerOrderAddActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which uses that to detect a second call.
     */
    private ServerOrderAddActivity target;

    /**
     * These six fields are kept so that unbind can detach the listeners set in the constructor;
     * each holds one clickable view.
     */
    private View view2131231412;
    private View view2131231386;
    private View view2131231400;
    private View view2131231470;
    private View view2131230820;
    private View view2131230825;

    @UiThread
    public ServerOrderAddActivity_ViewBinding(ServerOrderAddActivity target) {
        // Uses the window's decor view as the root, so every id is searched in the whole activity
        // window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServerOrderAddActivity_ViewBinding(final ServerOrderAddActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup takes an id under source and the field's type; the quoted text names the
        // field and only serves in error messages.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.headerView, "field 'headerView'", LinearLayout.class);
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);
        // Clickable views are first fetched as plain views so the same object can be cast into the
        // field, stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.llType, "field 'mLlType' and method 'onViewClicked'");
        target.mLlType = Utils.castView(view, R.id.llType, "field 'mLlType'", LinearLayout.class);
        view2131231470 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession; the
        // clicked view is passed on so the switch in onViewClicked can tell the rows apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llArea, "field 'mLlArea' and method 'onViewClicked'");
        target.mLlArea = Utils.castView(view, R.id.llArea, "field 'mLlArea'", LinearLayout.class);
        view2131231386 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCreateTime, "field 'mLlCreateTime' and method 'onViewClicked'");
        target.mLlCreateTime = Utils.castView(view, R.id.llCreateTime, "field 'mLlCreateTime'", LinearLayout.class);
        view2131231400 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtReMark = Utils.findRequiredViewAsType(source, R.id.etReMark, "field 'mEtReMark'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(view, R.id.btnAdd, "field 'mBtnAdd'", Button.class);
        view2131230820 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
        view2131230825 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
        target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tvFinishTime, "field 'mTvFinishTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llFinishTime, "field 'mLlFinishTime' and method 'onViewClicked'");
        target.mLlFinishTime = Utils.castView(view, R.id.llFinishTime, "field 'mLlFinishTime'", LinearLayout.class);
        view2131231412 = view;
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
        ServerOrderAddActivity target = this.target;
        // A second call to unbind throws here rather than clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before its fields, so even if a step below fails, this binding is
        // already marked as cleared.
        this.target = null;

        // Nulling the fields drops the activity's references to the views.
        target.headerView = null;
        target.mEtTitle = null;
        target.mTvType = null;
        target.mLlType = null;
        target.mTvArea = null;
        target.mLlArea = null;
        target.mEtAddress = null;
        target.mEtPhone = null;
        target.mTvCreateTime = null;
        target.mLlCreateTime = null;
        target.mEtReMark = null;
        target.mBtnAdd = null;
        target.mBtnCancel = null;
        target.mEtCompany = null;
        target.mTvFinishTime = null;
        target.mLlFinishTime = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // back into the activity.
        view2131231412.setOnClickListener(null);
        view2131231412 = null;
        view2131231386.setOnClickListener(null);
        view2131231386 = null;
        view2131231400.setOnClickListener(null);
        view2131231400 = null;
        view2131231470.setOnClickListener(null);
        view2131231470 = null;
        view2131230820.setOnClickListener(null);
        view2131230820 = null;
        view2131230825.setOnClickListener(null);
        view2131230825 = null;
    }
}
