/*
 * Shows a seek bar that the user cannot drag, with one text label per step in a row beneath it.
 * Progress is set only through setProgress, which also moves a floating progress text along with
 * the thumb. setIntervals must run first: it builds the label views into the inner RelativeLayout,
 * each placed right of the one before, and sets the bar's maximum to one less than the label
 * count. On the first layout pass that reports a change, the labels are padded so their centres
 * line up with the thumb's stops. The label row is then re-measured with the specs saved by
 * onMeasure and laid out again in place.
 */
package com.beldevio.android.appexe.apphavells.p1.control;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.models.Intervals;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class CustomSeekBar extends LinearLayout {

    private RelativeLayout relativeLayout = null;
    private SeekBar seekBar = null;
    private SeekbarWithIntervals seekbarWithIntervals = null;
    /**
     * Last specs passed to onMeasure, kept so the label row can be re-measured after its padding
     * changes.
     */
    private int widthMeasureSpec = 0;
    private int heightMeasureSpec = 0;
    /**
     * Set true once alignIntervals succeeds, so later layout changes leave the label padding
     * alone; setAlignmentResetOnLayoutChange realigns regardless of it.
     */
    private boolean isAlignmentResetOnLayoutChange;
    /**
     * Filled in by getSeekbar at the same time as the seek bar, so it is null until getSeekbar
     * first runs.
     */
    TextView textProgress;
    TextView textView;
    ArrayList<Intervals> intervals;

    public CustomSeekBar(Context context) {
        super(context);
        final LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // Inflates the bar, the label row and the progress text into this layout; they are looked
        // up by id later and cached.
        layoutInflater.inflate(R.layout.seekbar_with_intervals, this);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
    }

    private Activity getActivity() {
        return (Activity) getContext();
    }

    @Override
    protected void onLayout(final boolean changed, final int l, final int t, final int r, final int b) {
        super.onLayout(changed, l, t, r, b);
        // Aligns the interval labels once, on the first layout change.
        if (changed && !isAlignmentResetOnLayoutChange) {
            alignIntervals();
            // Re-measuring and laying out the row at its current bounds makes the new padding take
            // effect in this same pass.
            relativeLayout.measure(widthMeasureSpec, heightMeasureSpec);
            relativeLayout.layout(relativeLayout.getLeft(), relativeLayout.getTop(), relativeLayout.getRight(), relativeLayout.getBottom());
        }
    }

    private void alignIntervals() {
        if (getSeekbar() != null) {
            try {
                int thumbWidth = getSeekbarThumbWidth();
                final int thumbHalfWidth = thumbWidth / 2;
                // Track width left after the first label and the thumb, shared out per step with
                // integer division: width 600, first label 40, thumb 40, max 4 gives (600-40-40)/4
                // = 130.
                int indicatorSpace = (getSeekbar().getWidth() - getRelativeLayout().getChildAt(0).getWidth() - thumbWidth) / getSeekbar().getMax();
                alignFirstInterval(thumbHalfWidth);
                alignIntervalsInBetween(indicatorSpace);
                isAlignmentResetOnLayoutChange = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private int getSeekbarThumbWidth() {
        return getResources().getDimensionPixelOffset(R.dimen.seekbar_thumb_width);
    }

    /**
     * Left padding of half the thumb width moves the first label in to sit under the thumb at
     * progress 0.
     */
    private void alignFirstInterval(int offSet) {
        ((TextView) getRelativeLayout().getChildAt(0)).setPadding(offSet, 0, 0, 0);
    }

    private void alignIntervalsInBetween(int seekbarIndicatorSpace) {
        TextView textView;
        int previousViewWidth = 0;
        // Starts at index 1 because each later label is placed right of the previous one by its
        // layout rule, so only the gap needs padding.
        for (int index = 1; index < getRelativeLayout().getChildCount(); index++) {
            textView = (TextView) getRelativeLayout().getChildAt(index);
            int viewWidth = textView.getWidth();
            // The padding leaves label centres one step apart: step 130, this width 30, previous
            // width 40 gives 130 - 15 - 20 = 95. The halves use integer division.
            // previousViewWidth is still 0 for the label at index 1.
            textView.setPadding(Math.round(seekbarIndicatorSpace - (viewWidth / 2) - (previousViewWidth / 2)), 0, 0, 0);
            previousViewWidth = viewWidth;
        }
    }

    private void alignLastInterval(int seekbarThumbHalfWidth, int seekbarWidth) {
        TextView textView;
        int relativeLayoutChildCount = getRelativeLayout().getChildCount();
        textView = (TextView) getRelativeLayout().getChildAt(relativeLayoutChildCount);
        textView.setPadding(Math.round(seekbarWidth - textView.getWidth() - seekbarThumbHalfWidth), 0, 0, 0);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Stored before the super call so that onLayout and setAlignmentResetOnLayoutChange can
        // re-measure the label row with them.
        this.widthMeasureSpec = widthMeasureSpec;
        this.heightMeasureSpec = heightMeasureSpec;
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public int getProgress() {
        return getSeekbar().getProgress();
    }

    /**
     * Builds the label views, then maps one label to each progress value: 5 labels give a maximum
     * of 4 and progress 0 to 4.
     */
    public void setIntervals(List<String> labels) {
        displayIntervals(labels);
        getSeekbar().setMax(labels.size() - 1);
    }

    /**
     * Needs API 21 because of setThumbTintList.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public void setProgress(String progress, int progressData, List<String> labels, int moduleType) {
        getSeekbar().setProgress(progressData);


        // Module type 0 swaps in a tinted thumb drawable. Any other type keeps the current thumb
        // at alpha 200 of 255, and mutate keeps that alpha change off other users of the same
        // drawable.
        if (moduleType == 0) {
            getSeekbar().setThumb(getResources().getDrawable(R.drawable.thum));
            getSeekbar().setThumbTintList(ContextCompat.getColorStateList(getContext(), R.color.colorTint));
        } else {
            getSeekbar().getThumb().mutate().setAlpha(200);
        }


        // Despite the name, this is the thumb's x offset along the track: progress 2, width 600,
        // thumb offset 20, max 4 gives 2*560/4 = 280. A maximum of 0 yields 0 to avoid dividing by
        // zero.
        int thumbWidth = getSeekbar().getMax() == 0 ? 0 : getProgress() * (getSeekbar().getWidth() - (getSeekbar().getThumbOffset() * 2)) / getSeekbar().getMax();

            textProgress.setText(progress + "");

            // The last and second-last steps pull the text left by fixed 110 and 70 px. Any other
            // step places it at the thumb offset plus half the thumb offset.
            if (getSeekbar().getProgress() == labels.size() - 1) //For Last Point
            {

                textProgress.setX(getSeekbar().getX() + thumbWidth - 110);

            } else if (getSeekbar().getProgress() == labels.size() - 2) //For Second Last Point
            {

                textProgress.setX(getSeekbar().getX() + thumbWidth - 70);

            } else {

                textProgress.setX(getSeekbar().getX() + thumbWidth + getSeekbar().getThumbOffset() / 2);

            }


    }

    //Will create textview depends on size of labels
    private void displayIntervals(List<String> intervals) {
        TextView textView;
        // Labels are built only into an empty row, so calling setIntervals again keeps the first
        // labels and changes only the maximum.
        if (getRelativeLayout().getChildCount() == 0) {
            int viewIdPropertyValue = 0;
            for (String intervalLabel : intervals) {
                textView = createInterval(intervalLabel);
                alignTextViewToRightOfPreviousInterval(textView, viewIdPropertyValue);
                viewIdPropertyValue = textView.getId();
                getRelativeLayout().addView(textView);
            }
        }
    }

    private TextView createInterval(String intervalLabel) {

        // Inflated with no parent, so its layout params come from
        // alignTextViewToRightOfPreviousInterval. The label is stored in the textView field, not a
        // local.
        View viewAnchor = LayoutInflater.from(getContext()).inflate(R.layout.seekbar_with_intervals_labels, null);

        textView = viewAnchor.findViewById(R.id.textViewInterval);
        if (Build.VERSION.SDK_INT >= 17)
            textView.setId(View.generateViewId());
        else
            viewAnchor.setId(generateViewId());
        try {
            // A label that does not parse as a long keeps the text from the layout, and the
            // exception is only printed.
            textView.setText("|\n" + withSuffix(Long.parseLong(intervalLabel)));
            textView.setText((withSuffix(Long.parseLong(intervalLabel))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A label of exactly "1" is hidden with zero text size; every other label shows at
            // size 6, which setTextSize reads as sp.
            if (!intervalLabel.equals("1")) {

                textView.setTextSize(6);
                textView.setVisibility(View.VISIBLE);

            } else {
                textView.setTextSize(0);
                textView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {

        }

        return textView;
    }

    /**
     * Next value handed out by {@link #generateViewId()}.
     */
    private static final AtomicInteger sNextGeneratedId = new AtomicInteger(1);

    private void alignTextViewToRightOfPreviousInterval(TextView textView, int viewIdPropertyValue) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The first label is passed id 0 and gets no RIGHT_OF rule, so it sits at the row's left
        // edge.
        if (viewIdPropertyValue > 0) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, viewIdPropertyValue);
        }

        textView.setLayoutParams(layoutParams);
    }

    private RelativeLayout getRelativeLayout() {
        // Looked up once and cached. onLayout and setAlignmentResetOnLayoutChange read the field
        // directly, so it must be cached before they run.
        if (relativeLayout == null) {
            this.relativeLayout = findViewById(R.id.intervals);
        }
        return relativeLayout;
    }

    private SeekBar getSeekbar() {
        if (seekBar == null) {
            seekBar = findViewById(R.id.seekbar);
            textProgress = findViewById(R.id.textProgress);
        }
        // Consumes every touch, so the user cannot move the thumb. A new listener is installed on
        // each call.
        seekBar.setOnTouchListener(new View.OnTouchListener() {

            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        return seekBar;
    }

    /**
     * Realigns and re-lays out the labels on demand, ignoring whether onLayout has already aligned
     * them; needs onMeasure to have stored specs and the row to be cached.
     */
    public void setAlignmentResetOnLayoutChange() {
        alignIntervals();
        relativeLayout.measure(widthMeasureSpec, heightMeasureSpec);

        relativeLayout.layout(relativeLayout.getLeft(), relativeLayout.getTop(), relativeLayout.getRight(), relativeLayout.getBottom());

    }


    /**
     * Generate a value suitable for use in {@link #setId(int)}.
     * This value will not collide with ID values generated at build time by aapt for R.id.
     *
     * @return a generated ID value
     */
    public static int generateViewId() {
        // Retries when another thread changes the counter between get and compareAndSet, so each
        // caller gets a distinct value. The value before the increment is returned.
        for (; ; ) {
            final int result = sNextGeneratedId.get();
            // aapt-generated IDs have the high byte nonzero; clamp to the range under that.
            int newValue = result + 1;
            if (newValue > 0x00FFFFFF) newValue = 1; // Roll over to 1, not 0.
            if (sNextGeneratedId.compareAndSet(result, newValue)) {
                return result;
            }
        }
    }

    public static String withSuffix(long count) {
        if (count < 1000) return "" + count;
        // exp is the number of whole thousands powers: 1500 gives exp 1 and "1.5 k", 2500000 gives
        // exp 2 and "2.5 M". String.format uses the default locale, so the decimal mark can
        // differ. Counts under 1000, negatives included, return plain digits.
        int exp = (int) (Math.log(count) / Math.log(1000));
        return String.format("%.1f %c",
                count / Math.pow(1000, exp),
                "kMGTPE".charAt(exp - 1));
    }


}
