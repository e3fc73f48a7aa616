/*
 * Wires OssOrderReceiverActivity's layout into its fields. The two image buttons and the OK button
 * are looked up, stored on the activity and given debounced click listeners, and all three
 * listeners call the single onViewClicked method. The title field, the two radio buttons, their
 * group and the list are only assigned. The binder keeps its own references to the three clickable
 * views so that unbind can detach their listeners later. unbind may run only once after
 * construction.
 */
package com.welbedex.shinephone.ossactivity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welbedex.shinephone.R;

/**
 * Binds the views of OssOrderReceiverActivity and routes ivLeft, ivRight and btnOK to onViewClicked.
 */
public class OssOrderReceiverActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private OssOrderReceiverActivity target;

    /**
     * Kept apart from the activity's fields so that unbind can still remove the listener after
     * those fields are cleared.
     */
    private View viewIvLeft;
    private View viewIvRight;
    private View viewBtnOK;

    @UiThread
    public OssOrderReceiverActivity_ViewBinding(OssOrderReceiverActivity target) {
        // Uses the window's decor view as the search root, so every id must be somewhere in the
        // activity's content view when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public OssOrderReceiverActivity_ViewBinding(final OssOrderReceiverActivity target, View source) {
        this.target = target;

        // findRequiredView throws when the id is absent, so a layout without ivLeft fails here
        // instead of leaving a null field behind.
        View view = Utils.findRequiredView(source, R.id.ivLeft, "field 'mIvLeft' and method 'onViewClicked'");
        target.mIvLeft = Utils.castView(view, R.id.ivLeft, "field 'mIvLeft'", ImageView.class);
        viewIvLeft = view;
        // All three listeners pass the clicked view to the same handler, which must tell them
        // apart by view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.ivRight, "field 'mIvRight' and method 'onViewClicked'");
        target.mIvRight = Utils.castView(view, R.id.ivRight, "field 'mIvRight'", ImageView.class);
        viewIvRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Views without click handling are found and cast in one call and get no listener.
        target.mEtTitle = Utils.findRequiredViewAsType(source, R.id.etTitle, "field 'mEtTitle'", EditText.class);
        target.mRadioGroup0Rb1 = Utils.findRequiredViewAsType(source, R.id.radioGroup0_rb1, "field 'mRadioGroup0Rb1'", RadioButton.class);
        target.mRadioGroup0Rb2 = Utils.findRequiredViewAsType(source, R.id.radioGroup0_rb2, "field 'mRadioGroup0Rb2'", RadioButton.class);
        target.mRadioGroup0 = Utils.findRequiredViewAsType(source, R.id.radioGroup0, "field 'mRadioGroup0'", RadioGroup.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);

        view = Utils.findRequiredView(source, R.id.btnOK, "field 'mBtnOK' and method 'onViewClicked'");
        target.mBtnOK = Utils.castView(view, R.id.btnOK, "field 'mBtnOK'", Button.class);
        viewBtnOK = view;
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
        OssOrderReceiverActivity target = this.target;
        // A second call throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mIvLeft = null;
        target.mIvRight = null;
        target.mEtTitle = null;
        target.mRadioGroup0Rb1 = null;
        target.mRadioGroup0Rb2 = null;
        target.mRadioGroup0 = null;
        target.mRecyclerView = null;
        target.mBtnOK = null;

        // Removing the listeners drops the anonymous classes' hold on the activity, which they
        // captured through target.
        viewIvLeft.setOnClickListener(null);
        viewIvLeft = null;
        viewIvRight.setOnClickListener(null);
        viewIvRight = null;
        viewBtnOK.setOnClickListener(null);
        viewBtnOK = null;
    }
}
