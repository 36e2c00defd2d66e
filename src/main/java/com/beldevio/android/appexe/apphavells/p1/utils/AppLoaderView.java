/*
 * Draws an animated loading spinner centred in the view's padded area. The constructor builds one
 * endlessly repeating animator per ring, and attaching and detaching the view start and cancel
 * them. Each animator update goes through one of the static entry points to turn(), which stores
 * the ring's angle in angles and redraws. onDraw reads those angles as the start angle of each
 * arc. The colour setters only store the colour and redraw, so colours can change while the
 * spinner turns.
 */
package com.beldevio.android.appexe.apphavells.p1.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * The loading spinner of the loader dialog: three concentric arcs shaded from the start to the end color, each turned
 * by its own animator (LoaderAnimatorListener modes 0, 1 and 2), the middle one the other way.
 */
public final class AppLoaderView extends View {
    private static final int RINGS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcBounds = new RectF();
    private final ValueAnimator[] animators = new ValueAnimator[RINGS];
    private final float[] angles = new float[RINGS];
    private int startColor = Color.GRAY;
    private int endColor = Color.GRAY;

    public AppLoaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        for (int ring = 0; ring < RINGS; ring++) {
            // Ring 1 counts down from 360 to 0, so it turns against the other two.
            ValueAnimator animator = ring == 1 ? ValueAnimator.ofFloat(360f, 0f) : ValueAnimator.ofFloat(0f, 360f);
            // The durations are 1000, 1400 and 1800 ms for rings 0, 1 and 2, so the rings drift in
            // and out of step.
            animator.setDuration(1000L + 400L * ring);
            // The animators repeat until onDetachedFromWindow cancels them.
            animator.setRepeatCount(ValueAnimator.INFINITE);
            animator.setInterpolator(new LinearInterpolator());
            animator.addUpdateListener(new LoaderAnimatorListener(this, ring));
            animators[ring] = animator;
        }
    }

    public void setStartColor(int color) {
        startColor = color;
        invalidate();
    }

    public void setEndColor(int color) {
        endColor = color;
        invalidate();
    }

    public static void onPrimaryAnimationUpdate(AppLoaderView view, ValueAnimator animator) {
        view.turn(0, animator);
    }

    public static void onSecondaryAnimationUpdate(AppLoaderView view, ValueAnimator animator) {
        view.turn(1, animator);
    }

    public static void onTertiaryAnimationUpdate(AppLoaderView view, ValueAnimator animator) {
        view.turn(2, animator);
    }

    private void turn(int ring, ValueAnimator animator) {
        // The cast holds because every animator is built with ofFloat; the value is a start angle
        // in degrees between 0 and 360.
        angles[ring] = (Float) animator.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Re-attaching the view restarts each ring from its first value.
        for (ValueAnimator animator : animators) animator.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The animators repeat forever, so without this cancel they would keep running and
        // invalidating a view that is no longer on screen.
        for (ValueAnimator animator : animators) animator.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Using the smaller padded side keeps every ring inside a square. With a padded area of
        // 140 by 100, size is 100.
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float stroke = size / 14f;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        paint.setStrokeWidth(stroke);
        paint.setShader(new SweepGradient(cx, cy, startColor, endColor));
        for (int ring = 0; ring < RINGS; ring++) {
            // With stroke = size/14 the radius works out to size × (6 − 2.5 × ring) / 14. For size
            // 140 this gives 60, 35 and 10.
            float radius = size / 2f - stroke * (1 + 2.5f * ring);
            // Every ring stays above zero while size is positive, so this break only triggers when
            // the padding leaves no room or the view has no size yet.
            if (radius <= 0) break;
            arcBounds.set(cx - radius, cy - radius, cx + radius, cy + radius);
            // Ring alphas are 255, 195 and 135; the sweeps on the next line are 270, 210 and 150
            // degrees.
            paint.setAlpha(255 - 60 * ring);
            canvas.drawArc(arcBounds, angles[ring], 270f - 60f * ring, false, paint);
        }
    }
}
