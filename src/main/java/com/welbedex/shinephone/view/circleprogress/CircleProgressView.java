/*
 * Draws a grey rim ring, a progress arc that starts at the top, and the value with a % sign below
 * it. setValueAnimated moves value toward a target and redraws on each frame, and the setters only
 * change paint colors.
 */
package com.welbedex.shinephone.view.circleprogress;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆形进度: 底环, 进度弧, 中间百分比 (0..100)
 */
public class CircleProgressView extends View {

    private final Paint rim = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int unitColor = Color.GRAY;
    private TimeInterpolator interpolator;
    private float value;

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rim.setStyle(Paint.Style.STROKE);
        bar.setStyle(Paint.Style.STROKE);
        rim.setStrokeWidth(16);
        bar.setStrokeWidth(16);
        rim.setColor(Color.LTGRAY);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(48);
    }

    public void setValueInterpolator(TimeInterpolator interpolator) {
        this.interpolator = interpolator;
    }

    public void setBarColor(int... colors) {
        // Only the first color is used; a call with no colors throws
        // ArrayIndexOutOfBoundsException.
        bar.setColor(colors[0]);
    }

    /** 进度弧的颜色 (无转圈动画时同 bar) */
    public void setSpinBarColor(int color) {
        bar.setColor(color);
    }

    public void setTextColor(int color) {
        text.setColor(color);
    }

    public void setUnitColor(int color) {
        unitColor = color;
    }

    public void setRimColor(int color) {
        rim.setColor(color);
    }

    public void setValueAnimated(float to, long duration) {
        // The animation starts from the current value, so one begun mid-way continues from where
        // the arc already is.
        ValueAnimator animator = ValueAnimator.ofFloat(value, to).setDuration(duration);
        if (interpolator != null) animator.setInterpolator(interpolator);
        animator.addUpdateListener(a -> {
            value = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Subtracting the 16-px stroke keeps the ring inside the view; e.g. 200×150 gives r = 75 −
        // 16 = 59.
        float r = Math.min(getWidth(), getHeight()) / 2f - 16;
        RectF oval = new RectF(getWidth() / 2f - r, getHeight() / 2f - r, getWidth() / 2f + r, getHeight() / 2f + r);
        canvas.drawArc(oval, 0, 360, false, rim);
        // -90 starts at 12 o'clock, and the sweep is value percent of a full turn, e.g. 25 gives
        // 90° clockwise.
        canvas.drawArc(oval, -90, 360 * value / 100, false, bar);
        // The value is truncated to an int, e.g. 42.9 shows 42, and the text baseline sits at the
        // center.
        canvas.drawText(String.valueOf((int) value), getWidth() / 2f, getHeight() / 2f, text);
        // The text paint is borrowed to draw % in unitColor, then restored so the number keeps its
        // color on the next frame.
        int color = text.getColor();
        text.setColor(unitColor);
        canvas.drawText("%", getWidth() / 2f, getHeight() / 2f + text.getTextSize(), text);
        text.setColor(color);
    }
}
