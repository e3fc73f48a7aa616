/*
 * Base for popups whose content is inflated from a layout at construction with wrap-content
 * height; the popup closes on outside taps and hands its setup to the subclass's init().
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹出框基类: 构造时加载布局并调用 init()
 */
public abstract class CustomBasePopupWindow extends PopupWindow {

    protected Context mContext;
    protected View mPopView;

    public CustomBasePopupWindow(Context context, int layoutResId, int width, boolean focusable) {
        super(LayoutInflater.from(context).inflate(layoutResId, null), width, ViewGroup.LayoutParams.WRAP_CONTENT, focusable);
        mContext = context;
        mPopView = getContentView();
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // init() runs inside this constructor, before the subclass's field initializers and
        // constructor body, so subclass fields still hold default values there, while mContext and
        // mPopView are already set.
        init();
    }

    public abstract void init();

    public void showAsDowm(View anchor) {
        showAsDropDown(anchor);
    }
}
