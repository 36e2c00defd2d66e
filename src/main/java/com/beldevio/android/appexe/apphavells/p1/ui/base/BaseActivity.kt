/*
 * Gives activities a common parent that applies the app's chosen locale before resources load,
 * keeps the soft keyboard hidden on creation, and shows or dismisses one tracked loading dialog.
 * It also offers stateless helpers for checking phone and OTP input, reformatting dates, launching
 * the dialer, email, browser or other activities, styling top-positioned snackbars, correcting
 * photo orientation from EXIF data and checking connectivity. The loader reference is the only
 * state held, so showLoader and stopLoader work as a pair on the same activity instance.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.base

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.snackbar.Snackbar
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.SamparkApplication
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AppLoader

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

open class BaseActivity : AppCompatActivity() {

    /**
     * Holds at most one loader dialog; showLoader replaces it and stopLoader dismisses it.
     */
    private var appLoader: AppLoader? = null


    fun hideStatusBar() {
        val decorView = window.decorView
        // The insets controller is null when the decor view isn't attached to a window yet, and
        // then the call does nothing.
        ViewCompat.getWindowInsetsController(decorView)?.hide(WindowInsetsCompat.Type.statusBars())
    }

    // hides the soft keyboard
    fun hideKeyboard() {
        // This only sets the window's soft-input mode, which asks for the keyboard to be hidden
        // whenever this window receives focus.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
    }

    /**
     * function to start new activity with out passing  arguments
     */

    fun <T> startIntent(context: Context, v: Class<T>) {
        // The intent is built from and started with the given context rather than this activity,
        // and it carries no extras.
        context.startActivity(Intent(context, v))
    }




    fun isPhoneNumberValid(phoneNo: String): Boolean {
        // Both checks must pass: the platform PHONE pattern and an exact length of 10 characters.
        // So "1234567890" is accepted, while "+911234567890" (13 characters) is rejected even
        // though the pattern allows it.
        if (android.util.Patterns.PHONE.matcher(phoneNo).matches() && phoneNo.length == 10
        ) return true
        return false
    }

    /**
     * JvmName avoids a JVM signature clash, because the extension compiles to
     * isOTPLength5(String), the same signature as the member below.
     */
    @JvmName("isOTPLength5Ext")
    fun String.isOTPLength5(): Boolean = isOTPLength5(this)

    fun isOTPLength5(otp: String): Boolean {
        // Counts characters, not digits, so "12a45" also returns true.
        return otp.length == 5
    }

   override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Every subclass that calls super.onCreate gets the hidden-keyboard soft-input mode.
        hideKeyboard()
    }

    @SuppressLint("SimpleDateFormat")
    fun getRequiredDateFormat(
        dateString: String,
        originalFormatString: String,
        targetFormatString: String
    ): String {
        // Input is parsed with the default locale, while output is always formatted in English, so
        // month and day names in the result are English whatever the device language.
        val originalDateFormat = SimpleDateFormat(originalFormatString)
        val targetDateFormat = SimpleDateFormat(targetFormatString, Locale.ENGLISH)
        try {
            val selected_Date = originalDateFormat.parse(dateString) as Date
            return targetDateFormat.format(selected_Date)
        } catch (e: ParseException) {
            e.printStackTrace()
            // Unparseable input yields an empty string rather than an exception, so callers must
            // treat "" as failure.
            return ""
        }
    }


    @SuppressLint("SimpleDateFormat")
    fun getCurrentDateTime(): String {
        val c = Calendar.getInstance().time
        println("Current time => $c")
        // Uses the device's default time zone and a 24-hour clock, so 3:05:09 PM comes out as
        // 15:05:09 in the time part.
        val df = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        return df.format(c)
    }

    override fun attachBaseContext(newBase: Context?) {
        // The base context is wrapped by the locale manager before the activity uses it, so
        // resources resolve in the app-selected language; a null context is passed through as
        // null.
        super.attachBaseContext(newBase?.let { SamparkApplication.localeManager.setLocale(it) })
    }

    fun showLoader(mContext: Context) {
        // A loader already on screen is dismissed first, so the new one doesn't stack on top of
        // it.
        if (appLoader?.isShowing == true) {
            appLoader?.dismiss()
            appLoader = null
        }
        appLoader = AppLoader(mContext, false) { }
            .also { appLoader ->
                appLoader.show()
            }
    }

    fun stopLoader() {
        // With no stored loader this does nothing, so an extra call has no effect.
        appLoader?.apply {
            dismiss()
            appLoader = null
        }
    }

    internal fun openDialPad(phone: String, activityContext: Context) {
        val dialIntent = Intent(Intent.ACTION_DIAL)
        // ACTION_DIAL only opens the dialer with the number filled in, and the user still has to
        // place the call. The phone string is appended to "tel:" as given.
        dialIntent.data = Uri.parse("tel:" + phone)
        activityContext.startActivity(dialIntent)
    }

    fun openEmailClient(emaildID: String) {
        try {
            // The recipient goes in EXTRA_EMAIL as a one-element array, and the chooser lists apps
            // that accept text/plain sends. Any failure to start it is printed and otherwise
            // ignored.
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "text/plain"
            intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emaildID))
            intent.putExtra(Intent.EXTRA_SUBJECT, "Sampark Support")
            intent.putExtra(Intent.EXTRA_TEXT, "Mail body")
            startActivity(Intent.createChooser(intent, ""))
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()

        }
    }

    fun openLinks(url: String) {
        try {
            val uri = Uri.parse(url)
            // If no installed app can handle the URI, the exception is caught and printed, and
            // nothing opens.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun getVersionName(): String {
        return try {
            // Looks up this app's own package with no flags; the not-found branch returns an empty
            // string.
            packageManager.getPackageInfo(packageName, 0).versionName
        } catch (e1: PackageManager.NameNotFoundException) {
            e1.printStackTrace()
            ""
        }

    }
    fun showSnackBar(
        view1: View, message: String,
        length: Int,
        actionText: CharSequence?,
        action: ((View) -> Unit)
    ) {
        // The snackbar view's params are cast to FrameLayout params, so this works only where
        // Snackbar.make chose a FrameLayout parent and not a CoordinatorLayout.
        val snackbar = Snackbar.make(view1, message, length)
        snackbar.view.apply {
            layoutParams = (layoutParams as FrameLayout.LayoutParams).also { layoutParams ->
                layoutParams.gravity = Gravity.TOP
            }
            if (actionText != null) {
                snackbar.setAction(actionText) {
                    // Inside apply, this is the snackbar's own view, so the action receives that
                    // view rather than the clicked action button.
                    action(this)
                }
                snackbar.show()
            } else {
                snackbar.show()
            }
        }
    }
    fun showSnackBar(view1: View, message: String) {
        // Gives the snackbar a white background and black text of up to five lines, and moves it
        // from the default bottom position to the top of its parent.
        val snackbar = Snackbar.make(view1, message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val textView =
            snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 5
        textView.setTextColor(ContextCompat.getColor(this, R.color.black))
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbarView.layoutParams = params
        snackbar.show()
    }
    fun showSnackBarTop(view1: View, message: String) {
        val snackbar = Snackbar.make(view1, message, Snackbar.LENGTH_LONG)
        // Applies the same styling and top placement as the two-argument showSnackBar.
        val snackbarView = snackbar.view;
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
        val textView =
            snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 5
        textView.setTextColor(ContextCompat.getColor(this, R.color.black));
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbarView.layoutParams = params
        snackbar.show();
    }

    fun showSnackBarForCoordinateLayout(view1: View, message: String) {
        val snackbar = Snackbar.make(view1, message, Snackbar.LENGTH_LONG)
        val snackbarView = snackbar.view
        snackbarView.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        val textView =
            snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 5
        textView.setTextColor(ContextCompat.getColor(this, R.color.black))
        // Snackbar.make attaches to a CoordinatorLayout when one encloses the view, and then its
        // params have that type, so this variant casts to CoordinatorLayout params to set the top
        // gravity.
        val params = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbarView.layoutParams = params
        snackbar.show()
    }

    fun getRotatedBitmap(bitmap: Bitmap, photoPath: String): Bitmap {
        var bitmapRotate = bitmap
        // The ExifInterface constructor throws IOException if the file can't be read, and that
        // exception is not caught here.
        val ei = ExifInterface(photoPath)
        val orientation = ei.getAttributeInt(
            ExifInterface.TAG_ORIENTATION,
            ExifInterface.ORIENTATION_UNDEFINED
        )
        // Only the three pure rotations are handled; normal, undefined and mirrored orientations
        // return the input bitmap itself.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> bitmapRotate = rotateImage(bitmap, 90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> bitmapRotate = rotateImage(bitmap, 180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> bitmapRotate = rotateImage(bitmap, 270f)
        }
        return bitmapRotate
    }

    private fun rotateImage(source: Bitmap, angle: Float): Bitmap {
        val matrix = Matrix()
        matrix.postRotate(angle)
        // Creates a new filtered bitmap; at 90 or 270 degrees width and height swap, so 4000x3000
        // becomes 3000x4000.
        return Bitmap.createBitmap(source, 0, 0, source.width, source.height, matrix, true)
    }

    fun isNetwork(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // From Android 10 on, only the active network's capabilities are checked; with no active
        // network the capabilities are null, so the result is false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val actNw =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork) ?: return false
            return actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        } else {
            // Before Android 10, every known network is scanned, and the first connected one
            // returns true.
            val nwInfo = connectivityManager.allNetworks
            for (nw in nwInfo) {
                val info = connectivityManager.getNetworkInfo(nw)
                if (info != null && info.isConnected) {
                    return true
                }
            }
            return false
        }
    }

    fun isNetworkConnected(context: Context): Boolean
    {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Looks only at the active network through the older NetworkInfo API, unlike isNetwork,
        // which branches on the API level.
        val activeNetworkInfo = cm.activeNetworkInfo
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }
}
