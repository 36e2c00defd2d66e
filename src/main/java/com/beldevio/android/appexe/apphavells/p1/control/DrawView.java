/*
 * Draws a thick white rounded track with tick marks and slab labels, then paints a green overlay
 * over it to show progress. Up to ten slabs fit on one straight row across the screen. With more,
 * the track turns down at the right edge and a second row runs back leftward for the extra slabs,
 * stored in reverse so the eleventh slab sits nearest the turn. Only the constructor that takes
 * the slab list sets listSlabs, progressValue and progressType and calls init, which chooses one
 * or two rows. onDraw rebuilds the track paths from the screen width on every pass;
 * setProgressPath then replaces path and path1 with the progress shapes.
 */
package com.beldevio.android.appexe.apphavells.p1.control;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.beldevio.android.appexe.apphavells.p1.R;

import java.util.ArrayList;

public class DrawView extends View {
    Paint paint = new Paint();
    Paint progessPaint=new Paint();
    Path path;
    Path path1;
    Path path2;
    Path progressPath;
    ArrayList<String> intervals = new ArrayList<>();
    ArrayList<String > listSlabs,listSlabs1,listSlabs2,listSlabs3;
    /**
     * Number of slabs reached; when it equals 123 no progress is drawn.
     */
    int progressValue;
    /**
     * 0 moves the green stroke's moving end by half a slab compared with any other value.
     */
    int progressType;
    int xStart = 20;
    int yStart = 20;
    int mWidth = 0 ;
    int mHeight = 100 ;
    int mWidthPadding = 20;
    int getxStart = 20;
    int getxEnd=0;
    int getyStart = 40;
    /**
     * 1 for a single row, 2 for two rows; chosen in init from the slab count.
     */
    int noProgress = 0;
    int extraSlabs;
    /**
     * Pixel length of one slab along a row, recomputed in each onDraw.
     */
    int eachSlabLength;

    public DrawView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DrawView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DrawView(Context context, ArrayList<String> listSlabs,int progressValue,int progressType) {

        super(context);
        this.listSlabs=listSlabs;
        this.progressValue=progressValue;
        this.progressType=progressType;
        init(listSlabs);
    }

    // Collects the slabs past the tenth, in reverse order, for the second row.
    private void init(ArrayList<String> listSlabs) {
        listSlabs1=new ArrayList<>();
        int size=listSlabs.size();
        if (listSlabs.size()>10 && listSlabs.size()<21 ){
                // With 13 slabs this gives [s12, s11, s10]. With 21 or more the list stays empty,
                // so the second row has no labels even though two rows are drawn.
                for(int y=listSlabs.size()-1;y>=10 ; y--){
                    listSlabs1.add(listSlabs.get(y));
                }
        }
        if (size>10){
             noProgress=2;
        } else {
            noProgress=1;
        }
     // Overwritten in onDraw, which uses the screen width less 50 instead.
     mWidth=getScreenWidth()-10;
        getxEnd=mWidth;
    }

    public static int getScreenWidth() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mWidth=getScreenWidth()-50;
        getxEnd=mWidth;
        Paint p;
        // A row holds ten slabs when there are more than ten: screen 1080 gives mWidth 1030 and
        // slabs of 103. Five slabs on that screen give 206 each.
        if (listSlabs.size()>10) {
            eachSlabLength = mWidth / 10;
        }else{
            eachSlabLength = mWidth / listSlabs.size();
        }
        p = new Paint();
        p.setColor((getResources().getColor(R.color.lightGreen)));
        // Fills the whole canvas light green before the track is drawn.
        canvas.drawPaint(p);
        // Rounds the track's ends and the corner where the top row turns down.
        CornerPathEffect cornerPathEffect = new CornerPathEffect(20);
        switch (noProgress) {
            case 1:
                path = new Path();
                path.moveTo(getxStart, getyStart);
                path.lineTo(getxEnd, getyStart);
                path.close();

                paint.setStrokeWidth(40);
                paint.setPathEffect(cornerPathEffect);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);
                break;

            case 2:
               extraSlabs=listSlabs.size()-10;

