/*
 * Shows the user's bank accounts in a list, fetching them from the view model and offering a way
 * to add another account. onCreate sets up the binding, the view model, the toolbar and the add
 * button. onResume then either redraws the existing adapter or, while the list is empty, calls
 * getBankDetails, whose LiveData result reaches handleBankDetailsResponse. That handler keeps only
 * Approved or Pending accounts in bankList, builds the adapter and sets the add button's
 * visibility from the list size. The on_back_home extra decides whether back and Up open the home
 * screen or just finish.
 */
package com.beldevio.android.appexe.apphavells.app.ui.bankdetails;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityBankDetailsBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.bankdetails.adapter.BankListAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.bankdetails.viewmodel.BankViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import java.util.ArrayList;
import java.util.Iterator;


import app.util.NetworkUtils;
import observers.HelpDetailsObserver;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import kotlin.text.StringsKt;

public final class BankDetailsActivity extends BaseActivity {

    /**
     * Set once in onCreate. Later accesses in the response handler check it for null, and on null
     * they call NetworkUtils.throwUninitialized followed by throw null.
     */
    private ActivityBankDetailsBinding binding;
    /**
     * Read from the on_back_home intent extra and defaults to false. When true, both back and Up
     * open HomeActivity instead of simply returning.
     */
    private boolean onBackHome;
    /**
     * Holds the accounts the adapter shows. The adapter is given this same list object, so
     * notifyDataSetChanged in onResume redraws whatever has been added here. It is only appended
     * to and never cleared.
     */
    private ArrayList<DataModel.BankDetailsModel> bankList = new ArrayList<>();
    private BankViewModel viewModel;
    /**
     * Created in handleBankDetailsResponse in the same branch that fills bankList. So it is
     * non-null whenever bankList has entries, which onResume relies on before calling
     * notifyDataSetChanged.
     */
    private BankListAdapter bankAdapter;

