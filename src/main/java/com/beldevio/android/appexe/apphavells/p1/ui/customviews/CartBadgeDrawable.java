/*
 * Draws a round count badge with the number centered in bold text. setCount stores the number as
 * text, sets a draw flag and invalidates. draw then sizes the circle from the drawable bounds,
 * places it near the top right and centers the text on it. Counts of 10 or more get a larger
 * circle and a one-pixel nudge of the text.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;

import com.beldevio.android.appexe.apphavells.p1.R;

public final class CartBadgeDrawable extends Drawable {

    private Paint mBadgePaint;
    private Paint mTextPaint;
    /**
     * Reused on every draw to hold the measured text bounds, which avoids an allocation per frame.
     */
    private final Rect mTxtRect;
    private String mCount;
    /**
     * Read from a dimension resource in pixels in the constructor.
     */
    private float mTextSize;
    /**
     * False until setCount receives a positive number. draw checks it first, so parseInt only sees
     * text from a positive count.
     */
    private boolean mWillDraw;

    public CartBadgeDrawable(Context context) {
        super();
        this.mTxtRect = new Rect();
        // Starts empty while drawing is off, so draw does not parse the empty text before setCount
        // runs.
        this.mCount = "";
        Resources localResources = context.getResources();
        this.mTextSize = localResources.getDimension(R.dimen._9sdp);
        this.mBadgePaint = new Paint();
        this.mBadgePaint.setColor(-256);
        Paint localPaint = this.mBadgePaint;
        localPaint.setAntiAlias(true);
        localPaint = this.mBadgePaint;
        localPaint.setStyle(Paint.Style.FILL);
        this.mTextPaint = new Paint();
        this.mTextPaint.setColor(Color.BLACK);
        localPaint = this.mTextPaint;
        localPaint.setTypeface(Typeface.DEFAULT_BOLD);
        localPaint = this.mTextPaint;
        localPaint.setTextSize(this.mTextSize);
        localPaint = this.mTextPaint;
        localPaint.setAntiAlias(true);
        localPaint = this.mTextPaint;
        // Center alignment makes the x passed to drawText the middle of the number, matching the
        // circle center.
        localPaint.setTextAlign(Paint.Align.CENTER);
    }


    @Override
    public void draw(Canvas canvas) {
        if(!mWillDraw){
            return;
        }
        // The coordinates below are measured from the canvas origin, not from bounds.left and
        // bounds.top.
        Rect localRect1 = getBounds();
        float width1 = localRect1.right - localRect1.left;
        float height1 = localRect1.bottom - localRect1.top;
        float width = Math.min(width1, height1);
        // Two-digit counts get a slightly larger badge
        float r = (Integer.parseInt(mCount) < 10) ? (width / 4f + 6.5f) :(width / 4f + 7.5f);
        // Example: 48 by 48 bounds and count 5 give r = 12 + 6.5 = 18.5, center x = 48 - 18.5 +
        // 6.2 = 35.7 and center y = 9.0. Count 12 gives r 19.5, x 34.7 and y 10.0.
        float width2 = width1 - r + 6.2f;
        float height2 = r - 9.5f;

        Paint localPaint = this.mBadgePaint;
        canvas.drawCircle(width2, height2, r, localPaint);

        if (this.mTextPaint != null)
            this.mTextPaint.getTextBounds(this.mCount, 0, this.mCount.length(), this.mTxtRect);
        float halfTextHeight = (this.mTxtRect.bottom - this.mTxtRect.top) / 2f;

        // Placing the baseline half the text height below the circle center centers the glyphs
        // vertically.
        float textY = halfTextHeight + height2;
        if (Integer.parseInt(mCount) >= 10) {
            width2 -= 1.0f;
            textY -= 1.0f;
        }
        if (this.mTextPaint != null)
            canvas.drawText(this.mCount, width2, textY, this.mTextPaint);
    }


    /**
     * A count of 0 or less stores the text, turns drawing off and invalidates.
     */
    public final void setCount(int number) {
        this.mCount = String.valueOf(number);
        this.mWillDraw = number > 0;
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return 0;
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

}
