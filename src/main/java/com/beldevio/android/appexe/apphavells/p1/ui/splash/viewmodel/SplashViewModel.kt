package com.beldevio.android.appexe.apphavells.p1.ui.splash.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.ForceUpdateApiHelper
import com.beldevio.android.appexe.apphavells.p1.backend.apihelper.WalkThroughApiHelper
import com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase
import com.beldevio.android.appexe.apphavells.core.data.database.entity.User
import com.beldevio.android.appexe.apphavells.p1.data.database.helper.UserDBHelperImpl
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences
import kotlinx.coroutines.launch

/**
 * Loads the stored user once per ViewModel instance. Observers of getUser() get null if the
 * lookup fails.
 */
class SplashViewModel(private val context: Application) : ViewModel() {
    private val userLiveData = MutableLiveData<User>()

    init {
        fetchUser()
    }

    private fun fetchUser() {
        viewModelScope.launch {
            try {
                val db = AppDatabase.getInstance(context)!!
                val dbHelper = UserDBHelperImpl(db)
                val mobileNo = AppPreferences.getString("mobile_no", "")
                // A null preference makes `!!` throw, as does a null database above. The catch
                // below handles it by setting the LiveData to null.
                val user = dbHelper.getUser(mobileNo!!)
                // viewModelScope runs on the main thread, so setting value directly is allowed
                // here.
                userLiveData.value = user
            } catch (e: Exception) {
                // On failure the user is set to null so observers still fire
                userLiveData.value = null
            }
        }
    }

    fun getUser(): LiveData<User> {
        return userLiveData
    }

    /**
     * Builds a new helper on every call. Nothing is cached between calls.
     */
    fun getForceUpdateData() = ForceUpdateApiHelper().getForceUpgrade()

    fun getWalkThrough() = WalkThroughApiHelper().getWalkThrough()
}
