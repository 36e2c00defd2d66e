/*
 * Shows point totals on a four-column grid, with either one cell per month of a chosen year or one
 * cell per day of a chosen month, for the kind named by the type extra (Accumulation, Sampark
 * Sales or Redemption). The year view steps through the current year and the two before it with
 * the previous and next buttons. The month view takes its year and month from two drop-down
 * fields. dataByMonth and dataByDate both rebuild the shared calenderDataList with zero totals,
 * attach a fresh adapter, and launch one view-model lookup per cell that later writes its total
 * into that cell and refreshes the grid. All lookups are children of loadJob, so each rebuild
 * cancels the previous batch and onDestroy cancels all of them.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.AutoCompleteTextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager

import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityCalendarSummaryBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.CalendarDataModel
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.AutoTextAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.MonthWiseAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel.AccumulateViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.isActive

import java.util.Calendar
import java.util.GregorianCalendar
import androidx.recyclerview.widget.DefaultItemAnimator

class AccumulationCalenderActivity : BaseActivity() {

    private lateinit var binding: ActivityCalendarSummaryBinding
    private lateinit var viewModel: AccumulateViewModel
    /**
     * Index into the three-entry year list built in onCreate: 0 is the current year and 2 the
     * oldest, and movePreviousYear and moveToNextYear keep it within 0..2.
     */
    private var yearPosition: Int = 0
    /**
     * Full month names used for cell labels in both grids, indexed by the zero-based month number.
     */
    private val monthList = listOf("January","February","March","April","May","June","July","August","September","October","November","December")
    /**
     * Short names shown and chosen in the month drop-down; a choice is turned back into a month
     * number with indexOf, so this order must match monthList.
     */
    private val monthNameList = listOf("JAN","FEB","MAR","APR","MAY","JUN","JUL","AUG","SEP","OCT","NOV","DEC")

    /**
     * Backing list shared by whichever grid is shown; each rebuild clears and refills it in place,
     * and every lookup finds its cell at position index-1, so cells must be added in loop order.
     */
    var calenderDataList: ArrayList<CalendarDataModel> = arrayListOf()
    /**
     * Compared against three fixed strings in the loaders; any other value builds the grid with
     * zero totals and launches no lookups.
     */
    private var type = ""
    /**
     * Parent of every lookup coroutine. As a SupervisorJob, a failing lookup does not cancel its
     * siblings, and cancelChildren clears one batch while leaving the job usable for the next.
     */
    private val loadJob = SupervisorJob()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCalendarSummaryBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val factory = ViewModelFactory(application)
        viewModel = ViewModelProvider(this, factory)[AccumulateViewModel::class.java]

        val toolbar: Toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
         // When the extra is absent, toString on the null result gives the text null, which then
         // appears in the title and matches none of the types.
         type = intent.getStringExtra("type").toString()

        val actionBar = supportActionBar
        if (actionBar != null) {
            actionBar.setTitle(type+" "+getString(R.string.summary))
        }
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true)
        }

        // Three years, newest first: for a current year Y the list is Y, Y-1, Y-2.
        val calendar = Calendar.getInstance()
        val year = mutableListOf(
            calendar[Calendar.YEAR].toString(),
            (calendar[Calendar.YEAR]-1).toString(),
            (calendar[Calendar.YEAR]-2).toString()
        )

        binding.previousYear.setOnClickListener{
          movePreviousYear(year,it)
       }

        binding.nextYear.setOnClickListener{
            moveToNextYear(year,it)
        }

        // Starting values for the month-view fields; showMonthView overwrites them with the
        // current month and year when that view opens.
        binding.allMonths.setText(monthNameList[0])
        binding.allYear.setText(year[0])

        binding.allYear.setOnClickListener{
            showYearDropdownFromList(year,it)
        }

        binding.yearDropDown.setOnClickListener{
            showYearDropdown(year,it)
        }
        binding.monthDropDown.setOnClickListener{
            showMonthDropdown(it)
        }
        binding.allMonths.setOnClickListener{
            showMonthDropdownFromList(it)
        }

        // A choice in either field re-reads both fields, so picking a year keeps the shown month
        // and picking a month keeps the shown year; indexOf gives -1 if the month text matches no
        // short name.
        binding.allYear.setOnItemClickListener{parent, view, position, id ->
            val monthIndex = monthNameList.indexOf(binding.allMonths.text.trim().toString())
            dataByDate(
                binding.allYear.text.trim().toString(),monthIndex
            )
        }

        binding.allMonths.setOnItemClickListener{parent, view, position, id ->
            val monthIndex = monthNameList.indexOf(binding.allMonths.text.trim().toString())
            dataByDate(binding.allYear.text.trim().toString(),monthIndex)
        }

        binding.byMonthText.setOnClickListener{
            showMonthView(year,it)
        }

        binding.byYearText.setOnClickListener{
            showYearView(year,it)
        }

        // The screen opens on the yearly grid for yearPosition 0, the current year.
        binding.textYear.setText(year[yearPosition]);
        dataByMonth(binding.textYear.text.trim().toString())

    }
    /**
     * Brings back the yearly grid at the year last reached with previous and next, because
     * yearPosition is kept while the other view is shown.
     */
    private fun showYearView(year:MutableList<String>,view: View){
        binding.byYearLayout.visibility = View.VISIBLE
        binding.byMonthLayout.visibility = View.GONE
        binding.textYear.setText(year[yearPosition]);
        dataByMonth(binding.textYear.text.trim().toString())
    }
    /**
     * Always resets the month view to the current month of the current year, whatever was chosen
     * before.
     */
    private fun showMonthView(year:MutableList<String>,view: View){
        binding.byYearLayout.visibility = View.GONE
        binding.byMonthLayout.visibility = View.VISIBLE

        val calendarInstance = Calendar.getInstance()
        val monthIndex = calendarInstance.get(Calendar.MONTH)

        binding.allMonths.setText(monthNameList[monthIndex])
        binding.allYear.setText(year[0])
           dataByDate(
             binding.allYear.text.trim().toString(),monthIndex
        )
    }
    // The year list runs from the current year backwards, so an older year sits at a higher index.
    private fun movePreviousYear(year:MutableList<String>,view: View){
        if(yearPosition<year.size-1){
            yearPosition += 1
            binding.textYear.setText(year[yearPosition]);
            dataByMonth(binding.textYear.text.trim().toString())
        }
    }
    /**
     * Moving to a newer year lowers the index; at 0, the current year, the tap does nothing.
     */
    private fun moveToNextYear(year:MutableList<String>,view: View){
        if(yearPosition>0){
            yearPosition -= 1
            binding.textYear.setText(year[yearPosition]);
            dataByMonth(binding.textYear.text.trim().toString())
        }
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun dataByMonth(year:String){
        // Stops lookups from the previous grid before the list is cleared, so none of them writes
        // into a cell of the new list.
        loadJob.cancelChildren()
        calenderDataList.clear()
        for(index in 1..12){
           var myDate = year+"-"+index
            if(index<10) {
                myDate = year + "-0" + index
            }
            AppLog.printLog("dataByMonth=="+myDate)
            // Each cell starts at 0.0, so the grid has a value to show before its lookup returns.
            calenderDataList.add(CalendarDataModel(monthList[index-1],myDate,0.0, monthList.get(index-1) +" "+year,type))
            if(type == "Accumulation"){
                // Launched on the main dispatcher, so the lookup result can touch the list and the
                // RecyclerView directly; the adapter is only attached after the loop. A lookup
                // cancelled by a reload or by closing the screen writes nothing.
                GlobalScope.launch(Dispatchers.Main + loadJob) {
                    val points = viewModel.getAccumulationPointsMonthWise(myDate)
                    // A null result leaves the cell at 0.0.
                    if(points!=null && isActive) {
                        AppLog.printLog("Accumulation=="+points+" index "+index)
                        calenderDataList.get(index-1).setTotalPoints(points)
                        // Each result refreshes the whole grid, not only cell index-1.
                        if(binding.recyclerView.getAdapter()!=null){
                            binding.recyclerView.getAdapter()!!.notifyDataSetChanged()
                        }
                    }
                }
            }else if(type == "Sampark Sales"){
                // Same pattern as the accumulation branch; only the view-model call and the log
                // tag differ.
                GlobalScope.launch(Dispatchers.Main + loadJob) {
                    val points = viewModel.getSalesPointsMonthWise(myDate)
                    if(points!=null && isActive) {
                        AppLog.printLog("Sampark Sales=="+points+" index "+index)
                        calenderDataList.get(index-1).setTotalPoints(points)
                        if(binding.recyclerView.getAdapter()!=null){
                            binding.recyclerView.getAdapter()!!.notifyDataSetChanged()
                        }
                    }
                }
            }else if(type == "Redemption"){
                GlobalScope.launch(Dispatchers.Main + loadJob) {
                    val points = viewModel.getRedeemptionPointsMonthWise(myDate)
                    if(points!=null && isActive) {
                        AppLog.printLog("Redemption=="+points+" index "+index)
                        calenderDataList.get(index-1).setTotalPoints(points)
                        if(binding.recyclerView.getAdapter()!=null){
                            binding.recyclerView.getAdapter()!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // A new adapter and a four-column layout are set on every rebuild, so twelve months fill
        // three rows.
        var adapter = MonthWiseAdapter(this, calenderDataList);
        var layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.layoutManager = layoutManager
    binding.recyclerView.setItemAnimator(DefaultItemAnimator());
        binding.recyclerView.adapter = adapter
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun dataByDate(year:String,month:Int){
        loadJob.cancelChildren()
        calenderDataList.clear()
        val gcalendar = GregorianCalendar(year.toInt(), month, 1)
        // Number of days in that month, for example 29 for month 1 in a leap year, so the loop
        // makes exactly one cell per day.
        val lastDate = gcalendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        for(index in 1..lastDate){
            var myDate = year+"-"+(month+1)+"-"+index
            // The four branches pad month and day separately: month 1, day 5 gives year-02-05;
            // month 10, day 5 gives year-11-05; month 10, day 12 gives year-11-12.
            if (index<10 && (month+1)<10 ){
                myDate = year + "-0"+(month+1) + "-0" + index
            }else if(index<10 && (month+1)>9 ){
                myDate = year + "-"+(month+1) + "-0" + index
            }else if(index>9 && (month+1)<10 ){
                myDate = year + "-0"+(month+1) + "-" + index
            }else if(index>9 && (month+1)>9 ){
                myDate = year + "-"+(month+1) + "-" + index
            }

            AppLog.printLog("dataByDate=="+myDate)
            // Cells are labelled by day number and carry the full day date, which is passed to the
            // same view-model calls the yearly grid uses with a year-month string.
            calenderDataList.add(CalendarDataModel(index.toString(),myDate,0.0, index.toString() + " " + monthList.get(month) +" ",type))
            if(type == "Accumulation"){
                GlobalScope.launch(Dispatchers.Main + loadJob) {
                    val points = viewModel.getAccumulationPointsMonthWise(myDate)
                    if(points!=null && isActive) {
                        AppLog.printLog("Accumulation=="+points+" index "+index)
                        calenderDataList.get(index-1).setTotalPoints(points)
                        if(binding.recyclerView.getAdapter()!=null){
                            binding.recyclerView.getAdapter()!!.notifyDataSetChanged()
                        }
                    }
                }
            }else if(type == "Sampark Sales"){
                GlobalScope.launch(Dispatchers.Main + loadJob) {
                    val points = viewModel.getSalesPointsMonthWise(myDate)
                    if(points!=null && isActive) {
                        AppLog.printLog("Sampark Sales=="+points+" index "+index)
                        calenderDataList.get(index-1).setTotalPoints(points)
                        if(binding.recyclerView.getAdapter()!=null){
                            binding.recyclerView.getAdapter()!!.notifyDataSetChanged()
                        }
                    }
                }
            }else if(type == "Redemption"){
                GlobalScope.launch(Dispatchers.Main + loadJob) {
                    val points = viewModel.getRedeemptionPointsMonthWise(myDate)
                    if(points!=null && isActive) {
                        AppLog.printLog("Redemption=="+points+" index "+index)
                        calenderDataList.get(index-1).setTotalPoints(points)
                        if(binding.recyclerView.getAdapter()!=null){
                            binding.recyclerView.getAdapter()!!.notifyDataSetChanged()
                        }
                    }
                }
            }
        }
        // Four columns give at most eight rows, for a 31-day month.
        val adapter = MonthWiseAdapter(this, calenderDataList);
        val layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setItemAnimator(DefaultItemAnimator());
        binding.recyclerView.adapter = adapter;
    }
    private fun showYearDropdownFromList(year:MutableList<String>,view: View){
        showYearMonthDropdown(year,binding.allYear)
    }
    private fun showYearDropdown(year:MutableList<String>,view: View){
        showYearMonthDropdown(year,binding.allYear)
    }
    private fun showMonthDropdownFromList(view: View){
        showYearMonthDropdown(monthNameList,binding.allMonths)
    }
    private fun showMonthDropdown(view: View){
        showYearMonthDropdown(monthNameList,binding.allMonths)
    }
    /**
     * Builds a new adapter from the given list on each call and opens the list at once, so the
     * arrow and the field itself pop up the same choices.
     */
    private fun showYearMonthDropdown(items:List<String>,autoCompleteTextView: AutoCompleteTextView){
        val adapter = AutoTextAdapter(this, R.layout.layout_division_auto_text_view, items)
        autoCompleteTextView.setAdapter(adapter)
        autoCompleteTextView.showDropDown()
    }

    // Entry points of the listener classes AccumulationCalendarClickListener, ...ActionListener and ...ItemListener
    companion object {
        @JvmStatic fun showYearDropdown(activity: AccumulationCalenderActivity, year: MutableList<String>, view: View) = activity.showYearDropdown(year, view)
        @JvmStatic fun movePreviousYear(activity: AccumulationCalenderActivity, year: MutableList<String>, view: View) = activity.movePreviousYear(year, view)
        @JvmStatic fun showYearView(activity: AccumulationCalenderActivity, year: MutableList<String>, view: View) = activity.showYearView(year, view)
        @JvmStatic fun moveToNextYear(activity: AccumulationCalenderActivity, year: MutableList<String>, view: View) = activity.moveToNextYear(year, view)
        @JvmStatic fun showYearDropdownFromList(activity: AccumulationCalenderActivity, year: MutableList<String>, view: View) = activity.showYearDropdownFromList(year, view)
        @JvmStatic fun showMonthView(activity: AccumulationCalenderActivity, year: MutableList<String>, view: View) = activity.showMonthView(year, view)
        @JvmStatic fun showMonthDropdown(activity: AccumulationCalenderActivity, view: View) = activity.showMonthDropdown(view)
        @JvmStatic fun showMonthDropdownFromList(activity: AccumulationCalenderActivity, view: View) = activity.showMonthDropdownFromList(view)
        /**
         * Ignores position and id and reads both fields' text, as the item listeners set in
         * onCreate do.
         */
        @JvmStatic fun onMonthItemSelected(activity: AccumulationCalenderActivity, parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) =
            activity.dataByDate(activity.binding.allYear.text.trim().toString(), activity.monthNameList.indexOf(activity.binding.allMonths.text.trim().toString()))
        @JvmStatic fun onMonthNameItemSelected(activity: AccumulationCalenderActivity, parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) =
            onMonthItemSelected(activity, parent, view, position, id)
    }

    override fun onDestroy() {
        // Cancels the parent job itself, so lookups still running stop and any launched later with
        // this job start already cancelled.
        loadJob.cancel()
        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                // Handle the Up button click here
                finish()
                return true
            }
        }
        // Items other than Up fall through to the base class handling.
        return super.onOptionsItemSelected(item)
    }
}
