package com.telnevan.drunkpotato.widgets;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * A ring: a circle background with a progress arc over it. animateRing sweeps the arc through a
 * full circle once per cycle, again and again until stopAnimator.
 */
public class RingProgressBar extends View {

    /**
     * Called at the end of each cycle.
     */
    public interface OnProgressListener {
        void onProgressComplete();
    }

    private static final long CYCLE_TIME = 1000;
    private static final float STROKE_WIDTH = 24f;

    private final Paint circlePaint = createPaint(Color.LTGRAY);
    private final Paint progressPaint = createPaint(Color.rgb(230, 81, 0));
    private final RectF bounds = new RectF();
    private float sweepAngle;
    private ValueAnimator animator;
    private OnProgressListener listener;

    public RingProgressBar(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    private static Paint createPaint(final int color) {
        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(STROKE_WIDTH);
        paint.setColor(color);
        return paint;
    }

    public void setCircleBackground(final int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    public void setOnProgressListener(final OnProgressListener listener) {
        this.listener = listener;
    }

    public void animateRing() {
        stopAnimator();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(CYCLE_TIME);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(animation -> {
            sweepAngle = (float) animation.getAnimatedValue();
            invalidate();
        });
        // Each cycle starts the next one before the listener hears of its end, so the listener
        // may stop the ring.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animation) {
                animation.start();
                if (listener != null) {
                    listener.onProgressComplete();
                }
            }
        });
        animator.start();
    }

    /**
     * Safe to call when the ring never started.
     */
    public void stopAnimator() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final float inset = STROKE_WIDTH / 2;
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        canvas.drawOval(bounds, circlePaint);
        canvas.drawArc(bounds, -90f, sweepAngle, false, progressPaint);
    }
}
