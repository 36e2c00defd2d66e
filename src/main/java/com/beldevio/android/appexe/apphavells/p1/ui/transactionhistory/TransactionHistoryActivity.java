/*
 * Shows the user's point transactions for a date range and scheme, with totals of accumulated and
 * redeemed points. onCreate sets the defaults (three months ago up to today, empty scheme code),
 * starts a scheme load and runs a first history fetch. Online, fetched schemes are passed to
 * insertSchemeList; offline, getSchemeListFromDB is called; in both cases the dropdown is filled
 * only by the observer on getSchemeList. Date picks and scheme picks all go through
 * getDateDifference, which checks the range before refetching. The fields fromDate, toDate and
 * schemeCode hold the filter state that every fetch reads.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.transactionhistory;

import android.annotation.SuppressLint;
import android.app.Application;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityTransactionHistoryBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.adapter.SchemeAutoTextAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.transactionhistory.adapter.TransactionHistoryAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.transactionhistory.viewmodel.TransactionHistoryViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import kotlin.collections.ArraysKt;

public final class TransactionHistoryActivity extends BaseActivity {

    private ActivityTransactionHistoryBinding binding;
    private TransactionHistoryViewModel viewModel;
    private SelectSchemeViewModel schemeViewModel;
    /**
     * Replaced by the response data on success, or cleared when the response is empty; the point
     * totals are always computed from this list.
     */
    private ArrayList<DataModel.TransactionHistoryModel> list = new ArrayList<>();
    private TransactionHistoryAdapter transactionAdapter;
    /**
     * Contents of the scheme dropdown. It stays empty until the scheme observer delivers a
     * non-empty list, so a tap before then opens an empty dropdown.
     */
    private ArrayList<Scheme> schemeList;
    /**
     * Sent as-is to the server; stays empty for the first fetch and whenever the "All Schemes"
     * entry, whose code is empty, is selected.
     */
    private String schemeCode = "";
    /**
     * Both dates are kept as MM/dd/yyyy text because getDateDifference parses them with that
     * pattern; any other format makes the parse throw and the refresh is skipped.
     */
    private String fromDate="";
    private String toDate="";
    /**
     * Indexed by the zero-based month from DatePickerDialog, so month 0 maps to "01" and month 11
     * to "12".
     */
    private final List<String> MONTHS = ArraysKt.asList(new String[]{"01", "02", "03", "04", "05", "06", "07", "08", "09", "10",
            "11", "12"});

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityTransactionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Application application = getApplication();
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        viewModel = (TransactionHistoryViewModel) new ViewModelProvider(this, viewModelFactory).get(TransactionHistoryViewModel.class);
        schemeViewModel = (SelectSchemeViewModel) new ViewModelProvider(this, viewModelFactory).get(SelectSchemeViewModel.class);
        View findViewById = findViewById(R.id.toolbar);
        setSupportActionBar((Toolbar) findViewById);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(getString(R.string.transaction_history));
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        schemeList = new ArrayList<>();
        // The default three-month window lies inside the 180-day limit that getDateDifference
        // enforces for later changes.
        fromDate = new CommonUtility().get3MonthsBeforeDate("MM/dd/yyyy");
        binding.fromDateText.setText(fromDate);
        toDate = new CommonUtility().getCurrentDate("MM/dd/yyyy");
        binding.toDateText.setText(toDate);
        getSchemeList();
        schemeViewModel.getSchemeList().observe(this, schemes -> onSchemesLoaded(schemes));
        binding.schemeAutoText.setOnClickListener(view -> setSchemeAdapter());
        binding.schemeButton.setOnClickListener(view -> setSchemeAdapter());
        binding.schemeAutoText.setOnItemClickListener((parent, view, position, id) -> {
            // The dropdown filters on typed text, so the picked scheme is read from the adapter
            // rather than by its position in schemeList.
            schemeCode = ((Scheme) parent.getItemAtPosition(position)).getSchemePromCode();
            // Re-running the range check also refetches, with the newly set schemeCode, but only
            // when the current dates are valid.
            getDateDifference(fromDate, toDate);
        });
        binding.fromDateText.setOnClickListener(view -> showFromDatePicker());
        binding.toDateText.setOnClickListener(view -> showToDatePicker());
        // This first fetch skips the range check. LiveData observers only receive values once the
        // activity is started, so schemeCode is still empty here and all schemes are requested.
        getTransactionHistory(this.fromDate, this.toDate, this.schemeCode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handles the up arrow enabled in onCreate by closing the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void onSchemesLoaded(List<Scheme> schemes) {
        // A null or empty delivery leaves the previous list and the current scheme selection
        // unchanged.
        if (schemes != null && !schemes.isEmpty()) {
            // The cast requires the delivered list to be an ArrayList; the default entry is then
            // inserted into that same list object.
            schemeList = (ArrayList<Scheme>) schemes;
            // Default entry that selects every scheme
            Scheme scheme = new Scheme("All Schemes", "", 0.0);
            schemeList.add(0, scheme);
            // Each new delivery resets the shown selection and the scheme filter to the
            // all-schemes entry.
            binding.schemeAutoText.setText(schemeList.get(0).getSchemePromName());
            schemeCode = schemeList.get(0).getSchemePromCode();
        }
    }

    private final void showFromDatePicker() {
        Calendar instance = Calendar.getInstance();
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH, so the dialog opens on
        // today.
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);

        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (picker, selectedYear, selectedMonth, selectedDay) -> onFromDateSet(selectedYear, selectedMonth, selectedDay),
                year, month, day);
        // Future dates cannot be picked, so a range ending after today cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    /**
     * The month arrives zero-based; for example month 2 and day 7 produce "03/07/" followed by the
     * year.
     */
    private void onFromDateSet(int year, int month, int dayOfMonth) {
        // Zero-pad single-digit days
        String day = String.valueOf(dayOfMonth).length() == 1 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        fromDate = MONTHS.get(month) + "/" + day + "/" + year;
        binding.fromDateText.setText(fromDate);
        // Checks the new start against the current end date and refetches only if the range is
        // accepted.
        getDateDifference(fromDate, toDate);
    }

    private final void showToDatePicker() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(1);
        int month = instance.get(2);
        int day = instance.get(5);

        // Same dialog setup as the from-date picker, but the result sets the end of the range.
        DatePickerDialog datePickerDialog = new DatePickerDialog(this,
                (picker, selectedYear, selectedMonth, selectedDay) -> onToDateSet(selectedYear, selectedMonth, selectedDay),
                year, month, day);
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

    private void onToDateSet(int year, int month, int dayOfMonth) {
        // Zero-pad single-digit days
        String day = String.valueOf(dayOfMonth).length() == 1 ? "0" + dayOfMonth : String.valueOf(dayOfMonth);
        toDate = MONTHS.get(month) + "/" + day + "/" + year;
        binding.toDateText.setText(toDate);
        // Checks the current start date against the new end date before refetching.
        getDateDifference(fromDate, toDate);
    }

    private final void getSchemeList() {
        // Online, schemes are fetched from the server; offline, they are read from the local
        // database, and both paths end in the getSchemeList observer.
        if (isNetworkConnected(this)) {
            showLoader(this);
            // The user code is read from preferences, and an empty string is sent when it is not
            // stored.
            schemeViewModel.getSchemesList(String.valueOf(AppPreferences.INSTANCE.getString("user_code", "")))
                    .observe(this, model -> onSchemesResponse((DataModel.SchemeResponseModel) model));
            return;
        }
        schemeViewModel.getSchemeListFromDB();
    }

    private void onSchemesResponse(DataModel.SchemeResponseModel model) {
        stopLoader();
        if (model != null) {
            if ("000".equals(model.getResponseCode())) {
                // Only a success code with at least one scheme is written to the database; an
                // empty success changes nothing.
                if (model.getResponseData().size() > 0) {
                    schemeViewModel.insertSchemeList(model.getResponseData(), "");
                }
            } else {
                LinearLayout root = binding.getRoot();
                showSnackBar(root, model.getResponseMessage());
            }
        } else {
            LinearLayout root = binding.getRoot();
            String string = getString(R.string.error_api);
            showSnackBar(root, string);
        }
    }

    private final void setSchemeAdapter() {
        // The adapter is rebuilt on each tap so that it reflects the most recently loaded scheme
        // list.
        SchemeAutoTextAdapter adapter = new SchemeAutoTextAdapter(this, R.layout.layout_scheme_auto_text_view, schemeList);
        binding.schemeAutoText.setAdapter(adapter);
        binding.schemeAutoText.showDropDown();
    }

    @SuppressLint("SetTextI18n")
    private final void getTransactionHistory(String startDate, String endDate, String schemeCode) {
        // Without a network the error is shown and the list and totals on screen are left as they
        // were.
        if (isNetworkConnected(this)) {
            showLoader(this);
            // The first argument is always empty; the mobile number comes from preferences and is
            // empty if missing.
            viewModel.getTransactionHistory("", String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")),
                    schemeCode, startDate, endDate).observe(this, model -> onTransactionHistoryResponse(model));
            return;
        }
        LinearLayout root = binding.getRoot();
        String string = getString(R.string.error_internet_connection);
        showSnackBar(root, string);
    }

    private void onTransactionHistoryResponse(DataModel.TransactionHistoryResponseModel model) {
        stopLoader();
        if (model != null) {
            if ("000".equals(model.getResponseCode())) {
                // A success with no rows clears the list and shows the server message, so the list
                // empties and both totals become 0.00.
                if (model.getResponseData().size() > 0) {
                    list = model.getResponseData();
                } else {
                    list.clear();
                    LinearLayout root = binding.getRoot();
                    showSnackBar(root, model.getResponseMessage());
                }
                // The adapter and RecyclerView setup are recreated on every successful response
                // instead of updating the existing adapter.
                transactionAdapter = new TransactionHistoryAdapter(this, list);
                LinearLayoutManager manager = new LinearLayoutManager(this);
                binding.recyclerView.setLayoutManager(manager);
                binding.recyclerView.setHasFixedSize(true);
                binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                binding.recyclerView.setAdapter(transactionAdapter);
                // Sum accumulated and redeemed points separately
                BigDecimal accumulatedPoints = BigDecimal.ZERO;
                BigDecimal redeemedPoints = BigDecimal.ZERO;
                for (DataModel.TransactionHistoryModel transaction : list) {
                    // Only the types ACC and RED are counted; transactions of any other type
                    // appear in the list but not in either total.
                    if ("ACC".equals(transaction.getSType())) {
                        accumulatedPoints = accumulatedPoints.add(BigDecimal.valueOf((double) transaction.getDPoints()));
                    }
                    if ("RED".equals(transaction.getSType())) {
                        redeemedPoints = redeemedPoints.add(BigDecimal.valueOf((double) transaction.getDPoints()));
                    }
                }
                // Rounding mode 2 is ROUND_CEILING, so the total is rounded up to two decimals,
                // for example 12.341 shows as 12.35.
                binding.totalAccumulatePoints.setText(accumulatedPoints.setScale(2, 2).toString());
                binding.totalRedeemPoints.setText(redeemedPoints.setScale(2, 2).toString());
            } else {
                LinearLayout root = binding.getRoot();
                showSnackBar(root, model.getResponseMessage());
            }
        } else {
            LinearLayout root = binding.getRoot();
            String string = getString(R.string.error_api);
            showSnackBar(root, string);
        }
    }

    @SuppressLint("SimpleDateFormat")
    private final void getDateDifference(String startDate, String endDate) {
        try {
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy");
            Date date_startDate = sdf.parse(startDate);
            Date date_endDate = sdf.parse(endDate);
            // The millisecond difference is converted to whole days by integer division, which
            // drops any fraction; equal dates give 0 and are accepted.
            long difference = (date_endDate.getTime() - date_startDate.getTime()) / 1000;
            long dayCount = difference / 60 / 60 / 24;
            // History can be viewed for at most 180 days, and the range must not be reversed
            if (dayCount > 180) {
                LinearLayout root = binding.getRoot();
                String string = getString(R.string.you_can_view_history);
                showSnackBar(root, string);
            } else if (dayCount < 0) {
                LinearLayout root2 = binding.getRoot();
                String string2 = getString(R.string.to_date_start_date);
                showSnackBar(root2, string2);
            } else {
                getTransactionHistory(startDate, endDate, this.schemeCode);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
