/*
 * A vertical LinearLayout that inflates a layout holding a SeekBar, a progress label and a
 * RelativeLayout of interval labels. setIntervals builds one label per string, each chained to the
 * right of the one before, and sets the SeekBar maximum to the label count minus one. setProgress
 * moves the thumb and places the progress label beside it. On the first changed layout,
 * alignIntervals pads the labels so they line up with the thumb stops, then re-lays out the label
 * row using the specs that onMeasure saved. Touches on the SeekBar are consumed, so progress
 * changes only through setProgress.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.customviews

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeGiftSlabFragment
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

class SeekbarWithIntervals : LinearLayout{

    var textView:TextView? = null
    private var seekBar:SeekBar? = null
    var textProgress:TextView? = null
    var intervals:ArrayList<DataModel.Intervals>? = null
        set(value) {
            field = value
        }
    private var intervalsLayout:RelativeLayout? = null
    /**
     * Set once alignment succeeds, so later layout changes in onLayout skip realignment;
     * setAlignmentResetOnLayoutChange aligns again regardless.
     */
    private var isAlignmentResetOnLayoutChange = false
    /**
     * Last specs passed to onMeasure, reused to remeasure the label row after its paddings change.
     */
    private var widthMeasureSpec = 0
    private var heightMeasureSpec = 0

    constructor(context: Context) : this(context,null)


    constructor(context: Context, attrs: AttributeSet?) : this(context,attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : this(context,attrs,defStyleAttr,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int):super(context,attrs,defStyleAttr,defStyleRes){

        val inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        inflater.inflate(R.layout.seekbar_with_intervals,this)

        orientation = VERTICAL



    }
    private val progress: Int
        get() = seekbar.progress

    /**
     * Spacing is (bar width - first label width - thumb width) / max in integer pixels: with 500,
     * 20, 40 and max 4 that is 440 / 4 = 110. A max of 0 throws, the catch swallows it and the
     * flag stays false.
     */
    private fun alignIntervals() {
        try {
            val seekbarThumbWidth = this.seekbarThumbWidth
            val seekbarWidth = seekbar.width
            val seekbarThumbOffset = seekbarThumbWidth / 2

            val diff = seekbarWidth - relativeLayout.getChildAt(0).width - seekbarThumbWidth
            val allIntervalsDistance = diff / seekbar.max
            // 1st interval
            alignFirstInterval(seekbarThumbOffset)
            // Rest of the intervals
            alignIntervalsInBetween(allIntervalsDistance)
            isAlignmentResetOnLayoutChange = true
        }catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Each label is RIGHT_OF its neighbour, so its left padding is the spacing minus half its own
     * width minus half the previous width: 110 - 30/2 - 20/2 = 85. For index 1 the previous width
     * is taken as 0, because width starts at 0.
     */
    private fun alignIntervalsInBetween(allIntervalsDistance: Int) {

        val lastChildIndex = relativeLayout.childCount - 1
        var leftWidth: Int
        var width = 0
        for (i in 1..lastChildIndex) {
            leftWidth = width
            val interval = relativeLayout.getChildAt(i) as TextView
            width = interval.width
            val alignmentAdjustment = allIntervalsDistance - width / 2 - leftWidth / 2
            interval.setPadding(alignmentAdjustment, 0, 0, 0)
        }
    }

    /**
     * Half the thumb width puts the first label under the thumb centre at progress 0.
     */
    private fun alignFirstInterval(seekbarThumbOffset: Int) {
        val firstInterval = relativeLayout.getChildAt(0) as TextView
        firstInterval.setPadding(seekbarThumbOffset, 0, 0, 0)
    }

    /**
     * The first read also caches textProgress, so textProgress stays null until this getter has
     * run once. The touch listener is set again on every read.
     */
    @get:SuppressLint("ClickableViewAccessibility")
    val seekbar: SeekBar
        get() {
            if (seekBar == null) {
                seekBar = findViewById<View>(R.id.seekbar) as SeekBar
                textProgress = findViewById<View>(R.id.textProgress) as TextView
            }
            // Consume every touch so the user cannot drag the SeekBar
            seekBar!!.setOnTouchListener { _, _ -> true }
            return seekBar!!
        }

    /**
     * The label x is derived from (width - 2 * thumbOffset) * progress / max: 460 * 2 / 4 = 230
     * for width 500, offset 20, progress 2, max 4. A max of 0 throws after the progress is set but
     * before the text changes. Before layout the width is 0, so the position is 0.
     */
    fun setProgress(value: String, progress: Int, intervalList: List<String>) {
        try {
            seekbar.progress = progress


            val _progress = this.progress
            val seekbarWidth = seekbar.width
            val seekbarTouchArea = seekbarWidth - seekbar.thumbOffset * 2
            val max = this.seekbar.max
            val relativeposition = seekbarTouchArea * _progress / max

            textProgress!!.text = value

            // The last two stops shift the label left by fixed pixel amounts. The stops are
            // counted from intervalList's size, not from the SeekBar max.
            if(seekbar.progress == intervalList.size - 1){
                textProgress!!.x = seekbar.x + relativeposition - 110

            }else if(seekbar.progress == intervalList.size - 2){
                textProgress!!.x = seekbar.x + relativeposition - 70
            }  else{
                textProgress!!.x = seekbar.x + relativeposition + seekbar.thumbOffset/2
            }

        }catch (e:ArithmeticException){
           e.printStackTrace()
        }
    }

    private val relativeLayout: RelativeLayout
       get() {
            if (intervalsLayout == null) {
                intervalsLayout = this.findViewById<View>(R.id.intervals) as RelativeLayout
            }
            return intervalsLayout!!
        }

    /**
     * The thumb width comes from a dimension resource, in whole pixels.
     */
    private val seekbarThumbWidth: Int
        get() = resources.getDimensionPixelOffset(R.dimen.seekbar_thumb_width)


    /**
     * Sets the interval labels and the SeekBar's maximum.
     */

    fun setIntervals(intervals: List<String>) {
        displayIntervals(intervals)
        // One step per label; a single label gives max 0, which the alignment and progress math
        // cannot divide by.
        seekbar.max = intervals.count() - 1
    }

    private fun displayIntervals(s: List<String>) {
        s.toString()

        val relativeLayout = this.relativeLayout
        // Labels are built only while the row is empty. A later call keeps the old labels but
        // still resets max.
        if (relativeLayout.childCount == 0) {
            // 0 means no left neighbour. Generated view ids are positive, so the RIGHT_OF rule is
            // skipped only for the first label.
            var leftIntervalViewId = 0
            for (interval in s) {
                val textView = createInterval(interval)
                alignTextViewToRightOfPreviousInterval(textView, leftIntervalViewId)
                leftIntervalViewId = textView.id
                relativeLayout.addView(textView)
            }
        }
    }

    /**
     * The new label is stored in the textView field, and alignTextViewToRightOfPreviousInterval
     * reads that field. The two calls must therefore run back to back.
     */
    private fun createInterval(title: String): TextView {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.seekbar_with_intervals_lables, null)
        textView = view.findViewById<View>(R.id.textViewInterval) as TextView

        textView!!.id = View.generateViewId()
        try {
           textView!!.text = "|\n"+title

        }
        catch (e:Exception){
            e.printStackTrace()
        }


        try {
            // A numeric title found in SchemeGiftSlabFragment.interval is shown at size 6; any
            // other number is hidden with size 0. A non-numeric title makes toInt throw, and it is
            // shown at size 7.
            if (SchemeGiftSlabFragment.interval.contains(title.toInt())) {
                textView!!.textSize = 6.0f
                textView!!.visibility = View.VISIBLE
            }else
            {
                textView!!.textSize = 0.0f
                textView!!.visibility = View.INVISIBLE
            }
        }
        catch (e:Exception){

            textView!!.visibility = View.VISIBLE
            textView!!.textSize = 7.0f

        }

        return textView!!
    }

    /**
     * The params go on the textView field, the label createInterval just made, and not on the
     * parameter.
     */
    private fun alignTextViewToRightOfPreviousInterval(textViewInterval: TextView, leftIntervalViewId: Int) {
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT)
        if (leftIntervalViewId > 0) {
            layoutParams.addRule(RelativeLayout.RIGHT_OF, leftIntervalViewId)
        }
        textView!!.layoutParams = layoutParams
    }

    /**
     * Alignment needs real widths, so it waits for a changed layout and runs only until it first
     * succeeds. intervalsLayout is filled because alignIntervals reads relativeLayout.
     */
    public override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (changed) {
            if(!isAlignmentResetOnLayoutChange) {
                alignIntervals()
                intervalsLayout!!.measure(widthMeasureSpec, heightMeasureSpec)
                intervalsLayout!!.layout(intervalsLayout!!.left, intervalsLayout!!.top, intervalsLayout!!.right, intervalsLayout!!.bottom)
            }
        }
    }

    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        this.widthMeasureSpec = widthMeasureSpec
        this.heightMeasureSpec = heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
    }

    /**
     * The last label's padding is the total width minus its own width minus progressMininumWidth,
     * so 500 - 30 - 40 = 430. The row must hold at least one label, or the cast of a missing child
     * fails.
     */
    fun alignLastInterval(progressMininumWidth: Int, totalWidth: Int) {
        val noOfIntervals = relativeLayout.childCount
        val lastInterval = relativeLayout.getChildAt(noOfIntervals - 1) as TextView
        val diff = totalWidth - lastInterval.width - progressMininumWidth
        lastInterval.setPadding(diff, 0, 0, 0)
    }



    companion object {
        private val sNextGeneratedId = AtomicInteger(1)

        // The seekbar's touch listener: every touch is consumed, so the user cannot drag the thumb
        @JvmStatic
        fun onSeekbarTouch(view: View, event: android.view.MotionEvent): Boolean = true

        /**
         * A compare-and-set loop hands out increasing ids from 1. After 0x00FFFFFF it wraps back
         * to 1, so the ids stay positive and nonzero.
         */
        fun generateViewId(): Int {
            while (true) {
                val result = sNextGeneratedId.get()
                var newValue = result + 1
                if (newValue > 0x00FFFFFF) newValue = 1 // Roll over to 1, not 0.
                if (sNextGeneratedId.compareAndSet(result, newValue)) {
                    return result
                }
            }
        }
    }

    /**
     * Forces a new alignment even after one has succeeded. It must run after the label row has
     * been looked up, because it dereferences intervalsLayout directly.
     */
    fun setAlignmentResetOnLayoutChange() {

        alignIntervals()
        intervalsLayout!!.measure(widthMeasureSpec, heightMeasureSpec)
        intervalsLayout!!.layout(intervalsLayout!!.left, intervalsLayout!!.top, intervalsLayout!!.right, intervalsLayout!!.bottom)
    }
}
