/*
 * Gives fragments a common parent with the same kinds of helpers as the activity base: one tracked
 * loading dialog, keyboard hiding, an OTP length check, link and activity launching, a
 * connectivity check, and white snackbars with black text placed at the top or bottom. The loader
 * reference is the only state held, so showLoader and stopLoader work as a pair on one fragment
 * instance. Snackbar colours come from the host activity's application context, and that styling
 * is skipped while the fragment has no activity.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.base

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.TextView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.beldevio.android.appexe.apphavells.p1.R
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AppLoader

open class BaseFragment : Fragment() {

    /**
     * Holds at most one loader dialog for this fragment.
     */
    private var appLoader: AppLoader? = null

    // hides the soft keyboard
    fun hideKeyboard() {
        // Sets the soft-input mode and also hides any visible keyboard explicitly; both steps are
        // skipped while the fragment has no activity.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        activity?.let { act ->
            val imm = act.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // With no focused view, the decor view's window token is used, so the hide request
            // still targets this window.
            val token = (act.currentFocus ?: act.window.decorView).windowToken
            imm.hideSoftInputFromWindow(token, 0)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Defers to Fragment's default, so subclasses supply their own layout.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
    fun isOTPLength5(otp: String): Boolean {
        // Counts characters, so any 5-character string passes, for example "12a45".
        return otp.length==5
    }
    fun showLoader(mContext: Context) {
        // A loader already showing is dismissed and replaced rather than stacked under a second
        // one.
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
        appLoader?.apply {
            dismiss()
            appLoader = null
        }
    }

    fun openLinks(url: String) {
        try {
            val uri = Uri.parse(url)
            // A URI that no app can handle throws, and the exception is caught and printed.
            startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    fun isNetworkConnected(context: Context): Boolean
    {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo = cm.activeNetworkInfo
        // Checks only the active network, using the older NetworkInfo API.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected
    }

    fun showSnackBar(
        view1: View, message: String,
        length: Int,
        actionText: CharSequence?,
        action: ((View) -> Unit)
    ) {
        val snackbar = Snackbar.make(view1, message, length)
        snackbar.view.apply {
            // Colours are applied only while attached to an activity; otherwise the default
            // snackbar colours stay.
            activity?.applicationContext?.let {
                setBackgroundColor(ContextCompat.getColor(it, R.color.white))
            }
            val textView = findViewById(R.id.snackbar_text) as TextView
            textView.maxLines = 5
            activity?.applicationContext?.let {
                textView.setTextColor(ContextCompat.getColor(it, R.color.black))
            }
            // The cast needs a FrameLayout parent for the snackbar; inside a CoordinatorLayout,
            // showSnackBarForCoordinateLayout is the variant that casts to the matching params.
            layoutParams = (layoutParams as FrameLayout.LayoutParams).also { layoutParams ->
                layoutParams.gravity = Gravity.TOP
            }
            if (actionText != null) {
                snackbar.setAction(actionText) {
                    // Here this is the snackbar view from apply, so the action receives that view
                    // rather than the clicked button.
                    action(this)
                }
                snackbar.show()
            } else {
                snackbar.show()
            }
        }
    }

    fun showSnackBar(view1: View,message: String) {
        val snackbar = Snackbar.make(view1,message, Snackbar.LENGTH_LONG);
        val snackbarView = snackbar.view;
        activity?.applicationContext?.let {
            snackbarView.setBackgroundColor(ContextCompat.getColor(it,R.color.white))
        }
        val textView= snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 5;
        activity?.applicationContext?.let {
            textView.setTextColor(ContextCompat.getColor(it,R.color.black));
        }
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbarView.layoutParams = params;
        snackbar.show();
    }
    // The same, called on the view: view.showSnackBar(message)
    @JvmName("showSnackBarOn")
    fun View.showSnackBar(message: String) = showSnackBar(this, message)

    fun showSnackBarBottom(view1: View,message: String) {
        val snackbar = Snackbar.make(view1,message, Snackbar.LENGTH_LONG);
        val snackbarView = snackbar.view;
        activity?.applicationContext?.let {
            snackbarView.setBackgroundColor(ContextCompat.getColor(it,R.color.white))
        }
        val textView= snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 5;
        activity?.applicationContext?.let {
            textView.setTextColor(ContextCompat.getColor(it,R.color.black));
        }
        val params = snackbarView.layoutParams as FrameLayout.LayoutParams
        // Same as the two-argument showSnackBar, except the snackbar is placed at the bottom.
        params.gravity = Gravity.BOTTOM
        snackbarView.layoutParams = params;
        snackbar.show();
    }

    fun showSnackBarForCoordinateLayout(view1: View,message: String) {
        val snackbar = Snackbar.make(view1,message, Snackbar.LENGTH_LONG);
        val snackbarView = snackbar.view;
        activity?.applicationContext?.let {
            snackbarView.setBackgroundColor(ContextCompat.getColor(it,R.color.white))
        }
        val textView= snackbarView.findViewById(R.id.snackbar_text) as TextView
        textView.maxLines = 5;
        activity?.applicationContext?.let {
            textView.setTextColor(ContextCompat.getColor(it,R.color.black));
        }
        // When a CoordinatorLayout encloses the view, Snackbar.make attaches to it, so the params
        // are cast to CoordinatorLayout params here.
        val params = snackbarView.layoutParams as CoordinatorLayout.LayoutParams
        params.gravity = Gravity.TOP
        snackbarView.layoutParams = params;
        snackbar.show();
    }

    fun <T> startIntent(context: Context, v: Class<T>) {
        // Starts the activity through the given context rather than this fragment, with no extras.
        context.startActivity(Intent(context, v))
    }
}
