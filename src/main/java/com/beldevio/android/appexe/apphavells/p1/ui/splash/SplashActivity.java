/*
 * Runs the launch screen and decides where the app goes next. onCreate loads the native AES key
 * and IV into EncryptionUtility. When online, it then observes the force-update check; when
 * offline, it waits one second. A newer server version flagged for forced update opens a dialog
 * whose handled action leads to the store; any other result falls back to the one-second wait.
 * After the wait, the first launch fetches walkthrough pages (or goes to login when offline), and
 * later launches load the stored user to choose between password check and login. SplashObserver
 * carries each LiveData result back into the static handlers here, selected by its kind number.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.splash;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.SamparkApplication;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.User;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.login.CheckPasswordActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.splash.viewmodel.SplashViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.walkthrough.WalkthroughActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;

import java.math.BigDecimal;
import java.util.Objects;

public final class SplashActivity extends BaseActivity {
    /**
     * Set in onCreate from the ViewModelProvider. Every handler reads it through
     * getForceUpdateViewModel, so none of them may run before onCreate has stored it.
     */
    public SplashViewModel forceUpdateViewModel;

    public final native String getAESEncryptionKey();

    public final native String getAESIV();

    public SplashActivity() {
        // Native library that provides the AES key and IV
        System.loadLibrary("keys");
    }

    public final SplashViewModel getForceUpdateViewModel() {
        SplashViewModel forceUpdateViewModel = this.forceUpdateViewModel;
        return forceUpdateViewModel;
    }

    public final void setForceUpdateViewModel(SplashViewModel forceUpdateViewModel) {
        this.forceUpdateViewModel = forceUpdateViewModel;
    }

    public static final void onUserLoaded(SplashActivity activity, User user) {
        handleUserLoaded(activity, user);
    }

    /**
     * A user with a non-empty password goes to CheckPasswordActivity. A null user, or one whose
     * password is null or empty, goes to LoginActivity. Each branch finishes the splash so Back
     * does not return to it.
     */
    private static void handleUserLoaded(SplashActivity this$0, User it) {
        if (it != null) {
            CharSequence password = it.getPassword();
            if (password != null && password.length() != 0) {
                this$0.startActivity(new Intent(this$0.getApplicationContext(), CheckPasswordActivity.class));
                this$0.finish();
                return;
            }
            this$0.startActivity(new Intent(this$0.getApplicationContext(), LoginActivity.class));
            this$0.finish();
            return;
        }
        this$0.startActivity(new Intent(this$0.getApplicationContext(), LoginActivity.class));
        this$0.finish();
    }

    /**
     * Acts only when the "is_login" preference is false or missing: it opens the walkthrough and
     * finishes. When the preference is true, the method does nothing.
     */
    public final void launchApplication() {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        if (!appPreferences.getBoolean("is_login", false)) {
            startActivity(new Intent(getApplicationContext(), WalkthroughActivity.class));
            finish();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        SamparkApplication.Companion.getLocaleManager().setLocale(this);
        Application application = getApplication();
        ViewModelFactory factory = new ViewModelFactory(application);
        setForceUpdateViewModel((SplashViewModel) new ViewModelProvider(this, factory).get(SplashViewModel.class));
        try {
            // Runs before the network step below, so EncryptionUtility already holds the key and
            // IV when the splash flow begins observing requests.
            EncryptionUtility.Companion companion = EncryptionUtility.Companion;
            companion.setKey(getAESEncryptionKey());
            companion.setIV(getAESIV());
        } catch (Exception e) {
            finish();
        }
        // When offline, the force-update check is skipped entirely and the flow goes straight to
        // the one-second wait.
        if (isNetworkConnected(this)) {
            observeViewModel(getForceUpdateViewModel());
        } else {
            waitSplashScreen(1000L);
        }
    }

    private final void observeViewModel(SplashViewModel forceUpdateViewModel) {
        forceUpdateViewModel.getForceUpdateData().observe(this, new SplashObserver(this, 0));
    }

    public static final void onForceUpdateResult(SplashActivity activity, DataModel.ForceUpdateResponseModel response) {
        handleForceUpdateResult(activity, response);
    }

    private static void handleForceUpdateResult(SplashActivity this$0, DataModel.ForceUpdateResponseModel response) {
        // A null response, or any code other than "000", is treated as no update needed, and the
        // one-second wait runs.
        if(response != null && Objects.equals(response.getResponseCode(), "000")){
            BigDecimal bigDecimal_appversion;
            // Versions are compared as BigDecimal, whose compareTo ignores scale. A server "7.8"
            // is greater than 7.7 and can force an update, while "7.70" equals it and does not. A
            // non-numeric appVersion makes the BigDecimal constructor throw NumberFormatException.
            BigDecimal bigDecimal_currentVer = new BigDecimal("7.7");
            DataModel.ForceUpdateResponseModel.ResponseData responseData = response.getResponseData();
            String appVersion;
            if(responseData != null && (appVersion = responseData.getAppVersion()) != null) {
                bigDecimal_appversion = new BigDecimal(appVersion);
            }
            else{
                bigDecimal_appversion = null;
            }
            // Force an update only when the server version is newer than this build
            if(bigDecimal_appversion != null && (bigDecimal_appversion).compareTo(bigDecimal_currentVer) > 0 && Objects.equals(response.getResponseData().isForceUpdate(), "YES")) {
                this$0.showForceUpdateDialog();
            }
            else{
                this$0.waitSplashScreen(1000L);
            }
        }
        else {
            this$0.waitSplashScreen(1000L);
        }
    }

    private final void showForceUpdateDialog(){
        final MyDialog dialog = new MyDialog(false);
        String title = getString(R.string.app_name);
        dialog.setTitle(title);
        String string = getString(R.string.version_update);
        dialog.setTitleHint(string);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        // Only onSubmitClick is overridden here, so the one action this dialog handles leaves the
        // app for the store.
        dialog.openForceUpdateAlertDialog(supportFragmentManager, SplashActivity.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                dialog.dismiss();
                // Opens this app's store listing. NEW_TASK with CLEAR_TASK starts it in a fresh
                // task, NO_HISTORY keeps it off the back stack once the user leaves, and finish()
                // then closes the splash.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.beldevio.android.appexe.apphavells.p1"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY|
                        Intent.FLAG_ACTIVITY_NEW_TASK|
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK|
                        Intent.FLAG_ACTIVITY_CLEAR_TASK);
                SplashActivity.this.startActivity(intent);
                SplashActivity.this.finish();
            }
        });
    }

    private final void waitSplashScreen(Long delay) {
        // Posted to the main looper, so the handler runs on the UI thread once the delay has
        // passed.
        Runnable runnable = () -> onSplashDelayElapsed(this);
        new Handler(Looper.getMainLooper()).postDelayed(runnable, delay.longValue());
    }

    public static void onSplashDelayElapsed(SplashActivity activity) {
        handleSplashDelay(activity);
    }

    private static void handleSplashDelay(SplashActivity this$0) {
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // A missing "is_first" reads as false, so this branch runs only on the first launch. The
        // flag is stored as true before anything else, so every later launch takes the else
        // branch, even if this first walkthrough fetch fails or the device is offline.
        if (!appPreferences.getBoolean("is_first", false)){
            appPreferences.putBoolean("is_first", true);
            if(this$0.isNetworkConnected(this$0)){
                this$0.getWalkThrough();
            }
            else{
                this$0.startActivity(new Intent(this$0.getApplicationContext(), LoginActivity.class));
                this$0.finish();
            }
        }
        else {
            // Kind 2 routes the loaded user to onUserLoaded; any kind other than 0 or 1 would do
            // the same.
            this$0.getForceUpdateViewModel().getUser().observe(this$0, new SplashObserver(this$0, 2));
        }
    }

    private final void getWalkThrough() {
        // The loader shown here is stopped as the very first step of handleWalkThroughResult,
        // whatever the result.
        showLoader(this);
        SplashViewModel forceUpdateViewModel = getForceUpdateViewModel();
        forceUpdateViewModel.getWalkThrough().observe(this, new SplashObserver(this, 1));
    }

    public static final void onWalkThroughResult(SplashActivity activity, DataModel.WalkThroughResponseModel response) {
        handleWalkThroughResult(activity, response);
    }

    private static void handleWalkThroughResult(SplashActivity this$0, DataModel.WalkThroughResponseModel responseModel) {
        this$0.stopLoader();
        if (responseModel != null){
            if(Objects.equals(responseModel.getResponseCode(), "000")){
                // Only a "000" response with at least one page opens the walkthrough, passing the
                // page list as the "walkthrough_list" extra. An empty list, any other code or a
                // null response all lead to LoginActivity.
                if (responseModel.getResponseData().size() > 0) {
                    Intent intent = new Intent(this$0.getApplicationContext(), WalkthroughActivity.class);
                    intent.putExtra("walkthrough_list", responseModel.getResponseData());
                    this$0.startActivity(intent);
                    this$0.finish();
                }
                else{
                    this$0.startActivity(new Intent(this$0.getApplicationContext(), LoginActivity.class));
                    this$0.finish();
                }
            }
            else{
                this$0.startActivity(new Intent(this$0.getApplicationContext(), LoginActivity.class));
                this$0.finish();
            }
        }
        else{
            this$0.startActivity(new Intent(this$0.getApplicationContext(), LoginActivity.class));
            this$0.finish();
        }
    }
}
