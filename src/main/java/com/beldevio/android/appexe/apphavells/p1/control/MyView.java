/*
 * Draws a winding track as a thick white stroke with rounded corners, then writes labels along it
 * with drawTextOnPath. Every constructor ends in init, which builds the paints and one Path sized
 * from the display width, so the shape is fixed once the view exists. onDraw reads those and the
 * intervals list: entries 0–9 go across the top run, and entries 10–17 are placed in reverse lower
 * down.
 */
package com.beldevio.android.appexe.apphavells.p1.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class MyView extends View {
    /**
     * Only the list constructor replaces this, so views built from XML keep it empty and draw
     * nothing.
     */
    ArrayList<String> intervals = new ArrayList<String>();
    Paint strokePaint;
    Paint paintProgress;
    Paint trackPaint;
    Path path;
    int xStart = 20;
    int yStart = 20;
    int mWidth = 0;
    int mHeight = 100;
    int mWidthPadding = 20;

    public MyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyView(Context context, ArrayList<String> result) {
        super(context);
        intervals = result;
        init();
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    private void init() {
        // Uses the whole display width in pixels, not the view's measured width; a 1080 px screen
        // gives mWidth 980.
        mWidth = getScreenWidth()-100;

        strokePaint = new Paint();
        strokePaint.setColor(Color.BLACK);
        strokePaint.setStrokeWidth(20);
        strokePaint.setStyle(Paint.Style.STROKE);

        paintProgress = new Paint();
        paintProgress.setColor(Color.GREEN);

        trackPaint = new Paint();
        trackPaint.set(strokePaint);
        trackPaint.setColor(Color.WHITE);

        // With mWidth 980 the path runs (20,20), (1000,20), (1000,100), (20,100), (20,200),
        // (980,200).
        path = new Path();
        path.moveTo(xStart, yStart);
        path.lineTo(mWidth + mWidthPadding, yStart);
        path.lineTo(mWidth + mWidthPadding, mHeight);
        path.lineTo(xStart, mHeight);
        path.lineTo(xStart, 2*mHeight);
        path.lineTo(mWidth , 2*mHeight);

        CornerPathEffect cornerPathEffect = new CornerPathEffect(20);
        trackPaint.setPathEffect(cornerPathEffect);
        paintProgress.setPathEffect(cornerPathEffect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (intervals.size() != 0) {
            // With fewer than eighteen entries get throws, and the empty catch stops drawing at
            // the first missing label.
            try {

                Paint textPaint = new Paint();
                textPaint.setColor(Color.BLACK);
                textPaint.setStrokeWidth(5);
                textPaint.setStyle(Paint.Style.FILL);

                canvas.drawPath(path, trackPaint);

                textPaint.setTextSize(18);
                textPaint.setColor(Color.BLACK);
                // The division runs first: with mWidth 980, slot i is 98*i along the path, so i=3
                // puts its tick at 309 and its label at 294.
                for (int i = 0; i < 10; i++) {
                    if (i == 0) {
                        canvas.drawTextOnPath("|", path, (mWidth / 10 * i)-5, 5, textPaint);
                    } else {
                        canvas.drawTextOnPath("|", path, ((mWidth / 10 * i) + 15), 5, textPaint);
                    }
                    canvas.drawTextOnPath(intervals.get(i), path, mWidth / 10 * i, 30, textPaint);
                }
                // x=1 draws entry 10 at slot 8 and x=8 draws entry 17 at slot 1.
                int lastElementIndex = 8;
                for (int x = 1; x < 9; x++) {
                    canvas.drawTextOnPath("|", path, ((mWidth / 9 * x) + 40), mHeight-15, textPaint);
                    canvas.drawTextOnPath(intervals.get(x+9), path, ((mWidth / 9 * lastElementIndex) + 30), mHeight+10, textPaint);
                    lastElementIndex--;
                }
            } catch (Exception e) {
            }

        }
    }

    /**
     * 1500 gives exp 1 and "1.5 k"; 2,500,000 gives exp 2 and "2.5 M".
     */
    public static String withSuffix(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

}
