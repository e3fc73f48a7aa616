/*
 * Wires an order-entry screen: it looks up each of the activity's views by resource id, stores
 * them in the activity's fields, and sends clicks on seven rows and buttons to the activity's
 * single onViewClicked handler. The constructors do all lookups at once, so the layout must
 * already be attached or a required lookup fails. The seven listener-bearing views are kept here
 * so that unbind can detach their listeners. unbind nulls every field it filled and may run only
 * once per binding.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;
import com.welbedex.shinephone.view.AutoFitTextView;

public class OssAddOrderActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; set to null by unbind, which marks the binding as cleared.
     */
    private OssAddOrderActivity target;

    /**
     * The seven click-bound views, held only so unbind can remove the listeners that capture
     * target.
     */
    private View viewLlType;
    private View viewLlArea;
    private View viewLlEngineer;
    private View viewBtnAdd;
    private View viewBtnCancel;
    private View viewLlCreateTime;
    private View viewLlFinishTime;

    @UiThread
    public OssAddOrderActivity_ViewBinding(OssAddOrderActivity target) {
        // Searches the window's decor view, so the activity's content view must already be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssAddOrderActivity_ViewBinding(final OssAddOrderActivity target, View source) {
        // Each lookup below throws IllegalStateException naming the field if its id is absent from
        // source or the view is of the wrong type, so a layout change that drops one of these ids
        // fails here rather than later.
        this.target = target;

        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'mTvTitle'", AutoFitTextView.class);
        target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
        target.mIvRight = Utils.findRequiredViewAsType(source, R.id.ivRight, "field 'mIvRight'", ImageView.class);
        target.mRelativeLayout1 = Utils.findRequiredViewAsType(source, R.id.relativeLayout1, "field 'mRelativeLayout1'", RelativeLayout.class);
        // Bound as a plain View, so any view type under this id is accepted.
        target.headerView = Utils.findRequiredView(source, R.id.headerView, "field 'headerView'");
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
        target.mTvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'mTvType'", TextView.class);

        // The view is fetched untyped first because it serves two roles: the typed field for the
        // activity and the listener registration below.
        View view = Utils.findRequiredView(source, R.id.llType, "field 'mLlType' and method 'onViewClicked'");
        target.mLlType = Utils.castView(view, R.id.llType, "field 'mLlType'", LinearLayout.class);
        // Kept so unbind can clear this listener; the other six click-bound views follow the same
        // pattern.
        viewLlType = view;
        // The debouncing listener drops further clicks that arrive before the pending one is
        // handled, so a quick double tap does not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound view calls the same handler, so onViewClicked must tell the views
                // apart by p0's id.
                target.onViewClicked(p0);
            }
        });

        target.mTvArea = Utils.findRequiredViewAsType(source, R.id.tvArea, "field 'mTvArea'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llArea, "field 'mLlArea' and method 'onViewClicked'");
        target.mLlArea = Utils.castView(view, R.id.llArea, "field 'mLlArea'", LinearLayout.class);
        viewLlArea = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvEngineer = Utils.findRequiredViewAsType(source, R.id.tvEngineer, "field 'mTvEngineer'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llEngineer, "field 'mLlEngineer' and method 'onViewClicked'");
        target.mLlEngineer = Utils.castView(view, R.id.llEngineer, "field 'mLlEngineer'", LinearLayout.class);
        viewLlEngineer = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mEtAddress = Utils.findRequiredViewAsType(source, R.id.etAddress, "field 'mEtAddress'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'mEtPhone'", EditText.class);
        target.mEtReMark = Utils.findRequiredViewAsType(source, R.id.etReMark, "field 'mEtReMark'", EditText.class);

        // The add and cancel buttons share that same handler, so adding or cancelling an order
        // also goes through the id check in onViewClicked.
        view = Utils.findRequiredView(source, R.id.btnAdd, "field 'mBtnAdd' and method 'onViewClicked'");
        target.mBtnAdd = Utils.castView(view, R.id.btnAdd, "field 'mBtnAdd'", Button.class);
        viewBtnAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.btnCancel, "field 'mBtnCancel' and method 'onViewClicked'");
        target.mBtnCancel = Utils.castView(view, R.id.btnCancel, "field 'mBtnCancel'", Button.class);
        viewBtnCancel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.tvCreateTime, "field 'mTvCreateTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llCreateTime, "field 'mLlCreateTime' and method 'onViewClicked'");
        target.mLlCreateTime = Utils.castView(view, R.id.llCreateTime, "field 'mLlCreateTime'", LinearLayout.class);
        viewLlCreateTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mTvFinishTime = Utils.findRequiredViewAsType(source, R.id.tvFinishTime, "field 'mTvFinishTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.llFinishTime, "field 'mLlFinishTime' and method 'onViewClicked'");
        target.mLlFinishTime = Utils.castView(view, R.id.llFinishTime, "field 'mLlFinishTime'", LinearLayout.class);
        viewLlFinishTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Field only, with no listener, so it has no matching entry in the retained view fields.
        target.mEtCompany = Utils.findRequiredViewAsType(source, R.id.etCompany, "field 'mEtCompany'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying to a local lets this.target be cleared first while the fields are still
        // reachable through the copy.
        OssAddOrderActivity target = this.target;
        if (target == null) {
            // A second unbind on the same binding reaches this point and fails, because the first
            // call left target null.
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before anything else, so a call that throws partway through still leaves the
        // binding marked as cleared.
        this.target = null;

        // Dropping every view reference lets the view tree be collected even while the activity
        // object itself stays reachable.
        target.mTvTitle = null;
        target.mIvLeft = null;
        target.mIvRight = null;
        target.mRelativeLayout1 = null;
        target.headerView = null;
        target.mEtTitle = null;
        target.mTvType = null;
        target.mLlType = null;
        target.mTvArea = null;
        target.mLlArea = null;
        target.mTvEngineer = null;
        target.mLlEngineer = null;
        target.mEtAddress = null;
        target.mEtPhone = null;
        target.mEtReMark = null;
        target.mBtnAdd = null;
        target.mBtnCancel = null;
        target.mTvCreateTime = null;
        target.mLlCreateTime = null;
        target.mTvFinishTime = null;
        target.mLlFinishTime = null;
        target.mEtCompany = null;

        // Each listener's inner class holds target, so each must be removed from its view; the
        // order follows the binding order, and each retained field must be non-null here, which
        // holds only after a completed constructor.
        viewLlType.setOnClickListener(null);
        viewLlType = null;
        viewLlArea.setOnClickListener(null);
        viewLlArea = null;
        viewLlEngineer.setOnClickListener(null);
        viewLlEngineer = null;
        viewBtnAdd.setOnClickListener(null);
        viewBtnAdd = null;
        viewBtnCancel.setOnClickListener(null);
        viewBtnCancel = null;
        viewLlCreateTime.setOnClickListener(null);
        viewLlCreateTime = null;
        viewLlFinishTime.setOnClickListener(null);
        viewLlFinishTime = null;
    }
}
