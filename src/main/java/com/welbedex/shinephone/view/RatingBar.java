/*
 * Five equal-width star images that setStar redraws from a float score; a click sets a whole score
 * and then tells the listener.
 */
package com.welbedex.shinephone.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welbedex.shinephone.R;

/**
 * 五颗星的评分条 (可半星): 点第 n 颗星评 n 分
 */
public class RatingBar extends LinearLayout {

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int COUNT = 5;
    private float star;
    private OnRatingChangeListener listener;

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < COUNT; i++) {
            ImageView iv = new ImageView(context);
            // Each pass gets its own final copy of i+1, and the click lambda captures that copy.
            int n = i + 1;
            iv.setOnClickListener(v -> {
                setStar(n);
                if (listener != null) {
                    listener.onRatingChange(n);
                }
            });
            addView(iv, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        setStar(0);
    }

    public void setStar(float star) {
        this.star = star;
        // Star i is full when star ≥ i+1, half when star > i, and empty otherwise; e.g. 2.5 gives
        // full, full, half, empty, empty. setStar never notifies the listener.
        for (int i = 0; i < COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(star >= i + 1 ? R.drawable.star_full
                    : star > i ? R.drawable.star_half : R.drawable.star_empty);
        }
    }

    /** 当前分数 */
    public float getStarStep() {
        return star;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        this.listener = listener;
    }
}