    @Override
    public void onBackPressed() {
        // With on_back_home set, back replaces this screen with HomeActivity. Otherwise the
        // default back behaviour applies.
        if (onBackHome) {
            // Start the home screen as a fresh task, clearing the back stack
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(268468224);
            startActivity(intent);
            finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Binding must be assigned before any handler runs, since getBankDetails and the response
        // handler read this.binding.
        ActivityBankDetailsBinding activityBankDetailsBinding = ActivityBankDetailsBinding.inflate(getLayoutInflater());
        NetworkUtils.checkNotNullValue("inflate(layoutInflater)", activityBankDetailsBinding);
        this.binding = activityBankDetailsBinding;
        setContentView(activityBankDetailsBinding.getRoot());
        // Read here so that any later back or Up press can check it.
        onBackHome = getIntent().getBooleanExtra("on_back_home", false);
        Application application = getApplication();
        NetworkUtils.checkNotNullValue("application", application);
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        // ViewModelProvider returns the same BankViewModel for this activity across configuration
        // changes, building it through ViewModelFactory with the application.
        viewModel = (BankViewModel) new ViewModelProvider(this, viewModelFactory).get(BankViewModel.class);
        // The toolbar is found by id in the layout set just above, so setContentView has to run
        // first.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        NetworkUtils.checkNotNullValue("findViewById(R.id.toolbar)", toolbar);
        setSupportActionBar(toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Bank Details");
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // Kind 1 makes ClickDispatcher call onAddBankClick with this activity, which opens
        // AddBankDetailsActivity.
        binding.addNewbankBtn.setOnClickListener(new ClickDispatcher(this, 1));
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        NetworkUtils.checkNotNullParameter("item", item);
        // Only the toolbar Up button (android.R.id.home) is handled here; every other item goes to
        // the superclass.
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        // Up mirrors onBackPressed. With on_back_home it starts HomeActivity with the same flags
        // before finishing; otherwise it only finishes.
        if (onBackHome) {
            Intent intent = new Intent(this, HomeActivity.class);
            intent.setFlags(268468224);
            startActivity(intent);
            finish();
        } else {
            finish();
        }
        return true;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onResume() {
        super.onResume();
        // A fetch happens only while the list is empty; otherwise the existing adapter is just
        // redrawn. Example: with two accounts loaded, coming back to this screen calls
        // notifyDataSetChanged and makes no request.
        if (bankList.size() > 0) {
            bankAdapter.notifyDataSetChanged();
        } else {
            getBankDetails();
        }
    }

    /**
     * Requests the accounts when a network is available, or else shows the internet error
     * snackbar.
     */
    private void getBankDetails() {
        if (isNetworkConnected(this)) {
            // The loader shown here is stopped by handleBankDetailsResponse when a result arrives.
            showLoader(this);
            String email = AppPreferences.INSTANCE.getString("user_code", "");
            if (email != null) {
                // The LiveData is observed with this activity as lifecycle owner, so values are
                // delivered only while it is started. The observer is given kind 1 and this
                // activity.
                viewModel.getBankDetails(email).observe(this, new HelpDetailsObserver(1, this));
                return;
            }
            return;
        }
        // On the offline path no request is made and no loader is shown. If the binding is null,
        // the error is skipped silently.
        ActivityBankDetailsBinding binding2 = binding;
        if (binding2 != null) {
            LinearLayout linearLayout = binding2.getRoot();
            NetworkUtils.checkNotNullValue("binding.root", linearLayout);
            String string = getString(R.string.error_internet_connection);
            NetworkUtils.checkNotNullValue("getString(R.string.error_internet_connection)", string);
            showSnackBar(linearLayout, string);
        }
    }

    /**
     * Static entry called by ClickDispatcher for kind 1. The view argument is passed along and
     * ignored.
     */
    public static void onAddBankClick(BankDetailsActivity bankDetailsActivity, View view) {
        openAddBankDetails(bankDetailsActivity, view);
    }

    /**
     * Public entry point for a loaded response; it forwards to handleBankDetailsResponse.
     */
    public static void onBankDetailsLoaded(BankDetailsActivity bankDetailsActivity, DataModel.GetBankDetailsListResponse getBankDetailsListResponse) {
        handleBankDetailsResponse(bankDetailsActivity, getBankDetailsListResponse);
    }

    /**
     * Stops the loader first, then takes one of four outcomes. A null response shows the generic
     * API error, and a code other than "000" shows the server's message. A "000" code with no data
     * shows the add button, while "000" with data is filtered into bankList and the adapter is
     * attached.
     */
    private static final void handleBankDetailsResponse(BankDetailsActivity bankDetailsActivity, DataModel.GetBankDetailsListResponse getBankDetailsListResponse) {
        NetworkUtils.checkNotNullParameter("this$0", bankDetailsActivity);
        bankDetailsActivity.stopLoader();
        if (getBankDetailsListResponse != null) {
            if (NetworkUtils.areEqual(getBankDetailsListResponse.getResponseCode(), "000")) {
                ArrayList<DataModel.BankDetailsModel> responseData = getBankDetailsListResponse.getResponseData();
                // A null responseData counts as zero entries, so it falls to the no-data branch
                // further down.
                Integer valueOf = responseData != null ? Integer.valueOf(responseData.size()) : Integer.valueOf(0);
                NetworkUtils.checkNotNull(valueOf);
                if (valueOf.intValue() > 0) {
                    // Only approved or pending accounts are listed
                    Iterator<DataModel.BankDetailsModel> it = getBankDetailsListResponse.getResponseData().iterator();
                    while (true) {
                        if (!it.hasNext()) {
                            break;
                        }
                        DataModel.BankDetailsModel accData = it.next();
                        // The third argument true makes the comparison ignore case, so "approved"
                        // or "PENDING" also match. Any other status, including null, is dropped.
                        if (StringsKt.equals(accData.getSAccountStatus(), "Approved", true) || StringsKt.equals(accData.getSAccountStatus(), "Pending", true)) {
                            bankDetailsActivity.bankList.add(accData);
                        }
                    }
                    ArrayList<DataModel.BankDetailsModel> arrayList = bankDetailsActivity.bankList;
                    FragmentManager supportFragmentManager = bankDetailsActivity.getSupportFragmentManager();
                    NetworkUtils.checkNotNullValue("supportFragmentManager", supportFragmentManager);
                    // The new adapter wraps the same bankList object and the activity's fragment
                    // manager.
                    bankDetailsActivity.bankAdapter = new BankListAdapter(bankDetailsActivity, arrayList, supportFragmentManager);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(bankDetailsActivity);
                    ActivityBankDetailsBinding activityBankDetailsBinding = bankDetailsActivity.binding;
                    if (activityBankDetailsBinding != null) {
                        activityBankDetailsBinding.bankAccountRecyclerView.setLayoutManager(linearLayoutManager);
                        ActivityBankDetailsBinding activityBankDetailsBinding2 = bankDetailsActivity.binding;
                        if (activityBankDetailsBinding2 != null) {
                            // Tells the RecyclerView that adapter changes do not change its own
                            // size.
                            activityBankDetailsBinding2.bankAccountRecyclerView.setHasFixedSize(true);
                            ActivityBankDetailsBinding activityBankDetailsBinding3 = bankDetailsActivity.binding;
                            if (activityBankDetailsBinding3 != null) {
                                activityBankDetailsBinding3.bankAccountRecyclerView.setItemAnimator(new DefaultItemAnimator());
                                ActivityBankDetailsBinding activityBankDetailsBinding4 = bankDetailsActivity.binding;
                                if (activityBankDetailsBinding4 != null) {
                                    RecyclerView recyclerView = activityBankDetailsBinding4.bankAccountRecyclerView;
                                    BankListAdapter adapter = bankDetailsActivity.bankAdapter;
                                    if (adapter != null) {
                                        recyclerView.setAdapter(adapter);
                                        // Add button visibility follows the filtered list, not the
                                        // raw response. Example: three accounts that are neither
                                        // Approved nor Pending leave bankList empty, so visibility
                                        // is set to 0, as in the no-data case. A single Approved
                                        // account sets it to 8.
                                        if (bankDetailsActivity.bankList.size() > 0) {
                                            ActivityBankDetailsBinding activityBankDetailsBinding5 = bankDetailsActivity.binding;
                                            if (activityBankDetailsBinding5 != null) {
                                                activityBankDetailsBinding5.addNewbankBtn.setVisibility(8);
                                                return;
                                            } else {
                                                NetworkUtils.throwUninitialized("binding");
                                                throw null;
                                            }
                                        }
                                        ActivityBankDetailsBinding activityBankDetailsBinding6 = bankDetailsActivity.binding;
                                        if (activityBankDetailsBinding6 != null) {
                                            activityBankDetailsBinding6.addNewbankBtn.setVisibility(0);
                                            return;
                                        } else {
                                            NetworkUtils.throwUninitialized("binding");
                                            throw null;
                                        }
                                    }
                                    NetworkUtils.throwUninitialized("bankAdapter");
                                    throw null;
                                }
                                NetworkUtils.throwUninitialized("binding");
                                throw null;
                            }
                            NetworkUtils.throwUninitialized("binding");
                            throw null;
                        }
                        NetworkUtils.throwUninitialized("binding");
                        throw null;
                    }
                    NetworkUtils.throwUninitialized("binding");
                    throw null;
                }
                // A "000" code with no entries sets visibility to 0, the same as the
                // filtered-empty case.
                ActivityBankDetailsBinding activityBankDetailsBinding7 = bankDetailsActivity.binding;
                if (activityBankDetailsBinding7 != null) {
                    activityBankDetailsBinding7.addNewbankBtn.setVisibility(0);
                    return;
                } else {
                    NetworkUtils.throwUninitialized("binding");
                    throw null;
                }
            }
            // For a non-"000" code, the response's own message is shown on the root layout.
            ActivityBankDetailsBinding activityBankDetailsBinding8 = bankDetailsActivity.binding;
            if (activityBankDetailsBinding8 != null) {
                LinearLayout linearLayout2 = activityBankDetailsBinding8.getRoot();
                NetworkUtils.checkNotNullValue("binding.root", linearLayout2);
                bankDetailsActivity.showSnackBar(linearLayout2, getBankDetailsListResponse.getResponseMessage());
                return;
            }
            NetworkUtils.throwUninitialized("binding");
            throw null;
        }
        // A null response shows the generic R.string.error_api message.
        ActivityBankDetailsBinding activityBankDetailsBinding9 = bankDetailsActivity.binding;
        if (activityBankDetailsBinding9 != null) {
            LinearLayout linearLayout3 = activityBankDetailsBinding9.getRoot();
            NetworkUtils.checkNotNullValue("binding.root", linearLayout3);
            String string = bankDetailsActivity.getString(R.string.error_api);
            NetworkUtils.checkNotNullValue("getString(R.string.error_api)", string);
            bankDetailsActivity.showSnackBar(linearLayout3, string);
            return;
        }
        NetworkUtils.throwUninitialized("binding");
        throw null;
    }

    /**
     * Opens AddBankDetailsActivity without extras or a result request; the view is ignored.
     */
    private static final void openAddBankDetails(BankDetailsActivity bankDetailsActivity, View view) {
        NetworkUtils.checkNotNullParameter("this$0", bankDetailsActivity);
        bankDetailsActivity.startActivity(new Intent(bankDetailsActivity, AddBankDetailsActivity.class));
    }
}
