package com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AppCredentialApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.RedeemApiHelper
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.VoucherDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.VoucherModel
import com.beldevio.android.appexe.apphavells.p1.models.DataModel.VoucherRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A ViewModel class responsible for managing voucher-related operations
 * such as fetching, adding and deleting vouchers, as well as
 * managing voucher-related API calls.
 *
 * @property context The application context.
 * @property voucherDBHelper The database helper instance for voucher operations.
 *
 * @constructor Initializes the ViewModel with the given application context and
 * voucher database helper.
 */
class VoucherViewModel(private val context: Application, private val voucherDBHelper: VoucherDBHelperImpl) : ViewModel() {

    /**
     * These are written from viewModelScope coroutines, so updates arrive on the main thread.
     */
    val voucherList = MutableLiveData<ArrayList<VoucherModel>>()
    val voucherCount = MutableLiveData<Int>()
    val totalVoucherPoints = MutableLiveData<Long>()

    /**
     * Requests the app credential from the API.
     *
     * @return LiveData with the API result.
     */
    fun getAppCredential(
        mobileNo: String,
        actionType: String,
        password: String,
        imei: String,
        authToken: String
    ) = AppCredentialApiHelper().getAppCredentail(
            context,
            mobileNo,
            actionType,
            password,
            imei,authToken
        )

    /**
     * Fetches a list of vouchers based on provided parameters.
     *
     * @param type The type of voucher to be fetched.
     * @param pageNumber The current page number for paginated data.
     * @return LiveData with the API result.
     */
    fun getVoucherList(
        type: String, pageNumber: String
    ) = RedeemApiHelper().getVoucherList(
            context,
            type, pageNumber
        )

    /**
     * Redeems vouchers based on provided parameters.
     *
     * @param mobileNo The mobile number of the user.
     * @param redeemType The type of redeem action.
     * @param schemeCode The code for the scheme related to the voucher.
     * @param reddt A list of vouchers to be redeemed.
     * @return LiveData with the API result.
     */
    fun getRedeemVouchers(
        mobileNo: String,
        redeemType: String,
        schemeCode: String,
        reddt: ArrayList<VoucherRequest>
    ) = RedeemApiHelper().getVoucherRedeem(
            context,
            mobileNo,
            redeemType,
            schemeCode,
            reddt
        )


    /**
     * Adds a voucher to the cart (database).
     *
     * @param voucher The voucher model to be added to the cart.
     */
    fun addVoucherToCart(voucher: VoucherModel) {
        // This scope is not tied to the ViewModel, so the insert still runs after the ViewModel is
        // cleared. The refreshes below start only after the insert returns, so they read the new
        // row.
        CoroutineScope(Dispatchers.IO).launch {
            voucherDBHelper.insertVoucher(voucher)
            // These launch on viewModelScope, so the LiveData values are set on the main thread
            // even though this coroutine runs on IO.
            getVoucherCount()
            getTotalVoucherPoints()
        }
    }

    /**
     * Retrieves a voucher by its code from the database.
     *
     * @param voucherCode The code of the voucher to be fetched.
     * @return LiveData containing the VoucherModel.
     */
    fun getVoucher(voucherCode: String): LiveData<VoucherModel?> {
        // Each call returns a new LiveData. It has no value until the database read completes, and
        // then it may hold null.
        val voucherModel = MutableLiveData<VoucherModel?>()

        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                voucherDBHelper.getVoucher(voucherCode)
            }
            voucherModel.value = result
        }

        return voucherModel
    }

    /**
     * Clears the voucher table in the database.
     */
    fun clearVoucherTable(){
        // Nothing is refreshed here. voucherList, voucherCount and totalVoucherPoints keep their
        // old values until they are fetched again.
        CoroutineScope(Dispatchers.IO).launch {
            voucherDBHelper.clearVoucherTable()
        }
    }

    /**
     * Fetches the list of vouchers from the database.
     */
    @JvmName("fetchVoucherList")
    fun getVoucherList() {
        viewModelScope.launch{
            val list = withContext(Dispatchers.IO) { ArrayList(voucherDBHelper.getVoucherList()) }
            voucherList.value = list
        }
    }

    /**
     * Fetches the count of vouchers from the database.
     */
    @JvmName("fetchVoucherCount")
    fun getVoucherCount() {
        viewModelScope.launch {
            // The database count is narrowed to Int to match the voucherCount LiveData type.
            val count = withContext(Dispatchers.IO) { voucherDBHelper.getVoucherCount().toInt() }
            voucherCount.value = count
        }
    }

    /**
     * Fetches the total sum of points from all vouchers in the database.
     */
    @JvmName("fetchTotalVoucherPoints")
    fun getTotalVoucherPoints() {
        viewModelScope.launch {
            val totalPoints = withContext(Dispatchers.IO) {
                var total = 0L
                val vouchers = voucherDBHelper.getVoucherList()
                for (voucher in vouchers) {
                    // Each voucher adds points times quantity, computed as Long. For example, 500
                    // points with qty 3 adds 1500. An empty cart gives 0.
                    total += voucher.points * voucher.qty.toLong()
                }
                total
            }
            totalVoucherPoints.value = totalPoints
        }
    }

    /**
     * Deletes a voucher from the database.
     *
     * @param voucher The voucher model to be deleted.
     */
    fun deleteVoucher(voucher: VoucherModel) {
        // The delete finishes before the count and total are re-read, so both reflect the removal.
        CoroutineScope(Dispatchers.IO).launch {
            voucherDBHelper.deleteVoucher(voucher)
            getVoucherCount()
            getTotalVoucherPoints()
        }
    }
}