                path = new Path();
                path.moveTo(getxStart, getyStart);
                path.lineTo(getxEnd, getyStart);
                path.moveTo(getxEnd,getyStart);
                path.lineTo(getxEnd,getyStart+100);
                path.close();
                paint.setStrokeWidth(40);
                paint.setPathEffect(cornerPathEffect);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path, paint);

                path1 = new Path();
                // The second row covers only the extra slabs, measured back from the right edge:
                // 13 slabs of 103 with xEnd 1030 start it at 1030 - 309 = 721.
                path1.moveTo((getxEnd-(extraSlabs)*eachSlabLength), getyStart + 100);
                path1.lineTo(getxEnd, getyStart + 100);
                path1.close();
                paint.setStrokeWidth(40);
                paint.setPathEffect(cornerPathEffect);
                paint.setColor(Color.WHITE);
                paint.setStyle(Paint.Style.STROKE);
                canvas.drawPath(path1, paint);
                break;

        }
        Paint paint2 = new Paint();
        paint2.setStrokeWidth(2);
        paint2.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
        paint2.setPathEffect(null);
        paint2.setColor(Color.BLACK);
        paint2.setStyle(Paint.Style.FILL);

        Paint paint4 = new Paint();
        paint4.setStrokeWidth(10);
        paint4.setTextSize(20);
           paint4.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));
           paint4.setPathEffect(null);
           paint4.setColor(Color.BLACK);
           paint4.setStyle(Paint.Style.FILL);

        // The last slab gets no label on this path. With two rows only the first ten slabs are
        // labelled here, along the top row.
        for (int x= 0; x < Math.min(listSlabs.size()-1, 10); x++){
            // Offsets are distances along the path from its start, so each tick falls at the start
            // of a slab; the vertical offsets put ticks and text below the stroke.
            canvas.drawTextOnPath("|", path, x*eachSlabLength, 35, paint2);
            canvas.drawTextOnPath(listSlabs.get(x),path,(x*eachSlabLength)-10,50,paint4 );
        }
        for (int y= 0; y < listSlabs1.size(); y++){
            // Uses path1, which exists only in the two-row case; listSlabs1 is empty for ten or
            // fewer slabs, so this loop does not run then.
            canvas.drawTextOnPath("|", path1, y*eachSlabLength, 35, paint2);
            canvas.drawTextOnPath(listSlabs1.get(y),path1,(y*eachSlabLength)-5,50,paint4);
        }

      // Drawn after the labels, so the green stroke lies over the white track.
      if ( progressValue!=123){

            setProgressPath(canvas);
   }
    }


    private void setProgressPath(Canvas canvas) {
        CornerPathEffect cornerPathEffect = new CornerPathEffect(20);

        // Prints the progress value to standard output on every draw.
        System.out.println("progressVALUE "+progressValue);

        // Progress up to ten stays on the top row; beyond ten the whole top row and the turn are
        // filled and the rest goes on the second row.
        if ( progressValue<=10){


            path=new Path();
            path.moveTo(getxStart,getyStart);
            // Progress 3 with slabs of 103 ends at 20 + 309 - 51 = 278 for type 0, or 329 for
            // other types.
            if(progressType==0)
                path.lineTo(getxStart+progressValue * eachSlabLength-eachSlabLength/2,getyStart);
            else
                path.lineTo(getxStart+progressValue * eachSlabLength,getyStart);
            paint.setStrokeWidth(40);
            paint.setPathEffect(cornerPathEffect);
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path,paint);

        }
        else{
            int progress1;
            extraSlabs= listSlabs.size()-10;
            // Slabs reached on the second row, counted from the turn at the right edge.
            progress1= progressValue- 10;

            path=new Path();
            path.moveTo(getxStart,getyStart);
            path.lineTo(getxEnd,getyStart);
            path.moveTo(getxEnd,getyStart);
            path.lineTo(getxEnd,getyStart+100);
            path.close();

            paint.setStrokeWidth(40);
            paint.setPathEffect(cornerPathEffect);
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path, paint);


            path1=new Path();
            // Progress 12, slabs of 103 and xEnd 1030 start the green at 1030 - 206 = 824 for
            // other types, or 824 - 51 = 773 for type 0.
            if(progressType==0)
                path1.moveTo((getxEnd- progress1 * eachSlabLength)-eachSlabLength/2,getyStart+100);
            else
                path1.moveTo((getxEnd- progress1 * eachSlabLength),getyStart+100);
            path1.lineTo(getxEnd,getyStart+100);
            path1.close();

            paint.setStrokeWidth(40);
            paint.setPathEffect(cornerPathEffect);
            paint.setColor(Color.GREEN);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawPath(path1, paint);

        }


    }

   }
