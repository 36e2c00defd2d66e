/*
 * Draws a row of numbered circles with a label under each. Every step up to the current one is
 * drawn in the primary colour and the rest in grey. The current step is set directly, or by a
 * ViewPager through the page listener that setViewPager registers. Setting the labels or the step
 * only invalidates the view, and onDraw then rebuilds the whole row.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.R;

/**
 * A row of numbered step circles, each with its label below; the steps up to the current one are
 * filled. After setViewPager the current step follows the selected page.
 */
public final class StepperIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    /**
     * The listener is kept as a field so that setViewPager can remove it before adding it. Calling
     * setViewPager twice on the same pager therefore leaves one listener, not two.
     */
    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            setCurrentStep(position);
        }
    };
    private CharSequence[] labels = new CharSequence[0];
    private int currentStep;

    public StepperIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.density = context.getResources().getDisplayMetrics().density;
        this.paint.setTextAlign(Paint.Align.CENTER);
        this.paint.setTextSize(12 * this.density);
    }

    public void setLabels(CharSequence[] labels) {
        this.labels = labels;
        invalidate();
    }

    public void setViewPager(ViewPager pager) {
        pager.removeOnPageChangeListener(this.pageListener);
        pager.addOnPageChangeListener(this.pageListener);
        setCurrentStep(pager.getCurrentItem());
    }

    public void setCurrentStep(int step) {
        this.currentStep = step;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width is whatever the parent offers. The height asks for 56dp, which fits the circle
        // and the label row below it, unless the measure spec forces another size.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (56 * this.density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Each step gets an equal share of the width, and its circle is centred in that share. For
        // example, a width of 300px with 3 labels gives cells of 100px, with centres at 50, 150
        // and 250. Math.max keeps an empty label array from dividing by zero; with no labels the
        // loop draws nothing.
        float cell = getWidth() / (float) Math.max(1, this.labels.length);
        float radius = 12 * this.density;
        for (int i = 0; i < this.labels.length; i++) {
            float x = cell * i + cell / 2;
            // A step is filled when its index is at most currentStep. A currentStep of 1 fills the
            // circles numbered 1 and 2.
            this.paint.setColor(i <= this.currentStep ? getContext().getColor(R.color.colorPrimary) : Color.LTGRAY);
            canvas.drawCircle(x, radius + 2 * this.density, radius, this.paint);
            this.paint.setColor(Color.WHITE);
            // The circle's centre sits at radius + 2dp, which is 14dp. The digit's baseline is 4dp
            // lower, so the 12dp-high digit sits roughly in the middle of the circle.
            canvas.drawText(String.valueOf(i + 1), x, radius + 6 * this.density, this.paint);
            this.paint.setColor(Color.DKGRAY);
            // The label baseline is at 44dp, below the circle's bottom edge at 26dp and inside the
            // 56dp height from onMeasure.
            canvas.drawText(this.labels[i], 0, this.labels[i].length(), x, 2 * radius + 20 * this.density, this.paint);
        }
    }
}
