/*
 * A ViewModel that hands accumulation, billing and credential requests to API helpers and reads
 * point totals, summaries and saved pins from the local database returned by
 * AppDatabase.getInstance. Most database reads follow one pattern. The method launches in
 * viewModelScope and runs the query on Dispatchers.IO through a new DashboardDBHelperImpl or
 * AccumulateDBHelperImpl. It then writes the result to a MutableLiveData field back on the main
 * dispatcher and returns that same field at once. Repeated calls share one field, so observers see
 * whichever call finished last. Pin inserts and deletes run in a fresh IO scope that is not tied
 * to this ViewModel.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AccumulationApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AppCredentialApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.DistributionBillingApiHelper
import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase
import com.beldevio.android.appexe.apphavells.core.data.database.entity.AccumulateEntity
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.AccumulateDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.Locale

class AccumulateViewModel(private val context: Application) : ViewModel() {

    /**
     * Filled only by getPinList and holds whatever list the helper returned, which can be null.
     */
    var pinList = MutableLiveData<List<AccumulateEntity>>()
    var accumulationPoints = MutableLiveData<Double>()
    var salesPoints = MutableLiveData<Double>()
    var redeemPoints = MutableLiveData<Double>()
    var accumulationPointsMonthWise = MutableLiveData<Double>()
    var salesPointsMonthWise = MutableLiveData<Double>()
    var redeemPointsMonthWise = MutableLiveData<Double>()
    /**
     * Summary fields are typed Any because the helper's results are passed through unchanged, so
     * observers must cast them.
     */
    var redemptionSummaryList = MutableLiveData<Any>()
    var accumulationSummaryList = MutableLiveData<Any>()
    var salesSummaryList = MutableLiveData<Any>()
    var divisionSummaryList = MutableLiveData<Any>()

    /**
     * Each API wrapper builds a new helper per call and returns the helper's result as-is, with no
     * state kept here.
     */
    fun getDistributionBilling(userCode: String, fromDate: String, toDate: String) =
        DistributionBillingApiHelper().getDistributionBilling(context, userCode, fromDate, toDate)

    fun pinAccumulation(
        mobileNo: String,
        supportMobileNo: String,
        schemePromoCode: String,
        schemePromoName: String,
        createdBy: String,
        pinlist: List<DataModel.PinModel>
    ) = AccumulationApiHelper().pinAccumulation(
        context, mobileNo, supportMobileNo, schemePromoCode, schemePromoName, createdBy, pinlist
    )

    /**
     * Unlike the other API wrappers, this one does not pass the Application context to its helper.
     */
    fun getCheckAccumulationStatus(mobileNo: String) =
        AccumulationApiHelper().getCheckAccumulationStatus(mobileNo)

    fun getAppCredential(
        mobileNo: String,
        actionType: String,
        password: String,
        imei: String,
        authToken: String
    ) = AppCredentialApiHelper().getAppCredentail(context, mobileNo, actionType, password, imei, authToken)

    /**
     * Global points
     */
    fun getAccumulationPoints(currentMonth: String): LiveData<Double> {
        // launch returns at once, so the LiveData returned below may still hold an older value
        // until the query finishes.
        viewModelScope.launch {
            try {
                var points: Double? = null
                // If getInstance returns null, the !! throws, and the catch block publishes 0.0.
                val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
                withContext(Dispatchers.IO) {
                    points = impl.getAccumulationPointsMonthWise("ACC", currentMonth)
                }
                // Round to two decimal places
                accumulationPoints.value = String.format(Locale.US, "%.2f", points).toDouble()
            } catch (e: Exception) {
                e.printStackTrace()
                accumulationPoints.value = String.format(Locale.US, "%.2f", 0.0).toDouble()
            }
        }
        return accumulationPoints
    }

    fun getSalesPoints(currentMonth: String): LiveData<Double> {
        viewModelScope.launch {
            try {
                // Sales points are published without the two-decimal rounding used for
                // accumulation points.
                var points = 0.0
                val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
                withContext(Dispatchers.IO) {
                    points = impl.getSalesPointsMonthWise("ACC", currentMonth)
                }
                salesPoints.value = points
            } catch (e: Exception) {
                e.printStackTrace()
                salesPoints.value = 0.0
            }
        }
        return salesPoints
    }

    fun getRedeemptionPoints(currentMonth: String): LiveData<Double> {
        viewModelScope.launch {
            try {
                var points = 0.0
                val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
                withContext(Dispatchers.IO) {
                    // Redemption totals are queried with the "RED" type code.
                    points = impl.getRedeemptionPointsMonthWise("RED", currentMonth)
                }
                redeemPoints.value = points
            } catch (e: Exception) {
                e.printStackTrace()
                redeemPoints.value = 0.0
            }
        }
        return redeemPoints
    }

    /**
     * Month wise points
     */
    suspend fun getAccumulationPointsMonthWise(currentMonth: String?): Double? {
        // The suspend variants return the value directly instead of through LiveData. withContext
        // moves the query to IO, so they can be called from the main dispatcher. The 0.0 default
        // is returned if the query throws, but a null from the helper is returned as null.
        var points: Double? = 0.0
        try {
            val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
            withContext(Dispatchers.IO) {
                points = impl.getAccumulationPointsMonthWise("ACC", currentMonth)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return points
    }

    suspend fun getSalesPointsMonthWise(currentMonth: String?): Double? {
        var points: Double? = 0.0
        try {
            val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
            withContext(Dispatchers.IO) {
                points = impl.getSalesPointsMonthWise("ACC", currentMonth)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return points
    }

    suspend fun getRedeemptionPointsMonthWise(currentMonth: String?): Double? {
        var points: Double? = 0.0
        try {
            val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
            withContext(Dispatchers.IO) {
                points = impl.getRedeemptionPointsMonthWise("RED", currentMonth)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return points
    }

    fun getAccumulationSummaryList(sType: String, byMonth: String): LiveData<Any> {
        viewModelScope.launch {
            try {
                // If the query throws, the field keeps its previous value, unlike the point
                // methods, which reset to 0.0.
                var summary: Any? = null
                val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
                withContext(Dispatchers.IO) {
                    summary = impl.getAccumulationSummaryList(sType, byMonth)
                }
                accumulationSummaryList.value = summary
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return accumulationSummaryList
    }

    fun getSalesSummaryList(sType: String, byMonth: String): LiveData<Any> {
        viewModelScope.launch {
            try {
                var summary: Any? = null
                val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
                withContext(Dispatchers.IO) {
                    summary = impl.getSalesSummaryList(sType, byMonth)
                }
                salesSummaryList.value = summary
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return salesSummaryList
    }

    fun getRedemptionSummaryList(sType: String, byMonth: String): LiveData<Any> {
        viewModelScope.launch {
            try {
                var summary: Any? = null
                val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
                withContext(Dispatchers.IO) {
                    summary = impl.getRedemptionSummaryList(sType, byMonth)
                }
                redemptionSummaryList.value = summary
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return redemptionSummaryList
    }

    fun getAccumulateSalesDivisionSummaryList(
        sType: String,
        byMonth: String,
        schemePromoCode: String,
        division: String
    ): LiveData<Any> {
        viewModelScope.launch {
            try {
                var summary: Any? = null
                val impl = DashboardDBHelperImpl(AppDatabase.getInstance(context)!!)
                withContext(Dispatchers.IO) {
                    // All four filters are passed straight to the helper, and the result goes into
                    // the shared divisionSummaryList field.
                    summary = impl.getAccumulationSalesDivisionSummary(sType, byMonth, schemePromoCode, division)
                }
                divisionSummaryList.value = summary
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        return divisionSummaryList
    }

    /**
     * Returns nothing, so callers observe pinList. There is no try/catch here, so an exception is
     * not turned into a fallback value.
     */
    fun getPinList(mobileNo: String, schemeName: String) {
        viewModelScope.launch {
            var pins: List<AccumulateEntity>? = null
            val impl = AccumulateDBHelperImpl(AppDatabase.getInstance(context)!!)
            withContext(Dispatchers.IO) {
                pins = impl.getPinList(mobileNo, schemeName)
            }
            pinList.value = pins
        }
    }

    fun insertPinList(pinList: ArrayList<AccumulateEntity>) {
        // The helper is built on the caller's thread before the launch, so getInstance runs there.
        val impl = AccumulateDBHelperImpl(AppDatabase.getInstance(context)!!)
        // The fresh CoroutineScope is not cancelled when the ViewModel is cleared, so the insert
        // keeps running after the screen closes. No completion is reported, so call getPinList
        // afterwards to refresh pinList.
        CoroutineScope(Dispatchers.IO).launch {
            impl.insertPinList(pinList)
        }
    }

    fun deletePin(pin: AccumulateEntity) {
        val impl = AccumulateDBHelperImpl(AppDatabase.getInstance(context)!!)
        // Fire-and-forget like insertPinList: pinList is not updated until getPinList runs again.
        CoroutineScope(Dispatchers.IO).launch {
            impl.deletePin(pin)
        }
    }
}
