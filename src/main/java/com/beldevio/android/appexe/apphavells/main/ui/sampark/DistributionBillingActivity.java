/*
 * Shows distribution billing rows for the user code stored in AppPreferences over a date range.
 * onCreate sets a default range from three months back to the current GMT date, writes it to the
 * label and starts the first fetch. The date-range icon opens DateRangeDialog. On submit the
 * dialog stores new request dates, checks the display dates, and fetches again only if the range
 * is valid. Each fetch observes LiveData from AccumulateViewModel, and onBillingResponse rebuilds
 * the recycler from the result.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityDistributionBillingBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.DateRangeDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.DistributionBillingAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel.AccumulateViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.TimeZone;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class DistributionBillingActivity extends BaseActivity {

    private ActivityDistributionBillingBinding binding;
    private DistributionBillingAdapter billingAdapter;
    private AccumulateViewModel viewModel;
    /**
     * Request dates sent with each fetch, in the month-then-year form built by getCurrentDate. The
     * dialog callback overwrites them before the range is checked, so they change even when the
     * range is rejected.
     */
    String startDate = "", toDate = "";
    /**
     * Display forms of the default range, with an unpadded day. Only onCreate writes them.
     */
    private String startDateToShow = "", toDateToShow = "";
    /**
     * Rows bound to the recycler. A non-empty response replaces the list, and an empty response
     * clears it in place.
     */
    private ArrayList<DataModel.DistributionBillingModel> list;

    /**
     * Opens a new DateRangeDialog tagged with this class name. On submit the request dates are
     * stored first, because getDateDifference fetches with these fields and uses its own arguments
     * only for the check.
     */
    public static void onCreateDateRangeClick(final DistributionBillingActivity activity, View it) {
        final DateRangeDialog dateRangeDialog = new DateRangeDialog();
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        dateRangeDialog.openDateRangeDialog(supportFragmentManager, DistributionBillingActivity.class.getName(), new DateRangeDialog.DateRangeCallBack() {
            @Override
            public void onSubmitClick(String sDate, String eDate, String sDateToShow, String eToShow) {
                activity.startDate = sDate;
                activity.toDate = eDate;
                activity.getDateDifference(sDateToShow, eToShow, dateRangeDialog);
            }
        });
    }

    /**
     * Always stops the loader first, then handles three outcomes. Null shows the generic API
     * error. A code other than "000" shows the server message. "000" rebuilds the recycler with a
     * new adapter and layout manager.
     */
    public static void onBillingResponse(DistributionBillingActivity activity, DataModel.DistributionBillingResponseModel it) {
        activity.stopLoader();
        if (it != null) {
            if ("000".equals(it.getResponseCode())) {
                // An empty result clears the current list and shows the server message. The code
                // below still runs, so the recycler is rebuilt with an empty list.
                if (it.getResponseData().size() > 0) {
                    activity.list = it.getResponseData();
                } else {
                    ArrayList<DataModel.DistributionBillingModel> arrayList = activity.list;
                    arrayList.clear();
                    ActivityDistributionBillingBinding activityDistributionBillingBinding = activity.binding;
                    LinearLayout linearLayout = activityDistributionBillingBinding.getRoot();
                    activity.showSnackBar(linearLayout, it.getResponseMessage());
                }
                ArrayList<DataModel.DistributionBillingModel> arrayList2 = activity.list;
                // The adapter gets the list reference itself, which after the empty branch is the
                // same object, now cleared.
                activity.billingAdapter = new DistributionBillingAdapter(activity, arrayList2);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
                ActivityDistributionBillingBinding activityDistributionBillingBinding2 = activity.binding;
                activityDistributionBillingBinding2.recyclerView.setLayoutManager(linearLayoutManager);
                ActivityDistributionBillingBinding activityDistributionBillingBinding3 = activity.binding;
                activityDistributionBillingBinding3.recyclerView.setHasFixedSize(true);
                ActivityDistributionBillingBinding activityDistributionBillingBinding4 = activity.binding;
                activityDistributionBillingBinding4.recyclerView.setItemAnimator(new DefaultItemAnimator());
                ActivityDistributionBillingBinding activityDistributionBillingBinding5 = activity.binding;
                activityDistributionBillingBinding5.recyclerView.setAdapter(activity.billingAdapter);
            } else {
                ActivityDistributionBillingBinding activityDistributionBillingBinding6 = activity.binding;
                LinearLayout linearLayout2 = activityDistributionBillingBinding6.getRoot();
                activity.showSnackBar(linearLayout2, it.getResponseMessage());
            }
        } else {
            ActivityDistributionBillingBinding activityDistributionBillingBinding7 = activity.binding;
            LinearLayout linearLayout3 = activityDistributionBillingBinding7.getRoot();
            String string = activity.getString(R.string.error_api);
            activity.showSnackBar(linearLayout3, string);
        }
    }

    /**
     * Moves a GMT calendar back three months and returns the month padded to two digits followed
     * by the four-digit year. Field 2 is Calendar.MONTH, which counts from zero, hence the +1, and
     * field 1 is YEAR. Calendar.add rolls the year back when needed, so month 2 gives "11"
     * followed by the previous year.
     */
    private final String get3MonthBeforeDate() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT"));
        instance.add(2, -3);
        int i = instance.get(2) + 1;
        String valueOf = String.valueOf(i);

        String date;

        // Months 1 to 9 get a leading zero, so the month part always has two digits.
        if (valueOf.length() == 1) {
            date = "0" + i;
        } else {
            date = String.valueOf(i);
        }
        date = date + instance.get(1);
        return date;
    }

    /**
     * Applies the same three-month shift, but formats the result as day/MM/yyyy for display. Field
     * 5 is DAY_OF_MONTH and is not padded. Calendar.add clamps the day when the target month is
     * shorter, so day 31 moved back into February becomes day 28 or 29.
     */
    private final String get3MonthBeforeDateToShow() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT"));
        instance.add(2, -3);
        int i = instance.get(2) + 1;
        String valueOf = String.valueOf(i);

        String date;

        if (valueOf.length() == 1) {
            date = "0" + i;
        } else {
            date = String.valueOf(i);
        }
        date = instance.get(5) + "/" + date + "/" + instance.get(1);
        return date;
    }

    /**
     * Returns the current GMT month and year in the same two-digit-month-then-year form as
     * get3MonthBeforeDate, so both ends of the default range share one format.
     */
    private final String getCurrentDate() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT"));
        int i = instance.get(2) + 1;
        String valueOf = String.valueOf(i);

        String date;

        if (valueOf.length() == 1) {
            date = "0" + i;
        } else {
            date = String.valueOf(i);
        }
        date = date + instance.get(1);
        return date;
    }

    /**
     * Returns the current GMT date as day/MM/yyyy with an unpadded day. For example, day 5 of
     * month 7 gives "5/07/" followed by the year.
     */
    private final String getCurrentDateToShow() {
        Calendar instance = Calendar.getInstance();
        instance.setTimeZone(TimeZone.getTimeZone("GMT"));
        int i = instance.get(2) + 1;
        String valueOf = String.valueOf(i);

        String date;

        if (valueOf.length() == 1) {
            date = "0" + i;
        } else {
            date = String.valueOf(i);
        }
        date = instance.get(5) + "/" + date + "/" + instance.get(1);
        return date;
    }

    /**
     * Parses both display dates as dd/MM/yyyy. The dialog is dismissed and data fetched only when
     * the end is not before the start.
     */
    @SuppressLint({"SimpleDateFormat"})
    final void getDateDifference(String dateFrom, String dateTo, DateRangeDialog dialog) {
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy");
            long time = (simpleDateFormat.parse(dateFrom)).getTime();
            long time2 = (simpleDateFormat.parse(dateTo)).getTime();
            // Whole seconds, minutes, hours and then days come from integer division, and only the
            // sign of the day count is used. Division truncates toward zero, so an end date less
            // than a full day before the start counts as 0 and passes.
            long j = (time2 - time) / 1000;
            long time3 = j / 60;
            long time4 = time3 / 60;
            long time5 = time4 / 24;
            if (time5 < 0) {
                Toast.makeText(this, getString(R.string.end_date_start_date), Toast.LENGTH_LONG).show();
            } else {
                dialog.dismiss();
                // The fetch uses the startDate and toDate fields set by the dialog callback, not
                // the display strings parsed here.
                getDistributionBilling(startDate, toDate);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With no network it only shows a snackbar. Otherwise it shows the loader and observes the
     * LiveData returned for the user code stored under "user_code", which defaults to an empty
     * string. This activity is the lifecycle owner of that observation.
     */
    private final void getDistributionBilling(String startDate, String toDate) {
        if (isNetworkConnected(this)) {
            showLoader(this);
            AccumulateViewModel accumulateViewModel = this.viewModel;
            accumulateViewModel.getDistributionBilling(String.valueOf(AppPreferences.INSTANCE.getString("user_code", "")), startDate, toDate).observe(this, model -> onBillingResponse(this, (DataModel.DistributionBillingResponseModel) model));
            return;
        }
        LinearLayout linearLayout = this.binding.getRoot();
        String string = getString(R.string.error_internet_connection);
        showSnackBar(linearLayout, string);
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDistributionBillingBinding inflate = ActivityDistributionBillingBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        Application application = getApplication();
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        // The view model comes from ViewModelProvider, so it must be created here before the first
        // fetch in this method uses it.
        this.viewModel = (AccumulateViewModel) new ViewModelProvider(this, viewModelFactory).get(AccumulateViewModel.class);
        View findViewById = findViewById(R.id.toolbar);
        setSupportActionBar((Toolbar) findViewById);
        androidx.appcompat.app.ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.distribution_billing));
        }
        androidx.appcompat.app.ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // The list must exist before the first response arrives, because an empty result calls
        // clear() on it.
        this.list = new ArrayList<>();
        this.startDate = get3MonthBeforeDate();
        this.toDate = getCurrentDate();
        this.startDateToShow = get3MonthBeforeDateToShow();
        this.toDateToShow = getCurrentDateToShow();
        this.binding.datePeriodText.setText(this.startDateToShow + "-" + this.toDateToShow);
        getDistributionBilling(this.startDate, this.toDate);
        // The range icon is wired after the first fetch starts. Later ranges therefore go through
        // the dialog and getDateDifference, not this default path.
        this.binding.dateRangeImageView.setOnClickListener(v -> onCreateDateRangeClick(this, v));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // 16908332 is android.R.id.home, the Up arrow enabled above, and selecting it finishes the
        // activity. Any other item goes to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        }
        finish();
        return true;
    }
}
