/*
 * Gives the login screen four backend calls and a single locally stored user. Each request method
 * builds a new helper and returns that helper's LiveData unchanged, so the caller observes the
 * response itself. getUser and insertUsers run on viewModelScope and read the mobile number saved
 * under "mobile_no" in AppPreferences, so that key must be set before either is used. Both catch
 * any exception and return, and then nothing is written or emitted.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.AppCredentialApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.RequestOTPApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.SchemeSelectionApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.SubmitOTPApiHelper
import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase
import com.beldevio.android.appexe.apphavells.core.data.database.entity.User
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.UserDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.models.DataModel
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility
import kotlinx.coroutines.launch

class LoginViewModel(private val context: Application) : ViewModel() {

    /**
     * Every getUser call returns this same object, so an observer from an earlier call also
     * receives later reloads.
     */
    private val user = MutableLiveData<User>()

    fun getAppCredential(mobileNo:String,actionType:String,password:String,imei:String,authToken:String): LiveData<DataModel.AppCredentialResponseModel> {
        return AppCredentialApiHelper().getAppCredentail(context,mobileNo,actionType,password,imei,authToken)
    }

    fun getDefaultScheme(mobileNo:String): LiveData<DataModel.DefaultSchemeResponseModel> {
        return SchemeSelectionApiHelper().getDefaultSchemeSelection(context,mobileNo)
    }

    fun getOTP(mobileNo:String,otpType:String): LiveData<DataModel.CommonResponseModel> {
        return RequestOTPApiHelper().requestOTP(mobileNo,otpType)
    }

    fun getOTPVerify(mobileNo:String,otp:String,otpType:String): LiveData<DataModel.OTPVerifyResponseModel> {
        return SubmitOTPApiHelper().submitOTP(mobileNo,otp,otpType)
    }
    /**
     * Returns the LiveData at once. Its value is set later, when the database read finishes, and
     * stays as it was (null at first) if the read throws.
     */
    fun getUser(): LiveData<User> {

        viewModelScope.launch {
            try {
                val userDB = UserDBHelperImpl(AppDatabase.getInstance(context)!!)
                val mobileNo = AppPreferences.getString("mobile_no", "")!!

                // This runs on viewModelScope's main-thread dispatcher, which is what setting
                // value directly needs.
                user.value = userDB.getUser(mobileNo)
            } catch (e: Exception) {
                return@launch
            }
        }

        return user

    }

    fun insertUsers(password:String) {

        viewModelScope.launch {
            try {
                val commonUtility=CommonUtility()
                // The stored date is a text string in day/month/year order, not a timestamp.
                val date:String= commonUtility.getCurrentDate("dd/MM/yyyy")
                val user = User(AppPreferences.getString("mobile_no", "")!!,password,date)
                val userDB = UserDBHelperImpl(AppDatabase.getInstance(context)!!)
                // Only one stored user is kept: clear the table before inserting
                userDB.deleteUser()
                userDB.insertUser(user)
            } catch (e: Exception) {
                return@launch
            }
        }
    }

}
