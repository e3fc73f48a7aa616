/*
 * A single-line TextView that, after each layout, shrinks its text size in 1-px steps until the
 * text fits the width inside the padding.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

/**
 * 文字按宽度自动缩小的 TextView
 */
public class AutoFitTextView extends AppCompatTextView {

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMaxLines(1);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        float available = getWidth() - getPaddingLeft() - getPaddingRight();
        CharSequence text = getText();
        // Stops when there is no width inside the padding (0 before the first layout) or when the
        // size reaches 8 px; the size is never raised again here, e.g. after shorter text is set.
        while (available > 0 && getTextSize() > 8 && getPaint().measureText(text, 0, text.length()) > available) {
            setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, getTextSize() - 1);
        }
    }
}
