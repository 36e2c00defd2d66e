package com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel

import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AccumulationApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.SchemesApiHelper
import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase
import com.beldevio.android.appexe.apphavells.core.data.database.entity.DashboardEntity
import com.beldevio.android.appexe.apphavells.core.data.database.entity.DateEntity
import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DashboardDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.DateDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.SchemeDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel class responsible for managing data related to the scheme selection
 * screen in the app. It interacts with the database to store and retrieve scheme
 * information, and also handles the dashboard and last sync date.
 */
class SelectSchemeViewModel(private val context: Application) : ViewModel() {

    /**
     * Instance of the [SchemeDBHelperImpl] class, which is responsible for managing
     * database operations related to schemes, such as inserting and retrieving
     * scheme data.
     */
    val dbHelper = SchemeDBHelperImpl(AppDatabase.getInstance(context)!!)

    /**
     * LiveData object that holds the list of schemes. It is updated when the scheme
     * list is fetched from the database.
     */
    val schemeList: MutableLiveData<MutableList<Scheme>> = MutableLiveData()

    /**
     * LiveData object that holds the data related to a specific scheme, including
     * its code, balance, and total balance. This data is derived from scheme details
     * fetched from the database.
     */
    val schemeData: MutableLiveData<SelectSchemeData> = MutableLiveData()

    /**
     * LiveData object that holds the last synchronization date, which is retrieved
     * from the database.
     */
    val lastSyncDate: MutableLiveData<String> = MutableLiveData()

    /**
     * Inserts a list of dashboard entities into the database.
     *
     * @param list The list of `DashboardEntity` objects to be inserted into the database.
     */
    fun insertDashboardDataToDB(list: List<DashboardEntity>) {
        // Get the database instance
        val db = AppDatabase.getInstance(context)!!
        // Create a dashboard DB helper instance
        val dbHelper = DashboardDBHelperImpl(db)
        // Each call starts its own scope outside the ViewModel lifecycle. A separate
        // clearDashboardTable call is not ordered against this insert, so calling clear and then
        // insert back to back does not make the clear finish first.
        CoroutineScope(Dispatchers.IO).launch {
            // Insert dashboard data into the database
            dbHelper.insertDashboardData(list)
        }

    }

    /**
     * Clears the dashboard table in the database by deleting all dashboard entries.
     */
    fun clearDashboardTable() {
        // Get the database instance
        val db = AppDatabase.getInstance(context)!!
        // Create a dashboard DB helper instance
        val dbHelper = DashboardDBHelperImpl(db)
        // Runs in its own detached scope, with no ordering against other dashboard writes started
        // from this class.
        CoroutineScope(Dispatchers.IO).launch {
            // Clear the dashboard table
            dbHelper.clearDashboardTable()
        }
    }

    /**
     * Fetches the dashboard details for a given mobile number and from-date from the API.
     *
     * @param mobileNo The mobile number to fetch dashboard details for.
     * @param fromDate The date from which the dashboard details are requested.
     * @return LiveData containing the dashboard data response.
     */
    fun getDashboardData(mobileNo: String, fromDate: String): LiveData<DataModel.DashboardResponseModel> {
        // Call API helper to fetch dashboard details
        return AccumulationApiHelper().getDashboardDetails(context, mobileNo, fromDate)
    }

    /**
     * Inserts the last sync date into the database.
     *
     * @param date The date to be inserted into the database as the last sync date.
     */
    fun insertLastSyncDate(date: String) {
        // Get the database instance
        val db = AppDatabase.getInstance(context)!!
        // Create a date DB helper instance
        val dbHelper = DateDBHelperImpl(db)
        // The second DateEntity field is always stored as an empty string here. This write is not
        // ordered against clearDateTable.
        CoroutineScope(Dispatchers.IO).launch {
            // Insert the last sync date into the database
            dbHelper.insertLastSyncDate(DateEntity(date, ""))
        }
    }

    /**
     * Clears the date table in the database by deleting all date entries.
     */
    fun clearDateTable() {
        // Get the database instance
        val db = AppDatabase.getInstance(context)!!
        // Create a date DB helper instance
        val dbHelper = DateDBHelperImpl(db)
        // Detached from the ViewModel, so the delete still completes if the screen closes right
        // after the call.
        CoroutineScope(Dispatchers.IO).launch {
            // Clear the date table
            dbHelper.clearDateTable()
        }
    }

