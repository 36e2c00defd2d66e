/*
 * Runs the Sampark points dashboard, showing per-scheme balances, their total and the current
 * month's accumulation, sales and redemption points, with buttons leading to the accumulate,
 * redeem, summary and bank screens. onCreate inflates the binding, gets both view models from one
 * factory, and shows only the options named in HomeActivity's shared menu list. Scheme data is
 * fetched from the server when online, or through getSchemeListFromDB when offline, and an
 * observer on the view model's scheme list redraws the rows. Accumulate runs a server status
 * check, then a camera permission check, before opening SelectSchemeActivity. onResume reloads
 * dashboard data once for each time the shared IS_ACCUMULATED flag is set.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.Glide;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivitySamparkDashboardBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.app.ui.bankdetails.BankDetailsActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.home.HomeFragment;
import com.beldevio.android.appexe.apphavells.main.ui.profile.MyProfileFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel.AccumulateViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.SelectSchemeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;
import com.beldevio.android.appexe.apphavells.p1.utils.Constants;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Objects;

/**
 * binding is assigned in onCreate before any listener, observer or helper reads it, so none of the
 * private methods may run before onCreate.
 */
public final class SamparkDashboardActivity extends BaseActivity {
    private AccumulateViewModel viewModel;
    private SelectSchemeViewModel schemeViewModel;
    private ActivitySamparkDashboardBinding binding;
    /**
     * Registered as a field initializer so the launcher exists before the activity starts, as the
     * Activity Result API requires. Only a granted result opens scheme selection in "Accumulate"
     * mode, and a denial does nothing.
     */
    private final ActivityResultLauncher<String> requestCameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
        if (isGranted) {
            // Permission is granted, proceed with camera operation
            Intent intent = new Intent(this, SelectSchemeActivity.class);
            intent.putExtra("isFrom", "Accumulate");
            startActivity(intent);
        }
    });

    @SuppressLint({"SetTextI18n", "InflateParams"})
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated and set as content first, because every later step in
        // onCreate writes to its views.
        binding = ActivitySamparkDashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both view models come from the same factory with this activity as owner, so they are
        // scoped to this activity and share the Application passed in.
        ViewModelFactory viewModelFactory = new ViewModelFactory(getApplication());
        viewModel = new ViewModelProvider(this, viewModelFactory).get(AccumulateViewModel.class);
        schemeViewModel = new ViewModelProvider(this, viewModelFactory).get(SelectSchemeViewModel.class);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setTitle("Sampark");
        }
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);

        }

        // The label gets yesterday's date in dd-MM-yyyy form appended after a space.
        binding.figureuptoText.setText(getString(R.string.figure_upto_dashboard_text) + " " + new CommonUtility().getYesterdayDate("dd-MM-yyyy"));
        // Options are set up before data loads, and updateDataViews also starts the scheme fetch
        // whose results reach the observer registered next.
        setDashboardOptions();
        updateDataViews();

        // Each non-empty emission clears the container before adding rows, so repeated emissions
        // do not stack duplicates. A null or empty list leaves the previous rows and total as they
        // were. The total is summed as a double and every figure is rounded up with CEILING to two
        // places, e.g. balances 1.5 and 2.25 show "1.50" and "2.25" with total "3.75", while
        // 12.341 shows "12.35".
        schemeViewModel.getSchemeList().observe(SamparkDashboardActivity.this, schemes -> {
            if (schemes != null && !schemes.isEmpty()) {
                binding.schemeLayout.removeAllViews();
                double totalSchemeBalance = 0d;
                for (Scheme scheme : schemes) {
                    totalSchemeBalance = totalSchemeBalance + scheme.getBalance();
                    // The row is inflated without a parent, so its root layout parameters are only
                    // resolved when addView attaches it.
                    View view = getLayoutInflater().inflate(R.layout.dashboard_scheme_layout, null);
                    final TextView schemeName = view.findViewById(R.id.schemeNameText);
                    final TextView schemeBalance = view.findViewById(R.id.schemeBalance);
                    schemeName.setText(scheme.getSchemePromName());
                    schemeBalance.setText(BigDecimal.valueOf(scheme.getBalance()).setScale(2, RoundingMode.CEILING).toString());
                    binding.schemeLayout.addView(view);
                }
                binding.totalBalance.setText(BigDecimal.valueOf(totalSchemeBalance).setScale(2, RoundingMode.CEILING).toString());
            }
        });
        // The tap is logged first, then the server decides whether accumulation may proceed.
        binding.accumulate.setOnClickListener(view -> {
            new CommonUtility().firebaseLogEvent("Accumulate");
            checkAccumulationStatus();
        });
        binding.redeemLayout.setOnClickListener(v -> {
            // While the profile-not-e-verified flag is set, redeem is blocked by a dialog. Only
            // user_type "UTC0002" with a user_sub_type other than "UTC0076" gets the dialog that
            // can lead to profile editing, and a missing preference reads as "" and so gets the
            // other dialog.
            if (Constants.Companion.getProfileNotEverify()) {
                if (Objects.equals(AppPreferences.INSTANCE.getString("user_type", ""), "UTC0002") && !Objects.equals(AppPreferences.INSTANCE.getString("user_sub_type", ""), "UTC0076")) {
                    showEProfileAlertDialog();
                } else {
                    showEProfileAlertDialogForNonRetailer();
                }

            } else {
                Intent intent = new Intent(this, SelectSchemeActivity.class);
                intent.putExtra("isFrom", "Redeem");
                startActivity(intent);
                new CommonUtility().firebaseLogEvent("Redeem");
            }
        });

        // The accumulation, redemption and sales summaries share one activity, and the "type"
        // extra selects which summary it shows.
        binding.accumulationSummaryText.setOnClickListener(v -> {
            Intent intent = new Intent(this, AccumulationCalenderActivity.class);
            intent.putExtra("type", "Accumulation");
            startActivity(intent);
            new CommonUtility().firebaseLogEvent("AccumulationSummary");
        });
        binding.redeemptionSummaryText.setOnClickListener(v -> {
            Intent intent = new Intent(this, AccumulationCalenderActivity.class);
            intent.putExtra("type", "Redemption");
            startActivity(intent);
            new CommonUtility().firebaseLogEvent("RedemptionSummary");

        });
        binding.samparkSalesSummaryText.setOnClickListener(v -> {
            Intent intent = new Intent(this, AccumulationCalenderActivity.class);
            intent.putExtra("type", "Sampark Sales");
            startActivity(intent);
            new CommonUtility().firebaseLogEvent("SamparkSales");
        });
        // Distributor billing uses its own activity and passes no extra.
        binding.distributorSummaryText.setOnClickListener(v -> {
            Intent intent = new Intent(this, DistributionBillingActivity.class);
            startActivity(intent);
            new CommonUtility().firebaseLogEvent("DistributionBillingSummary");
        });
        binding.bankDetails.setOnClickListener(v -> {
            Intent intent = new Intent(this, BankDetailsActivity.class);
            startActivity(intent);
            new CommonUtility().firebaseLogEvent("BankDetails");
        });


    }

    /**
     * Each menu item whose code matches reveals its button and sets its label and image. A button
     * whose code is absent keeps the visibility the layout gives it, and if a code appears twice
     * the later item's name and image win.
     */
    private void setDashboardOptions() {
        for (DataModel.DrawerMenuItemModel item : HomeActivity.Companion.getMenuList()) {
            if (Objects.equals(item.getCode(), "Accumulate")) {
                binding.accumulate.setVisibility(View.VISIBLE);
                binding.accumulateText.setText(item.getName());
                Glide.with(SamparkDashboardActivity.this).load(item.getMobileImage()).into(binding.accumulateImage);
            }
            if (Objects.equals(item.getCode(), "Redeem")) {
                binding.redeemLayout.setVisibility(View.VISIBLE);
                binding.redeemText.setText(item.getName());
                Glide.with(SamparkDashboardActivity.this).load(item.getMobileImage()).into(binding.redeemImage);
            }
            if (Objects.equals(item.getCode(), "BankDetails")) {
                binding.bankDetails.setVisibility(View.VISIBLE);
                binding.bankText.setText(item.getName());
                Glide.with(SamparkDashboardActivity.this).load(item.getMobileImage()).into(binding.bankImage);
            }

        }
    }

    /**
     * One-button alert whose submit only dismisses it.
     */
    private void showEProfileAlertDialogForNonRetailer() {
        final MyDialog dialog = new MyDialog(false);
        dialog.setTitle("Sampark Alert!");
        dialog.setTitleHint(getString(R.string.profile_not_everify_text_for_non_retailer));
        dialog.openAlertDialog(getSupportFragmentManager(), HomeFragment.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                dialog.dismiss();
            }
        });

    }

    /**
     * Submit sets the profile-edit flag and the home_index and sub_index preferences before
     * starting HomeActivity. The clear-task flags make HomeActivity the new task root, and finish
     * removes this screen. Cancel only dismisses the dialog.
     */
    private void showEProfileAlertDialog() {
        final MyDialog dialog = new MyDialog(false);
        dialog.setTitle("Sampark Alert!");
        dialog.setTitleHint(getString(R.string.to_do_reddem_please_everify_profile));
        dialog.openAlertDialog2(getSupportFragmentManager(), SamparkDashboardActivity.class.getName(), new MyDialog.AlertDialogCallback1() {
            @Override
            public void onSubmitClick() {
                dialog.dismiss();
                MyProfileFragment.Companion.setProfileEdit(true);
                AppPreferences.INSTANCE.putInt("home_index", 2);
                AppPreferences.INSTANCE.putInt("sub_index", 0);
                startActivity(new Intent(SamparkDashboardActivity.this, HomeActivity.class).putExtra("isProfileEdit", true).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            }

            @Override
            public void OnCancelClick() {
                dialog.dismiss();
            }
        });

    }

    @SuppressLint("SetTextI18n")
    private void updateDataViews() {
        getSchemesList();
        // All three point totals are queried for the current month in yyyy-MM form. A null value
        // leaves the old text, and shown values round up to two places with CEILING.
        viewModel.getAccumulationPoints(new CommonUtility().getCurrentDate("yyyy-MM")).observe(SamparkDashboardActivity.this, accumulatePoints -> {
            if (accumulatePoints != null) {
                binding.accumulationPoints.setText(BigDecimal.valueOf(accumulatePoints).setScale(2, RoundingMode.CEILING).toString());
            }
        });
        viewModel.getSalesPoints(new CommonUtility().getCurrentDate("yyyy-MM")).observe(SamparkDashboardActivity.this, samparkSalesPoints -> {
            if (samparkSalesPoints != null) {
                binding.samparkSalesPoints.setText(BigDecimal.valueOf(samparkSalesPoints).setScale(2, RoundingMode.CEILING).toString());
            }
        });
        viewModel.getRedeemptionPoints(new CommonUtility().getCurrentDate("yyyy-MM")).observe(SamparkDashboardActivity.this, redeemptionPoints -> {
            if (redeemptionPoints != null) {
                binding.redeemptionPoints.setText(BigDecimal.valueOf(redeemptionPoints).setScale(2, RoundingMode.CEILING).toString());
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // The toolbar up arrow closes this screen instead of navigating to a parent.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getSchemesList() {
        // Online, the loader is stopped on every emission before the result is read. A response
        // code of "000" with a non-empty list hands the schemes to insertSchemeList, and an empty
        // list stores nothing. Any other code shows the server's message, and a null response
        // shows the generic API error.
        if (isNetworkConnected(this)) {
            showLoader(this);
            schemeViewModel.getSchemesList(String.valueOf(AppPreferences.INSTANCE.getString("user_code", ""))).observe(SamparkDashboardActivity.this, schemeResponseModel -> {
                stopLoader();
                if (null != schemeResponseModel) {
                    if (Objects.equals(schemeResponseModel.getResponseCode(), "000")) {
                        if (schemeResponseModel.getResponseData().size() > 0) {
                            schemeViewModel.insertSchemeList(schemeResponseModel.getResponseData(), "");
                        }
                    } else {
                        showSnackBar(binding.getRoot(), schemeResponseModel.getResponseMessage());
                    }
                } else {
                    showSnackBar(binding.getRoot(), getString(R.string.error_api));
                }
            });
        } else {
            // Offline, no loader is shown and no error is reported.
            schemeViewModel.getSchemeListFromDB();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the reload, so one setting triggers a single refresh even if
        // the screen resumes again.
        if (Constants.Companion.getIS_ACCUMULATED()) {
            Constants.Companion.setIS_ACCUMULATED(false);
            getSamparkDashBoardData();
        }
    }

    /**
     * Dashboard data is requested with the stored mobile number and last sync date. The reload
     * only goes ahead when the stored sync_date differs from today's yyyy/MM/dd date, so a second
     * successful call on the same day changes nothing.
     */
    private void getSamparkDashBoardData() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            schemeViewModel.getDashboardData(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")), String.valueOf(AppPreferences.INSTANCE.getString("sync_date", ""))).observe(SamparkDashboardActivity.this, dashboardResponseModel -> {
                stopLoader();
                if (null != dashboardResponseModel) {
                    if (Objects.equals(dashboardResponseModel.getResponseCode(), "000")) {
                        String syncDate = new CommonUtility().getCurrentDate("yyyy/MM/dd");
                        // With records, the new sync date and timestamp are stored, the records
                        // are inserted, and the point views are rebuilt. Without records, only the
                        // sync date and timestamp are stored and the views rebuilt.
                        if (dashboardResponseModel.getResponseData().getListaccredtempdata().size() > 0) {
                            // Because the date is written before the insert, an exception thrown
                            // while inserting is only printed, and today's date stays recorded.
                            if (!Objects.equals(String.valueOf(AppPreferences.INSTANCE.getString("sync_date", "")), syncDate)) {
                                try {
                                    AppPreferences.INSTANCE.putString("sync_date", syncDate);
                                    AppPreferences.INSTANCE.putString("sync_date_time", new CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss"));
                                    schemeViewModel.insertDashboardDataToDB(dashboardResponseModel.getResponseData().getListaccredtempdata());
                                    updateDataViews();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            if (!Objects.equals(String.valueOf(AppPreferences.INSTANCE.getString("sync_date", "")), syncDate)) {
                                try {
                                    AppPreferences.INSTANCE.putString("sync_date", syncDate);
                                    AppPreferences.INSTANCE.putString("sync_date_time", new CommonUtility().getCurrentDate("dd-MM-yyyy HH:mm:ss"));
                                    updateDataViews();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    } else {
                        showSnackBar(binding.getRoot(), dashboardResponseModel.getResponseMessage());
                    }
                } else {
                    showSnackBar(binding.getRoot(), getString(R.string.error_api));
                }
            });
        } else {
            // Unlike the scheme fetch, this refresh has no offline fallback and only reports the
            // lost connection.
            showSnackBar(binding.getRoot(), getString(R.string.error_internet_connection));
        }
    }

    private void checkAccumulationStatus() {
        if (isNetworkConnected(this)) {
            showLoader(this);
            // Only response code "000" with response data equal to 1 moves on to the camera check,
            // and any other value shows the server's message.
            viewModel.getCheckAccumulationStatus(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", ""))).observe(SamparkDashboardActivity.this, checkAccumulationStatusResponseModel -> {
                stopLoader();
                if (checkAccumulationStatusResponseModel != null) {
                    if (Objects.equals(checkAccumulationStatusResponseModel.getResponseCode(), "000")) {
                        if (checkAccumulationStatusResponseModel.getResponseData() == 1) {
                            checkCameraPermission();
                        } else {
                            showSnackBar(binding.getRoot(), checkAccumulationStatusResponseModel.getResponseMessage());
                        }
                    } else {
                        showSnackBar(binding.getRoot(), checkAccumulationStatusResponseModel.getResponseMessage());
                    }
                } else {
                    showSnackBar(binding.getRoot(), getString(R.string.error_api));
                }
            });
        } else {
            showSnackBar(binding.getRoot(), getString(R.string.error_internet_connection));
        }
    }

    private void checkCameraPermission() {
        // When permission is already granted, scheme selection opens directly in "Accumulate"
        // mode. Otherwise the request goes through the launcher, whose callback opens the same
        // screen only on a grant.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            // Permission is granted
            Intent intent = new Intent(this, SelectSchemeActivity.class);
            intent.putExtra("isFrom", "Accumulate");
            startActivity(intent);
        } else {
            // Permission not granted, request it
            if (shouldShowRequestPermissionRationale(Manifest.permission.CAMERA)) {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            } else {
                requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA);
            }
        }
    }
}
