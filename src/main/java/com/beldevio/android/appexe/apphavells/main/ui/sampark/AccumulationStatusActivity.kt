/*
 * Shows the outcome of a batch of accumulated pins passed in through the launching Intent.
 * onCreate sorts each pin into a per-status list by its statuss text and wraps the lists as eight
 * titled groups for an adapter on a vertical RecyclerView. The header shows the pin count, the
 * first pin's transaction number, the summed points and the time the screen opened. It also
 * refreshes the stored scheme code and balances through the view model, and the share item turns
 * the same list into a plain-text table.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityAccumulationStatusBinding
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.AccumulationStatusAdapter
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import androidx.recyclerview.widget.DefaultItemAnimator

class AccumulationStatusActivity : BaseActivity() {

    private lateinit var binding: ActivityAccumulationStatusBinding
    private lateinit var schemeViewModel: SelectSchemeViewModel

    /**
     * The order of entries added here in onCreate is the order the groups are handed to the
     * adapter.
     */
    var pinStatusList = ArrayList<DataModel.ScannedPinModel>()
    var successList = ArrayList<DataModel.AccumulationPinModel>()
    var otherSchemeList = ArrayList<DataModel.AccumulationPinModel>()
    var consumedList = ArrayList<DataModel.AccumulationPinModel>()
    var expiredList = ArrayList<DataModel.AccumulationPinModel>()
    var notPermittedList = ArrayList<DataModel.AccumulationPinModel>()
    var notInSystemList = ArrayList<DataModel.AccumulationPinModel>()
    var limitExceedList = ArrayList<DataModel.AccumulationPinModel>()
    var notActivatedValidPinList = ArrayList<DataModel.AccumulationPinModel>()
    var accumulateList = ArrayList<DataModel.AccumulationPinModel>()
    /**
     * Set once in onCreate and reused by the share text, so the screen and the shared header show
     * the same timestamp.
     */
    var accumulateDataTime= ""

    /**
     * Adds actualPoints plus bonusPoints for every pin, whatever its status. For example, pins
     * with 10+2 and 5+0 give 17.0, and an empty list gives 0.0.
     */
    private fun getTotalPoints(list: ArrayList<DataModel.AccumulationPinModel>): Double{
         var total= 0.0
        list.forEach {
            total += it.actualPoints + it.bonusPoints
        }

        return total
    }

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAccumulationStatusBinding.inflate(layoutInflater)
        setContentView(binding.root)

        schemeViewModel = ViewModelProvider(
            this,
            ViewModelFactory(application)
        )[SelectSchemeViewModel::class.java]

        /**----------------
        Toolbar Settings
        -----------------*/
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.title = "Accumulation Status"
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

       // The launching Intent must carry this extra as a list of AccumulationPinModel, because the
       // cast to a non-null ArrayList fails without it.
       accumulateList = intent.getSerializableExtra("accumulatedPinList") as ArrayList<DataModel.AccumulationPinModel>
       accumulateDataTime = CommonUtility().getCurrentDate("dd MMM yyyy | HH.mm")


        showLoader(this)

        // Sort the accumulated pins into one list per status
        accumulateList.forEach {
            // Matching is exact and case-sensitive, and "Expired" is the only mixed-case value. A
            // status that matches no branch joins no group, but it still counts in the header
            // totals. The three SAP status variants all land in one shared list.
            when (it.statuss) {
                "SUCCESS" -> successList.add(it)
                "OTHER SCHEME PIN" -> otherSchemeList.add(it)
                "CONSUMED" -> consumedList.add(it)
                "Expired" -> expiredList.add(it)
                "NOT IN SYSTEM" -> notInSystemList.add(it)
                "LIMIT EXCEED" -> limitExceedList.add(it)
                "NOT PERMITTED" -> notPermittedList.add(it)

                "NOT IN SYSTEM SAP Status-C" -> notActivatedValidPinList.add(it)
                "NOT IN SYSTEM SAP Status-P" -> notActivatedValidPinList.add(it)
                "NOT IN SYSTEM SAP Status-T" -> notActivatedValidPinList.add(it)
            }
        }

        // All eight groups are added even when empty, each starting with the same false flag.
        pinStatusList.add(DataModel.ScannedPinModel("Success Pins", false, successList))
        pinStatusList.add(DataModel.ScannedPinModel("Consume Pins", false, consumedList))
        pinStatusList.add(DataModel.ScannedPinModel("Not in System Pins", false, notInSystemList))
        pinStatusList.add(DataModel.ScannedPinModel("Other Scheme Pins", false, otherSchemeList))
        pinStatusList.add(DataModel.ScannedPinModel("Not Permited as Distribution Pins", false, notPermittedList))
        pinStatusList.add(DataModel.ScannedPinModel("Expired Pins", false, expiredList))
        pinStatusList.add(DataModel.ScannedPinModel("Not Activated Valid Pins", false, notActivatedValidPinList))
        pinStatusList.add(DataModel.ScannedPinModel("Limit Exceeded", false, limitExceedList))


            // The sorting above runs synchronously, so the loader can be stopped as soon as the
            // groups are built.
            stopLoader()

            val adapter = AccumulationStatusAdapter(this, pinStatusList)
            binding.recyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            binding.recyclerView.setHasFixedSize(true)
            binding.recyclerView.setItemAnimator(DefaultItemAnimator())
            binding.recyclerView.adapter = adapter
            binding.totalPinNo.text = accumulateList.size.toString()
            // Reads the first pin, so this line needs a non-empty list. The first pin's transNo
            // stands for the whole batch.
            binding.transactionIdText.text = "Transaction ID: " + accumulateList[0].transNo
            // Sums every received pin, including those whose status matched no group.
            binding.totalPoints.text = (getTotalPoints(accumulateList)).toString()

            binding.datetTimeText.text = "Date & Time: "+accumulateDataTime

        // Only non-null fields are written, so a missing code or balance leaves the previously
        // stored value in AppPreferences.
        schemeViewModel.getSchemeData(AppPreferences.getString("scheme_name", "").toString())
            .observe(this) { data: SelectSchemeData? ->
                data?.schemeCode?.let {
                    AppPreferences.putString("scheme_code", it)
                }
                data?.schemeBalance?.let {
                    AppPreferences.putDouble("scheme_balance", it)
                }
                data?.totalBalance?.let {
                    AppPreferences.putDouble("total_balance", it)
                }
            }
    }




    /**
     * Returning true makes the share menu visible in the toolbar.
     */
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater = menuInflater
        inflater.inflate(R.menu.share_menu, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val id: Int = item.itemId


        when(id){
            // The up arrow closes this screen and returns to the caller.
            android.R.id.home -> finish()

            R.id.action_share-> {
                // Any exception while building or launching the share is caught and its stack
                // trace is printed, and the handler still returns true.
                try {

                    var stringText = StringBuilder()

                    // The header reuses the first pin's transaction number and the stored screen
                    // time, both uppercased, followed by a blank line and column titles.
                    stringText.append("\t"+accumulateList[0].transNo.uppercase()+"\t"+accumulateDataTime.uppercase()+"\n\n")
                    stringText.append("           PIN     "+"    "+"          STATUS\n")


                    // Writes one line per pin in the order received, not grouped by status.
                    accumulateList?.forEach {
                        stringText.append(it.pins+"     "+it.statuss+"\n")
                    }

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"

                    shareIntent.putExtra(Intent.EXTRA_TEXT, stringText.toString());
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Choose one"
                        )
                    )
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
                return true
            } else->
            return super.onOptionsItemSelected(item)
        }
        // Reached after the home branch, marking that event as handled.
        return true
    }


}
