/*
 * Shows a scheme's division-wise results. onCreate inflates the binding, gets a SchemeViewModel
 * through ViewModelFactory, titles the toolbar with the ruleName extra, and calls getSchemeResult.
 * When the network is up, that method shows the loader and observes the view model's result for
 * the stored mobile number. Each emitted model passes through onSchemeResult to
 * handleSchemeResult, which stops the loader and either fills the bonus fields and slab list or
 * shows a snackbar. When offline, only an error snackbar appears and no request is made.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityDivisionWiseDetailsBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter.DivisionWiseDetailsAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.viewmodel.SchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import androidx.lifecycle.ViewModelProvider;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class DivisionWiseDetailsActivity extends BaseActivity {
    private SchemeViewModel viewModel;
    private ActivityDivisionWiseDetailsBinding binding;

    /**
     * Public static entry used by the observer lambda; it only delegates to the private handler.
     */
    public static void onSchemeResult(DivisionWiseDetailsActivity activity, DataModel.SchemeResultResponseModel model) {
        handleSchemeResult(activity, model);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityDivisionWiseDetailsBinding binding = ActivityDivisionWiseDetailsBinding.inflate(this.getLayoutInflater());
        this.binding = binding;
        this.setContentView(binding.getRoot());
        Application application = this.getApplication();
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        // The provider ties the view model to this activity, so it is reused across configuration
        // changes instead of being rebuilt.
        this.viewModel = (SchemeViewModel) (new ViewModelProvider(this, viewModelFactory)).get(SchemeViewModel.class);
        // A missing extra leaves the title null.
        String ruleName = this.getIntent().getStringExtra("ruleName");
        Toolbar toolbar = (Toolbar) this.findViewById(R.id.toolbar);
        this.setSupportActionBar(toolbar);
        ActionBar supportActionBar = this.getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle(ruleName);
        }

        if ((supportActionBar = this.getSupportActionBar()) != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        this.getSchemeResult();
    }

    private final void getSchemeResult() {
        if (this.isNetworkConnected(this)) {
            this.showLoader(this);
            // With no stored number the empty string is passed on as is.
            String mobileNo = AppPreferences.INSTANCE.getString("mobile_no", "");
            Observer resultObserver = model -> onSchemeResult(this, (DataModel.SchemeResultResponseModel) model);
            // The observer follows this activity's lifecycle, and every emission, including later
            // ones, rebinds the whole screen.
            this.viewModel.getSchemeResult(mobileNo).observe(this, resultObserver);
        } else {
            LinearLayout root = this.binding.getRoot();
            String errorApi = this.getString(R.string.error_api);
            this.showSnackBar(root, errorApi);
        }
    }

    private static final void handleSchemeResult(DivisionWiseDetailsActivity activity,
            DataModel.SchemeResultResponseModel model) {
        // The loader is stopped first so that every branch below, including a null model, ends
        // with it hidden.
        activity.stopLoader();
        if (model != null) {
            // Only response code "000" leads to the details; any other code shows the server's
            // response message.
            if ("000".equals(model.getResponseCode())) {
                // An empty slab list shows the response message instead, and the bonus fields are
                // then left untouched as well.
                if (model.getResponseData().getClsChildGiftSlab().size() > 0) {
                    // Each bonus row is made visible only for a value above zero; with 0 it keeps
                    // the visibility the layout gives it.
                    if (model.getResponseData().getConfirmationBonus() > 0L) {
                        activity.binding.enrollmentBonusLayout.setVisibility(0);
                        activity.binding.enrollmentBonusText.setText(String.valueOf(model.getResponseData()
                                .getConfirmationBonus()));
                    }
                    if (model.getResponseData().getNewRetailerBonus() > 0L) {
                        activity.binding.accumulationBonusLayout.setVisibility(0);
                        activity.binding.accumulationBonusText.setText(String.valueOf(model.getResponseData()
                                .getNewRetailerBonus()));
                    }
                    // The slab list from the response is handed straight to the adapter, in a
                    // vertical linear list with a fixed size and default item animations.
                    DivisionWiseDetailsAdapter adapter = new DivisionWiseDetailsAdapter(activity,
                            model.getResponseData().getClsChildGiftSlab());
                    LinearLayoutManager manager = new LinearLayoutManager(activity);
                    activity.binding.recyclerView.setLayoutManager(manager);
                    activity.binding.recyclerView.setHasFixedSize(true);
                    activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    activity.binding.recyclerView.setAdapter(adapter);
                } else {
                    LinearLayout root = activity.binding.getRoot();
                    activity.showSnackBar(root, model.getResponseMessage());
                }
            } else {
                LinearLayout root = activity.binding.getRoot();
                activity.showSnackBar(root, model.getResponseMessage());
            }
        } else {
            // A null model means the request produced no data, so the generic API error is shown.
            LinearLayout root = activity.binding.getRoot();
            String errorApi = activity.getString(R.string.error_api);
            activity.showSnackBar(root, errorApi);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This item id finishes the activity; any other item goes to the superclass.
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
