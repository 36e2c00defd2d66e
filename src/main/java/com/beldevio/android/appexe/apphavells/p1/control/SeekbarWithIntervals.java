/*
 * Wraps an inflated layout holding a SeekBar, a RelativeLayout of interval labels and a progress
 * TextView. setIntervals builds one label per string, each placed right of the previous one, and
 * sets the bar's max to the count minus one. On the first changed layout, alignIntervals pads the
 * labels so they spread across the bar, then re-lays them out with the specs saved in onMeasure.
 * setProgress moves the bar and slides the text over the thumb. Touches on the bar are consumed,
 * so only code changes the progress. setIntervals must run before alignment, which reads the first
 * label and divides by the max.
 */
package com.beldevio.android.appexe.apphavells.p1.control;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.fragments.Frg_Scheme_Gift;
import com.beldevio.android.appexe.apphavells.p1.models.Intervals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class SeekbarWithIntervals extends LinearLayout {

    /**
     * Shared by all instances; starts at 1 so a generated id is never 0.
     */
    private final static AtomicInteger sNextGeneratedId = new AtomicInteger(1);
    TextView textView, textProgress;
    private RelativeLayout intervalsLayout = null;
    private SeekBar seekbar = null;
    private SeekbarWithIntervals owner = null;
    private int widthMeasureSpec = 0;
    private int heightMeasureSpec = 0;
    /**
     * Stays false until an alignment finishes without an exception, so a failed attempt is retried
     * on the next changed layout.
     */
    private boolean isAlignmentResetOnLayoutChange;
    ArrayList<Intervals> intervals;

    public SeekbarWithIntervals(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater mInflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mInflater.inflate(R.layout.seekbar_with_intervals, this);

    }

    /**
     * For example, 10 dp at density 2 gives 20 px.
     */
    public static float dpToPx(final Context context, final float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private Activity getActivity() {
        return (Activity) this.getContext();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            if (!isAlignmentResetOnLayoutChange) {
                alignIntervals();

                // Re-measures and re-lays the labels in their current bounds so the new padding
                // takes effect.
                intervalsLayout.measure(widthMeasureSpec, heightMeasureSpec);
                intervalsLayout.layout(intervalsLayout.getLeft(), intervalsLayout.getTop(), intervalsLayout.getRight(), intervalsLayout.getBottom());
            }
        }
    }

    private void alignIntervals() {

        if (getSeekbar() != null) {
            try {

                // Example: bar 600, first label 40, thumb 30 and max 10 leave 530 px, so the gap
                // is 53 and the first label is padded 15. A max of 0 divides by zero, and the
                // catch leaves the flag false.
                final int thumbWidth = getSeekbarThumbWidth();
                final int offset = thumbWidth / 2;
                final int seekBarWidth = getSeekbar().getWidth();
                final int firstIntervalWidth = getRelativeLayout()
                        .getChildAt(0).getWidth();
                final int lastIntervalWidth = 0;
                final int widthRemaining = seekBarWidth - firstIntervalWidth
                        - lastIntervalWidth - thumbWidth;
                final int widthBetweenIntervals = widthRemaining
                        / getSeekbar().getMax();

                alignFirstInterval(offset);
                alignIntervalsInBetween(widthBetweenIntervals);

                isAlignmentResetOnLayoutChange = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int getSeekbarThumbWidth() {
        return getResources()
                .getDimensionPixelOffset(R.dimen.seekbar_thumb_width);
    }

    private void alignFirstInterval(int padding) {
        TextView firstInterval = (TextView) (getRelativeLayout()
                .getChildAt(0));
        firstInterval.setPadding(padding, 0, 0, 0);
    }

    private void alignIntervalsInBetween(int widthBetweenIntervals) {
        int previousIntervalWidth = 0;

        // Labels are already chained RIGHT_OF each other, so left padding sets each gap. With a
        // gap of 53 and 20 px labels, i=1 gets 53-10-0=43, since the previous width starts at 0,
        // and later labels get 33.
        for (int i = 1; i < getRelativeLayout().getChildCount(); i++) {
            TextView referenceIntervalTextView = (TextView) (getRelativeLayout()
                    .getChildAt(i));

            int referenceIntervalWidth = referenceIntervalTextView.getWidth();

            int delta = widthBetweenIntervals - (referenceIntervalWidth / 2)
                    - (previousIntervalWidth / 2);
            referenceIntervalTextView.setPadding(Math.round(delta), 0, 0, 0);
            previousIntervalWidth = referenceIntervalWidth;
        }
    }

    private void alignLastInterval(int padding, int widthRemaining) {
        int lastIntervalIndex = getRelativeLayout().getChildCount();
        TextView lastIntervalTextView = (TextView) (getRelativeLayout()
                .getChildAt(lastIntervalIndex));
        int lastIntervalWidth = lastIntervalTextView.getWidth();
        int delta = widthRemaining - lastIntervalWidth - padding;
        lastIntervalTextView.setPadding(Math.round(delta), 0, 0, 0);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec,
                                          int heightMeasureSpec) {
        // Saved so intervalsLayout can be re-measured outside a measure pass.
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getProgress() {
        return getSeekbar().getProgress();
    }

    public void setIntervals(List<String> intervals) {
        displayIntervals(intervals);
        getSeekbar().setMax(intervals.size() - 1);
    }

    public void setProgress(String results, int position, List<String> intervals) {

        getSeekbar().setProgress(position);
        // Maps progress to pixels inside the thumb offsets: width 600, offset 15, max 10 and
        // progress 4 give 4*570/10=228.
        int x = (getProgress() * (getSeekbar().getWidth() - 2 * getSeekbar().getThumbOffset())) / getSeekbar().getMax();
        textProgress.setText(results + "");
        // The last two positions shift the text left by 110 and 70 px; other positions add half
        // the thumb offset.
        if (getSeekbar().getProgress() == intervals.size() - 1) {
            textProgress.setX(getSeekbar().getX() + x - 110f);
        } else if (getSeekbar().getProgress() == intervals.size() - 2) {
            textProgress.setX(getSeekbar().getX() + x - 70f);
        } else {
            textProgress.setX(getSeekbar().getX() + x + (getSeekbar().getThumbOffset() / 2));
        }
    }

    private void displayIntervals(List<String> intervals) {
        int previousViewId = 0;
        Log.d("intervalFinal", intervals.toString());
        // Labels are built only while the layout is empty, so later lists leave the labels as they
        // are, while setIntervals still resets the max.
        if (getRelativeLayout().getChildCount() == 0) {

            for (String interval : intervals) {

                TextView intervalTextView = createInterval(interval);
                alignTextViewToRightOfPreviousInterval(intervalTextView,
                        previousViewId);
                previousViewId = intervalTextView.getId();
                getRelativeLayout().addView(intervalTextView);
            }
        }
    }

    private TextView createInterval(String interval) {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.seekbar_with_intervals_labels, null);
        textView = (TextView) view.findViewById(R.id.textViewInterval);

        // Each label needs an id so the next one can be placed RIGHT_OF it. On older SDKs the
        // local generator below is used, and it sets the id on the inflated root.
        if (Build.VERSION.SDK_INT >= 17) {
            textView.setId(View.generateViewId());
        } else {
            view.setId(generateViewId());
        }

        try {
            textView.setText("|" + "\n" + interval);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A numeric label shows at 6 sp only if the static interval collection of Frg_Scheme_Gift
        // contains it; otherwise it is hidden at 0 sp. A label that does not parse as a number
        // shows at 7 sp.
        try {
            int val = Integer.parseInt(interval);
            if (Frg_Scheme_Gift.interval.contains(val)) {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 6.0f);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 0.0f);
                textView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            textView.setVisibility(View.VISIBLE);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 7.0f);
        }

        return textView;
    }

    public static int generateViewId() {
        // If another thread changes the counter between get and compareAndSet, the loop retries,
        // so each caller gets its own value, kept at or below 0x00FFFFFF.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF)
                newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    /**
     * Runs the same align and re-layout steps as onLayout, but ignores the flag.
     */
    public void setAlignmentResetOnLayoutChange() {
        alignIntervals();

        intervalsLayout.measure(widthMeasureSpec, heightMeasureSpec);
        intervalsLayout.layout(intervalsLayout.getLeft(), intervalsLayout.getTop(), intervalsLayout.getRight(), intervalsLayout.getBottom());
    }

    private void alignTextViewToRightOfPreviousInterval(
            TextView intervalTextView, int previousViewId) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // The first label gets id 0 here and no rule, so it sits at the left edge.
        if (previousViewId > 0) {
            getRelativeLayout();
            layoutParams.addRule(RelativeLayout.RIGHT_OF, previousViewId);
        }
        intervalTextView.setLayoutParams(layoutParams);
    }

    private RelativeLayout getRelativeLayout() {
        if (intervalsLayout == null) {
            intervalsLayout = (RelativeLayout) findViewById(R.id.intervals);
        }
        return intervalsLayout;
    }

    private SeekBar getSeekbar() {
        // textProgress is looked up only here, so setProgress reaches it through its first
        // getSeekbar call.
        if (seekbar == null) {
            seekbar = (SeekBar) findViewById(R.id.seekbar);
            textProgress = (TextView) findViewById(R.id.textProgress);
        }
        // Block user dragging; progress is set programmatically only
        seekbar.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every event stops dragging; a new listener is set on each call.
                return true;
            }
        });
        return seekbar;
    }

    /**
     * Same formatter as in MyView: 999 stays "999", 1000 gives "1.0 k".
     */
    public static String withSuffix(long count) {
        if (count < 1000) return "" + count;
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c", count / Math.pow(1000, exp), "kMGTPE".charAt(exp - 1));
    }

}
