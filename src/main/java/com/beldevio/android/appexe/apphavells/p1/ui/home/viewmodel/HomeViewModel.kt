/*
 * Passes home-screen requests on to the consent, banner, credential, menu, dashboard, profile,
 * accumulation and fun-zone API helpers. Each forwarding method builds a new helper on every call
 * and returns whatever that helper returns, so the ViewModel keeps no state beyond the
 * Application. deleteUser is the only method that runs its own work: it clears the locally stored
 * user inside viewModelScope.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.home.viewmodel

import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AccumulationApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AppCredentialApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.ConsentApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.FunZoneApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.HomeApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.ProfileApiHelper
import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.UserDBHelperImpl

import kotlinx.coroutines.launch

/**
 * Holding an Application rather than an Activity means the ViewModel does not keep a screen alive
 * after it is destroyed.
 */
class HomeViewModel(private val context: Application) : ViewModel() {

    fun getConsent(userCode : String, schemeCode : String) = ConsentApiHelper().getConsent(context,userCode, schemeCode)
    fun submitConsent(userCode : String, actionType : String, val_to: Int) = ConsentApiHelper().submitConsent(context, userCode, actionType, val_to)
    fun updateDocumentConsent(userCode : String, consent : String) = ConsentApiHelper().updateDocumentConsent(context, userCode, consent)
    fun getBannerList(userTypeCode : String) = HomeApiHelper().getBannerList(context, userTypeCode)
    /**
     * The arguments are passed in the same order, and the helper's method name is used exactly as
     * it is spelled.
     */
    fun getAppCredential(mobileNo : String, actionType : String, password: String, imei: String, authToken: String) =
        AppCredentialApiHelper().getAppCredentail(context, mobileNo,actionType,password,imei, authToken)
    fun getDrawerMenu(userTypeCode : String) = HomeApiHelper().getDrawerMenu(context, userTypeCode)
    fun getDashboardData(userTypeCode : String, userCode : String) = HomeApiHelper().getDashboardData(context, userTypeCode, userCode)
    fun deleteAccount(userCode : String) = ProfileApiHelper().deleteAccount(context, userCode)

    fun deleteUser() {
        // The call returns at once, and the caller gets no result or completion signal. The
        // coroutine is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            try {
                val userDao = AppDatabase.getInstance(context)
                // If getInstance returns null, the !! throws, the catch below takes it, and the
                // user is left undeleted without any sign.
                val userDBHelperImpl = UserDBHelperImpl(userDao!!)
                userDBHelperImpl.deleteUser()
            } catch (ex: Exception) {
                // failures while clearing the local user are ignored
            }
        }
    }
    /**
     * Unlike the other forwarding methods, this one passes no context to its helper.
     */
    fun getCheckAccumulationStatus(mobileNo: String) = AccumulationApiHelper().getCheckAccumulationStatus(mobileNo)
    fun getFunZoneAuth(mobileNo: String) = FunZoneApiHelper().getFunZoneAuthentication(context,mobileNo)
}
