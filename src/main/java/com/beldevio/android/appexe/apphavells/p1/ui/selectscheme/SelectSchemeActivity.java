/*
 * Lets the user pick a scheme from an auto-complete drop-down and then opens the accumulate or
 * redeem screen named by the "isFrom" intent extra. onCreate starts loading schemes from the
 * server when online or from the local database otherwise, observes the view model's scheme list,
 * and wires the field, arrow and submit button to listeners. Submitting with a scheme opens the
 * next screen at once if the stored sync date is today; otherwise dashboard data is fetched and
 * saved first. Static methods taking the activity as first argument hold the handling for clicks
 * and loaded results.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.selectscheme;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivitySelectSchemeBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.RedeemActivity;
import com.beldevio.android.appexe.apphavells.main.ui.sampark.AccumulateActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.adapter.SchemeAutoTextAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import app.util.NetworkUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import feedback.FeedbackItemClickListener;

import schemeselect.SelectSchemeClickListener;
import schemeselect.SelectSchemeDataObserver;

import androidx.lifecycle.ViewModelProvider;

public final class SelectSchemeActivity extends BaseActivity {
    /**
     * Set in onCreate; read through getBinding, which throws if accessed earlier.
     */
    public ActivitySelectSchemeBinding binding;
    /**
     * Schemes offered in the drop-down; replaced by updateSchemeList only when a non-empty list
     * arrives.
     */
    private List<Scheme> schemeList;
    private TextToSpeech tts;
    public SelectSchemeViewModel viewModel;
    /**
     * Target screen chosen on submit; "Accumulate" and "Redeem" are the only values that lead
     * anywhere.
     */
    private String isFrom = "";

    public static void updateSchemeList(SelectSchemeActivity activity, List list) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        // Null or empty results are ignored, so the list shown in the drop-down is not wiped by an
        // empty update.
        if (list == null || list.isEmpty()) {
            return;
        }
        activity.schemeList = list;
    }

    public static void onSubmitClick(SelectSchemeActivity activity, View it) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        CharSequence text = activity.getBinding().schemeAutoText.getText();
        NetworkUtils.checkNotNullValue("binding.schemeAutoText.text", text);
        // No scheme typed or chosen: show a prompt and stay on this screen.
        if (text.length() == 0) {
            LinearLayout root = activity.getBinding().getRoot();
            NetworkUtils.checkNotNullValue("binding.root", root);
            String string = activity.getString(R.string.select_scheme);
            NetworkUtils.checkNotNullValue("getString(R.string.select_scheme)", string);
            activity.showSnackBar(root, string);
        } else if (NetworkUtils.areEqual(String.valueOf(AppPreferences.INSTANCE.getString("sync_date", "")), new CommonUtility().getCurrentDate("yyyy/MM/dd"))) {
            activity.launchIntent();
        } else {
            activity.getDashboardData();
        }
    }

    private final void getDashboardData() {
        // Without a connection the fetch is skipped and an error is shown; the user stays on this
        // screen.
        if (isNetworkConnected(this)) {
            showLoader(this);
            SelectSchemeViewModel viewModel = getViewModel();
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            String string = appPreferences.getString("mobile_no", "");
            NetworkUtils.checkNotNull(string);
            // Sends the last sync date with the mobile number; the result goes to the observer
            // with code 2.
            viewModel.getDashboardData(string, String.valueOf(appPreferences.getString("sync_date", ""))).observe(this, new SelectSchemeDataObserver(this, 2));
            return;
        }
        LinearLayout root = getBinding().getRoot();
        NetworkUtils.checkNotNullValue("binding.root", root);
        String string2 = getString(R.string.error_internet_connection);
        NetworkUtils.checkNotNullValue("getString(R.string.error_internet_connection)", string2);
        showSnackBar(root, string2);
    }

    public static void onDashboardDataLoaded(SelectSchemeActivity activity, DataModel.DashboardResponseModel dashboardResponseModel) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        // The loader is stopped first so every outcome below, success or error, clears it.
        activity.stopLoader();
        if (dashboardResponseModel != null) {
            // "000" is the success code; any other code shows the server's message instead.
            if (NetworkUtils.areEqual(dashboardResponseModel.getResponseCode(), "000")) {
                String currentDate = new CommonUtility().getCurrentDate("yyyy/MM/dd");
                // With records, today's date, the sync time and the records are saved only if not
                // already synced today, so a second call on the same day does not insert again.
                if (dashboardResponseModel.getResponseData().getListaccredtempdata().size() > 0) {
                    AppPreferences appPreferences = AppPreferences.INSTANCE;
                    if (!NetworkUtils.areEqual(String.valueOf(appPreferences.getString("sync_date", "")), currentDate)) {
                        // Any exception while saving is printed and ignored, and the next screen
                        // still opens.
                        try {
                            appPreferences.putString("sync_date", currentDate);
                            appPreferences.putString("sync_date_time", new CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss"));
                            activity.getViewModel().insertDashboardDataToDB(dashboardResponseModel.getResponseData().getListaccredtempdata());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    activity.launchIntent();
                    return;
                }
                // No records: the sync date is still stamped, so later submits today go straight
                // to the next screen without fetching.
                AppPreferences appPreferences2 = AppPreferences.INSTANCE;
                if (!NetworkUtils.areEqual(String.valueOf(appPreferences2.getString("sync_date", "")), currentDate)) {
                    try {
                        appPreferences2.putString("sync_date", currentDate);
                        appPreferences2.putString("sync_date_time", new CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss"));
                    } catch (Exception e2) {
                        e2.printStackTrace();
                    }
                }
                activity.launchIntent();
                return;
            }
            LinearLayout root = activity.getBinding().getRoot();
            NetworkUtils.checkNotNullValue("binding.root", root);
            activity.showSnackBar(root, dashboardResponseModel.getResponseMessage());
            return;
        }
        LinearLayout root2 = activity.getBinding().getRoot();
        NetworkUtils.checkNotNullValue("binding.root", root2);
        String string = activity.getString(R.string.error_api);
        NetworkUtils.checkNotNullValue("getString(R.string.error_api)", string);
        activity.showSnackBar(root2, string);
    }

    public static void onSchemeItemSelected(SelectSchemeActivity activity, AdapterView parent, View view, int position, long l) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        // Looks up scheme data by the text currently in the field; the result goes to the observer
        // with code 3.
        activity.getViewModel().getSchemeData(activity.getBinding().schemeAutoText.getText().toString()).observe(activity, new SelectSchemeDataObserver(activity, 3));
    }

    public static void saveSchemeSelection(SelectSchemeActivity activity, SelectSchemeData selectSchemeData) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        AppPreferences appPreferences = AppPreferences.INSTANCE;
        // The name is saved even when selectSchemeData is null; code and both balances are saved
        // only when it is non-null, and the code only when that is also non-null.
        appPreferences.putString("scheme_name", activity.getBinding().schemeAutoText.getText().toString());
        if (selectSchemeData != null) {
            String schemeCode = selectSchemeData.getSchemeCode();
            if (schemeCode != null) {
                appPreferences.putString("scheme_code", schemeCode);
            }
        }
        if (selectSchemeData != null) {
            appPreferences.putDouble("scheme_balance", selectSchemeData.getSchemeBalance());
        }
        if (selectSchemeData != null) {
            appPreferences.putDouble("total_balance", selectSchemeData.getTotalBalance());
        }
        // The sync time is refreshed on every selection.
        appPreferences.putString("sync_date_time", new CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss"));
    }

    public static void onSchemeListLoaded(SelectSchemeActivity activity, DataModel.SchemeResponseModel schemeResponseModel) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        activity.stopLoader();
        if (schemeResponseModel != null) {
            if (NetworkUtils.areEqual(schemeResponseModel.getResponseCode(), "000")) {
                // A successful but empty list does nothing further.
                if (schemeResponseModel.getResponseData().size() > 0) {
                    activity.getViewModel().insertSchemeList(schemeResponseModel.getResponseData(), "");
                    return;
                }
                return;
            }
            LinearLayout root = activity.getBinding().getRoot();
            NetworkUtils.checkNotNullValue("binding.root", root);
            activity.showSnackBar(root, schemeResponseModel.getResponseMessage());
            return;
        }
        LinearLayout root2 = activity.getBinding().getRoot();
        NetworkUtils.checkNotNullValue("binding.root", root2);
        String string = activity.getString(R.string.error_api);
        NetworkUtils.checkNotNullValue("getString(R.string.error_api)", string);
        activity.showSnackBar(root2, string);
    }

    public static void onSchemeAutoTextClick(SelectSchemeActivity activity, View it) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        activity.setSchemeAdapter();
    }

    private final void launchIntent() {
        // Any other isFrom, including "null" from a missing extra, leaves the user on this screen.
        if (NetworkUtils.areEqual(this.isFrom, "Accumulate")) {
            startActivity(new Intent(this, AccumulateActivity.class));
            // finish removes this screen so Back from the next one does not return here.
            finish();
        } else if (NetworkUtils.areEqual(this.isFrom, "Redeem")) {
            startActivity(new Intent(this, RedeemActivity.class));
            finish();
        }
    }

    public static void onSchemeDropDownClick(SelectSchemeActivity activity, View it) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        activity.setSchemeAdapter();
    }

    /**
     * Builds a new adapter on each click of the field or the arrow, so it reflects the current
     * schemeList, then opens the list.
     */
    private final void setSchemeAdapter() {
        List<Scheme> list = this.schemeList;
        if (list != null) {
            getBinding().schemeAutoText.setAdapter(new SchemeAutoTextAdapter(this, R.layout.layout_scheme_auto_text_view, list));
            getBinding().schemeAutoText.showDropDown();
            return;
        }
        // Reached only if schemeList is null, which cannot happen after onCreate, since onCreate
        // sets it to an empty list and updateSchemeList never assigns null.
        NetworkUtils.throwUninitialized("schemeList");
        throw null;
    }

    private final void textToSpeech() {
        try {
            final SelectSchemeActivity selectSchemeActivity = this;
            // The engine starts asynchronously; onTextToSpeechInit runs once it reports its
            // status.
            this.tts = new TextToSpeech(this, i -> onTextToSpeechInit(selectSchemeActivity, i));
            TextToSpeech textToSpeech = this.tts;
            textToSpeech.setLanguage(Locale.US);
            TextToSpeech textToSpeech2 = this.tts;
            NetworkUtils.checkNotNull(textToSpeech2);
            // Queue mode 1 is QUEUE_ADD, so this phrase waits behind anything already queued.
            textToSpeech2.speak("Text to say aloud", 1, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final void onTextToSpeechInit(SelectSchemeActivity activity, int i) {
        NetworkUtils.checkNotNullParameter("this$0", activity);
        // Status 0 is TextToSpeech.SUCCESS; on failure nothing is spoken. Queue mode 0 below is
        // QUEUE_FLUSH, which drops anything pending before the greeting.
        if (i == 0) {
            TextToSpeech textToSpeech = activity.tts;
            NetworkUtils.checkNotNull(textToSpeech);
            textToSpeech.setLanguage(Locale.ENGLISH);
            TextToSpeech textToSpeech2 = activity.tts;
            NetworkUtils.checkNotNull(textToSpeech2);
            textToSpeech2.speak("Welcome to sampark program " + AppPreferences.INSTANCE.getString("user_name", ""), 0, null, null);
        }
    }

    public final ActivitySelectSchemeBinding getBinding() {
        ActivitySelectSchemeBinding activitySelectSchemeBinding = this.binding;
        if (activitySelectSchemeBinding != null) {
            return activitySelectSchemeBinding;
        }
        NetworkUtils.throwUninitialized("binding");
        throw null;
    }

    public final TextToSpeech getTts() {
        return tts;
    }

    public final SelectSchemeViewModel getViewModel() {
        SelectSchemeViewModel selectSchemeViewModel = this.viewModel;
        if (selectSchemeViewModel != null) {
            return selectSchemeViewModel;
        }
        NetworkUtils.throwUninitialized("viewModel");
        throw null;
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding must be stored before setContentView and before any getBinding call.
        ActivitySelectSchemeBinding inflate = ActivitySelectSchemeBinding.inflate(getLayoutInflater());
        NetworkUtils.checkNotNullValue("inflate(layoutInflater)", inflate);
        setBinding(inflate);
        setContentView(getBinding().getRoot());
        Application application = getApplication();
        NetworkUtils.checkNotNullValue("application", application);
        // The factory is given the Application; ViewModelProvider keeps the same instance across
        // configuration changes.
        setViewModel((SelectSchemeViewModel) new ViewModelProvider(this, new ViewModelFactory(application)).get(SelectSchemeViewModel.class));
        // String.valueOf turns a missing extra into "null", which launchIntent treats as no
        // target.
        this.isFrom = String.valueOf(getIntent().getStringExtra("isFrom"));
        // Starting with an empty list lets setSchemeAdapter work before any data arrives, showing
        // an empty drop-down.
        this.schemeList = new ArrayList();
        // Online: fetch schemes for the stored user code from the server; offline: load them from
        // the local database.
        if (isNetworkConnected(this)) {
            showLoader(this);
            getViewModel().getSchemesList(String.valueOf(AppPreferences.INSTANCE.getString("user_code", ""))).observe(this, new SelectSchemeDataObserver(this, 0));
        } else {
            getViewModel().getSchemeListFromDB();
        }
        // Registered whether online or offline, after the fetch or database load has been started.
        getViewModel().getSchemeList().observe(this, new SelectSchemeDataObserver(this, 1));
        getBinding().schemeAutoText.setOnClickListener(new SelectSchemeClickListener(this, 0));
        getBinding().schemeDropDown.setOnClickListener(new SelectSchemeClickListener(this, 1));
        getBinding().schemeAutoText.setOnItemClickListener(new FeedbackItemClickListener(this, 3));
        getBinding().submitButton.setOnClickListener(new SelectSchemeClickListener(this, 2));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        TextToSpeech textToSpeech = this.tts;
        if (textToSpeech != null) {
            // tts is null unless textToSpeech ran; shutdown releases the speech engine.
            textToSpeech.shutdown();
        }
    }

    public final void setBinding(ActivitySelectSchemeBinding activitySelectSchemeBinding) {
        NetworkUtils.checkNotNullParameter("<set-?>", activitySelectSchemeBinding);
        this.binding = activitySelectSchemeBinding;
    }

    public final void setTts(TextToSpeech tts) {
        this.tts = tts;
    }

    public final void setViewModel(SelectSchemeViewModel selectSchemeViewModel) {
        NetworkUtils.checkNotNullParameter("<set-?>", selectSchemeViewModel);
        this.viewModel = selectSchemeViewModel;
    }
}