    /**
     * Fetches the list of schemes from the API.
     *
     * @param userCode The user code to fetch the list of schemes for a user.
     * @return LiveData containing the API response with the list of schemes.
     */
    fun getSchemesList(userCode: String): LiveData<DataModel.SchemeResponseModel> {
        // Call API helper to fetch the scheme list
        return SchemesApiHelper().getSchemes(context, userCode)
    }

    /**
     * Fetches the list of all schemes from the database.
     */
    fun getSchemeListFromDB() {
        // The result is assigned on the main thread that viewModelScope resumes on. If the
        // ViewModel is cleared before the read finishes, the list is dropped.
        viewModelScope.launch {
            // Fetch all schemes from the database
            val list = withContext(Dispatchers.IO) {
                dbHelper.getAllSchemes()
            }
            // Update the scheme list LiveData
            schemeList.value = list
        }
    }

    /**
     * Inserts a list of schemes into the database and fetches the scheme data for the provided scheme name.
     *
     * @param schemelist The list of schemes to insert into the database.
     * @param schemeName The name of the scheme for which data needs to be fetched.
     */
    fun insertSchemeList(schemelist: List<Scheme>, schemeName: String) {
        // The clear and the insert run in order inside one coroutine, so the table is never left
        // holding old and new rows together, though a read made between the two steps can see it
        // empty. This scope is not tied to the ViewModel, so the rewrite finishes even after the
        // screen is gone.
        CoroutineScope(Dispatchers.IO).launch {
            // Clear the old scheme table
            dbHelper.clearSchemeTable()
            // Insert the new list of schemes into the database
            dbHelper.insertSchemes(schemelist)
            // The refresh is started only after the insert returns, so the list it reads already
            // holds the new rows.
            getSchemeListFromDB()
            // An empty name skips the detail lookup, so schemeData keeps its earlier value.
            if (schemeName.isNotEmpty()) {
                // Fetch scheme data for the specified scheme name
                getSchemeData(schemeName)
            }
        }
    }

    /**
     * Loads the last synchronization date from the database.
     */
    fun getLastSyncDate() {
        viewModelScope.launch {
            // Get the database instance
            val db = AppDatabase.getInstance(context)!!
            // Create a date DB helper instance
            val dbHelper = DateDBHelperImpl(db)

            // Fetch the last sync date from the database
            val data = withContext(Dispatchers.IO) {
                dbHelper.getLastSyncDate()
            }
            // A null result throws here. Only the last row in the returned order is published as
            // the last sync date, and an empty table leaves lastSyncDate unchanged.
            if (data!!.isNotEmpty()) {
                // Update the last sync date LiveData
                lastSyncDate.value = data[data.size - 1]
                AppLog.printLog("Dateeeeeeeeeeeeee" + data[data.size - 1])
            }
        }
    }

    /**
     * Fetches scheme-specific data, including scheme code, balance, and total balance, for a given scheme name.
     *
     * @param schemeName The name of the scheme for which details are to be fetched.
     * @return LiveData containing the scheme data (code, balance, and total balance).
     */
    fun getSchemeData(schemeName: String): LiveData<SelectSchemeData> {
        viewModelScope.launch {
            try {
                // Fetch the scheme data for the given scheme name
                val data = withContext(Dispatchers.IO) {
                    // All three reads happen in one background block, so the published
                    // SelectSchemeData is built from a single pass over the table.
                    val schemeCode = dbHelper.getSchemeCode(schemeName)
                    val balance = dbHelper.getSchemeBalance(schemeName).toDouble()
                    val totalBalance = dbHelper.getTotalBalance().toDouble()
                    SelectSchemeData(schemeCode, balance, totalBalance)
                }
                // Update the scheme data LiveData
                schemeData.value = data
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // This returns the shared schemeData at once, before the lookup fills it. Observers
        // receive the new value when the coroutine completes, and every call returns this same
        // LiveData.
        return schemeData
    }


}
