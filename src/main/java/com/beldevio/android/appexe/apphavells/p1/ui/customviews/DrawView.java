/*
 * Draws a slab-based progress track as a custom view. Slab labels are laid out along one
 * horizontal row, or, for more than ten slabs, along a row that turns down at the right edge into
 * a shorter second row ending at that edge. The constructor splits the labels and picks the row
 * mode. onDraw recomputes the slab length from the screen width, paints the background and track,
 * writes ticks and labels along the track paths, and then calls setProgressPath to overlay the
 * filled progress. The shared path, path1, paint and slab-length fields carry state from onDraw
 * into setProgressPath, so the overlay depends on onDraw having set them first.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.beldevio.android.appexe.apphavells.p1.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.ArrayList;

public final class DrawView extends View {

    /**
     * Slab labels in order. onDraw labels the first row from this list, and its size picks both
     * the row mode and the slab length.
     */
    private final ArrayList<String> listSlabs;

    /** The second row's slabs, last one first, as the row runs back from the right edge. */
    private final ArrayList<String> listSlabs1 = new ArrayList<>();

    /**
     * With 0 the progress ends half a slab before the slab boundary; any other value ends it on
     * the boundary.
     */
    private final int progressType;

    /**
     * Number of slabs filled. Values above 10 run onto the second row, and 123 skips the overlay.
     */
    private final int progressValue;

    private Paint paint;
    /**
     * Right end of both rows. The constructor sets it to the screen width minus 10, and every
     * onDraw replaces it with the screen width minus 50.
     */
    private int getxEnd;
    private int mWidth;

    private int getxStart;
    private int getyStart;

    /**
     * Row mode: 1 for one row, 2 for the two-row track. It is fixed from the slab count at
     * construction.
     */
    private int noProgress;

    /**
     * Pixel length of one slab, computed in onDraw before any tick or progress is placed.
     */
    private int eachSlabLength;

     /**
      * Track path that onDraw rebuilds and labels along; setProgressPath then replaces it with the
      * progress stroke.
      */
     private Path path;

     /**
      * Built by onDraw only in two-row mode, and by setProgressPath when progress passes ten
      * slabs.
      */
     private Path path1;


    /**
     * Bits 0x10, 0x20 and 0x40 of mask replace attributeSet, defStyleAttr and defStyleRes with
     * null, 0 and 0. The marker is not read.
     */
    public DrawView(Context context, ArrayList<String> list, int progressValue, int progressType, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask, DefaultConstructorMarker marker) {
        this(context, list, progressValue, progressType, (mask & 0x10) != 0 ? null : attributeSet, (mask & 0x20) != 0 ? 0 : defStyleAttr, (mask & 0x40) != 0 ? 0 : defStyleRes);

    }

    public DrawView(Context context, ArrayList<String> list, int progressValue, int progressType) {
        // Mask 0x70 sets all three bits, so the view is built with no attributes and no default
        // styles.
        this(context, list, progressValue, progressType, null, 0, 0, 0x70, null);
    }

    public DrawView(Context context, ArrayList<String> list, int progressValue, int progressType, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        super(context, attributeSet, defStyleAttr, defStyleRes);
        this.listSlabs = list;
        this.progressValue = progressValue;
        this.progressType = progressType;
        this.paint = new Paint();
        // Fixed start of the first row in pixels. The second row sits 100 pixels below it.
        this.getxStart = 20;
        this.getyStart = 40;
        int size = list.size();
        // Example: 13 slabs give listSlabs1 the items at indices 12, 11 and 10.
        if (11 <= size && size < 21) {
            // The slabs after the tenth, last one first
            int index = this.listSlabs.size() - 1;
            if (index > 9) {
                do {
                    this.listSlabs1.add(this.listSlabs.get(index));
                    index--;
                } while (index > 9);
            }
        }
        // More than ten slabs means two rows. Lists of 21 or more still choose two rows, but
        // listSlabs1 stays empty for them.
        if (this.listSlabs.size() > 10) {
            this.noProgress = 2;
        } else {
            this.noProgress = 1;
        }
        // Provisional value, since onDraw resets both fields before anything is measured from
        // them.
        this.getxEnd = this.mWidth = getScreenWidth() - 10;
    }
    private final int getScreenWidth() {
        // Uses the whole display width rather than the view's own measured width.
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * Strokes the filled part of the track over what onDraw drew. It restyles the shared paint and
     * replaces path, and also path1 beyond ten slabs.
     */
    private final void setProgressPath(Canvas canvas) {
        CornerPathEffect cornerPathEffect = new CornerPathEffect(20.0f);
        if (this.progressValue <= 10) {
            this.path = new Path();
            this.path.moveTo(this.getxStart, this.getyStart);
            if (this.progressType == 0) {
                // Example: slab 103 and value 4 end type 1 at 20 + 412 = 432 and type 0 at 432 -
                // 51 = 381, with the half slab taken by integer division.
                this.path.lineTo(this.getxStart + (this.progressValue * this.eachSlabLength) - (this.eachSlabLength / 2), (float) this.getyStart);

            } else {
                this.path.lineTo((float) (this.getxStart + (this.eachSlabLength * this.progressValue)), (float) this.getyStart);
            }
            Paint paint2 = this.paint;
            paint2.setStrokeWidth(40.0f);
            paint2.setPathEffect(cornerPathEffect);
            paint2.setColor(-16711936);
            paint2.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, paint2);
            return;
        }
        // Slabs beyond the first ten, measured back from the right end on the second row.
        int progress = this.progressValue - 10;
        this.path = new Path();
        this.path.moveTo((float) this.getxStart, (float) this.getyStart);
        // The whole first row and the 100-pixel turn-down are filled before the partial second
        // row.
        this.path.lineTo((float) this.getxEnd, (float) this.getyStart);
        this.path.moveTo((float) this.getxEnd, (float) this.getyStart);
        this.path.lineTo((float) this.getxEnd, (float) (this.getyStart + 100));
        this.path.close();
        Paint paint3 = this.paint;
        paint3.setStrokeWidth(40.0f);
        paint3.setPathEffect(cornerPathEffect);
        paint3.setColor(-16711936);
        paint3.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path, paint3);
        // This replaces the path1 that onDraw built, after the second-row labels have already been
        // drawn along it.
        this.path1 = new Path();
        if (this.progressType == 0) {
            // Example: xEnd 1030, slab 100, value 13 gives progress 3. Type 1 starts at 730, and
            // type 0 starts half a slab further right, at 780.
            this.path1.moveTo((float) ((this.getxEnd - (this.eachSlabLength * progress)) + (this.eachSlabLength / 2)), (float) (this.getyStart + 100));
        } else {
            this.path1.moveTo((float) (this.getxEnd - (this.eachSlabLength * progress)), (float) (this.getyStart + 100));
        }
        this.path1.lineTo((float) this.getxEnd, (float) (this.getyStart + 100));
        this.path1.close();
        Paint paint4 = this.paint;
        paint4.setStrokeWidth(40.0f);
        paint4.setPathEffect(cornerPathEffect);
        paint4.setColor(-16711936);
        paint4.setStyle(Paint.Style.STROKE);
        canvas.drawPath(this.path1, paint4);
    }

    public final int getEachSlabLength() {
        return this.eachSlabLength;
    }

    public final int getGetxEnd() {
        return this.getxEnd;
    }

    public final int getGetxStart() {
        return this.getxStart;
    }

    public final int getGetyStart() {
        return this.getyStart;
    }

    public final ArrayList<String> getListSlabs() {
        return this.listSlabs;
    }

    public final int getMWidth() {
        return this.mWidth;
    }

    public final int getNoProgress() {
        return this.noProgress;
    }

    public final Paint getPaint() {
        return this.paint;
    }

    public final Path getPath() {
        return this.path;
    }


    public final Path getPath1() {
        return this.path1;
    }

    @Override
    @SuppressLint("DrawAllocation")
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int index = 0;
        // Example: a 1080-pixel display gives xEnd 1030. Five slabs then get 206 pixels each, and
        // 12 slabs get 103 each.
        this.getxEnd = getScreenWidth() - 50;
        int width = this.getxEnd;
        this.mWidth = width;
        if (this.listSlabs.size() > 10) {
            this.eachSlabLength = width / 10;
        } else {
            // An empty slab list would divide by zero here, so the list must hold at least one
            // entry.
            this.eachSlabLength = width / this.listSlabs.size();
        }
        Paint trackPaint = new Paint();
        Context context = getContext();
        int colorRes = R.color.lightGreen;
        trackPaint.setColor(ContextCompat.getColor(context, colorRes));
        // Fills the whole canvas with the light green color before the tracks are drawn over it.
        canvas.drawPaint(trackPaint);
        CornerPathEffect cornerPathEffect = new CornerPathEffect(20.0f);
        int mode = this.noProgress;
        if (mode == 1) {
            // Single row track
            this.path = new Path();
            this.path.moveTo((float) this.getxStart, (float) this.getyStart);
            this.path.lineTo((float) this.getxEnd, (float) this.getyStart);
            this.path.close();
            trackPaint.setStrokeWidth(40.0f);
            trackPaint.setPathEffect(cornerPathEffect);
            trackPaint.setColor(-1);
            trackPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, trackPaint);
        } else if (mode == 2) {
            // Two row track: first row, turn down at the end, second row back
            int progress = this.listSlabs.size() - 10;
            this.path = new Path();
            this.path.moveTo((float) this.getxStart, (float) this.getyStart);
            this.path.lineTo((float) this.getxEnd, (float) this.getyStart);
            this.path.moveTo((float) this.getxEnd, (float) this.getyStart);
            this.path.lineTo((float) this.getxEnd, (float) (this.getyStart + 100));
            this.path.close();
            trackPaint.setStrokeWidth(40.0f);
            trackPaint.setPathEffect(cornerPathEffect);
            trackPaint.setColor(-1);
            trackPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path, trackPaint);
            this.path1 = new Path();
            // The second row covers only the slabs after the tenth. With 13 slabs it runs 3 slab
            // lengths back from xEnd.
            this.path1.moveTo((float) (this.getxEnd - (progress * this.eachSlabLength)), (float) (this.getyStart + 100));
            this.path1.lineTo((float) this.getxEnd, (float) (this.getyStart + 100));
            this.path1.close();
            trackPaint.setStrokeWidth(40.0f);
            trackPaint.setPathEffect(cornerPathEffect);
            trackPaint.setColor(-1);
            trackPaint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(this.path1, trackPaint);
        }
        // Ticks and labels use separate paints. Only the label paint sets a text size, so ticks
        // use the default size.
        Paint tickPaint = new Paint();
        tickPaint.setStrokeWidth(2.0f);
        tickPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        tickPaint.setPathEffect(null);
        tickPaint.setColor(-16777216);
        tickPaint.setStyle(Paint.Style.FILL);
        Paint labelPaint = new Paint();
        labelPaint.setStrokeWidth(10.0f);
        labelPaint.setTextSize(20.0f);
        labelPaint.setTypeface(Typeface.create(Typeface.DEFAULT, 1));
        labelPaint.setPathEffect(null);
        labelPaint.setColor(-16777216);
        labelPaint.setStyle(Paint.Style.FILL);
        // The loop covers indices 0 to size minus 2, so the last entry gets no tick or label here.
        // A single-entry list gets none at all.
        int size = this.listSlabs.size() - 1;
        if (size > 0) {
            int slab = 0;
            do {
                // Each tick sits slab times eachSlabLength pixels along the path and 35 pixels off
                // it. Its label goes 50 pixels off and starts 10 pixels earlier.
                canvas.drawTextOnPath("|", this.path, (float) (this.eachSlabLength * slab), 35.0f, tickPaint);
                String str = this.listSlabs.get(slab);
                canvas.drawTextOnPath(str, this.path, (float) ((this.eachSlabLength * slab) - 10), 50.0f, labelPaint);
                slab += 1;
            } while (slab < size);
        }
        int size2 = this.listSlabs1.size();
        // The second row's slabs are labelled along path1, which only the two-row mode draws.
        if (index < size2) {
            do {
                // Offsets start from path1's left end, so listSlabs1's first entry, the last slab,
                // lands there. Labels here shift back only 5 pixels.
                canvas.drawTextOnPath("|", this.path1, (float) (this.eachSlabLength * index), 35.0f, tickPaint);
                String str2 = this.listSlabs1.get(index);
                canvas.drawTextOnPath(str2, this.path1, (float) ((this.eachSlabLength * index) - 5), 50.0f, labelPaint);
                index += 1;
            } while (index < size2);
        }
        // 123 means no progress is shown
        if (this.progressValue != 123) {
            setProgressPath(canvas);
        }
    }

    /**
     * onDraw overwrites this on every draw, as it does getxEnd, mWidth, path and path1 in two-row
     * mode.
     */
    public final void setEachSlabLength(int eachSlabLength) {
        this.eachSlabLength = eachSlabLength;
    }

    public final void setGetxEnd(int getxEnd) {
        this.getxEnd = getxEnd;
    }

    /**
     * xStart and yStart persist across draws and move the whole track, including the second row
     * 100 pixels below yStart.
     */
    public final void setGetxStart(int getxStart) {
        this.getxStart = getxStart;
    }

    public final void setGetyStart(int getyStart) {
        this.getyStart = getyStart;
    }


    public final void setMWidth(int mWidth) {
        this.mWidth = mWidth;
    }

    /**
     * Changing the mode after construction does not refill listSlabs1, which only the constructor
     * builds.
     */
    public final void setNoProgress(int noProgress) {
        this.noProgress = noProgress;
    }

    /**
     * The paint set here is the one setProgressPath restyles for the progress stroke.
     */
    public final void setPaint(Paint paint) {
        this.paint = paint;
    }

    public final void setPath(Path path) {
        this.path = path;
    }

    public final void setPath1(Path path1) {
        this.path1 = path1;
    }
}
