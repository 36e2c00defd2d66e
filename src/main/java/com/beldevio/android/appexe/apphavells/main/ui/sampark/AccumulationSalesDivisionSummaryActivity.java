/*
 * Shows a per-division summary list for one of two report types, chosen by the "type" intent
 * extra. onCreate reads the extras, sets the toolbar title, header text and column labels, then
 * asks AccumulateViewModel for a LiveData list filtered by date, promo code and category. Each
 * list the LiveData emits goes to showSummaryList, which picks the adapter by the same type value
 * and puts it on the recycler view. The type, date and title fields are written once in onCreate
 * and read by the static helper through the activity reference, so they must be set before
 * observing starts.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityAccumulationDivisionSummaryBinding;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.AccumulationDivisionSummaryAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.SalesDivisionSummaryAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel.AccumulateViewModel;

import java.util.ArrayList;
import java.util.Locale;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * This activity displays accumulation and sales division summary information.
 */
@SuppressLint("SetTextI18n")
public final class AccumulationSalesDivisionSummaryActivity extends BaseActivity {

    /**
     * Set in onCreate before any other view access; showSummaryList reaches the recycler view
     * through it.
     */
    private ActivityAccumulationDivisionSummaryBinding binding;
    private AccumulateViewModel viewModel;

    /**
     * Holds the "type" extra, and its value picks both the column labels and the adapter. Any
     * value other than the two tested strings leaves the labels unset here and attaches no
     * adapter.
     */
    private String type = "";
    private String date = "";
    private String sType = "";
    private String summayTitle = "";

    public AccumulationSalesDivisionSummaryActivity() {
        super();
    }

    /**
     * Called when the activity is first created. This is where you should do all of your normal static
     * set up: create views, bind data to lists, etc.
     *
     * @param bundle If the activity is being re-initialized after previously being shut down then this
     *               Bundle contains the data it most recently supplied in {@link #onSaveInstanceState}.
     *               <b>Note: Otherwise it is null.</b>
     */
    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        // The binding must be inflated and set as the content view before findViewById can find
        // the toolbar.
        binding = ActivityAccumulationDivisionSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        AccumulationSalesDivisionSummaryActivity accumulationSalesDivisionSummaryActivity = this;
        Application application = getApplication();
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        // A ViewModelProvider scoped to this activity hands back the same AccumulateViewModel when
        // the activity is recreated; the factory builds it from the Application.
        viewModel = (AccumulateViewModel) new ViewModelProvider(this, viewModelFactory).get(AccumulateViewModel.class);
        View toolbar = findViewById(R.id.toolbar);
        Toolbar toolbarCasted = (Toolbar) toolbar;
        accumulationSalesDivisionSummaryActivity.setSupportActionBar(toolbarCasted);

        // String.valueOf turns a missing extra into the text "null", so these fields are never
        // null and the equals checks and toUpperCase calls below cannot throw. For example, with
        // no "summary_title" extra the header ends in ": NULL".
        type = String.valueOf(accumulationSalesDivisionSummaryActivity.getIntent().getStringExtra("type"));
        date = String.valueOf(accumulationSalesDivisionSummaryActivity.getIntent().getStringExtra("date"));
        String strPromoCode = String.valueOf(accumulationSalesDivisionSummaryActivity.getIntent().getStringExtra("scheme_promo_code"));
        String skuCategory = String.valueOf(accumulationSalesDivisionSummaryActivity.getIntent().getStringExtra("skuCategoryName"));
        summayTitle = String.valueOf(accumulationSalesDivisionSummaryActivity.getIntent().getStringExtra("summary_title"));

        // getSupportActionBar can return null when no action bar is attached, hence both null
        // checks.
        ActionBar actionBarAccumulationActivity = accumulationSalesDivisionSummaryActivity.getSupportActionBar();
        if (actionBarAccumulationActivity != null)
            actionBarAccumulationActivity.setTitle(type + " " + getString(R.string.summary));
        ActionBar supportActionBar = accumulationSalesDivisionSummaryActivity.getSupportActionBar();
        if (supportActionBar != null)
            supportActionBar.setDisplayHomeAsUpEnabled(true);

        binding.titleText.setText(getString(R.string.summary).toUpperCase(Locale.ROOT) + " : " + summayTitle.toUpperCase(Locale.ROOT));

        binding.totalPointsText.setVisibility(View.VISIBLE);
        // Unlike the extras above, points is not passed through String.valueOf, but concatenation
        // still renders a missing value as "TOTAL : null".
        String strPoints = accumulationSalesDivisionSummaryActivity.getIntent().getStringExtra("points");
        binding.totalPointsText.setText("TOTAL : " + strPoints);

        String str = type;
        // Both types share the division and category labels; only the points column heading
        // differs.
        if ("Accumulation".equals(str)) {
            binding.pointTitleText.setText(getString(R.string.points_label));
            binding.divisionTitleText.setText(getString(R.string.division_label));
            binding.categoryTitleText.setText(getString(R.string.category_label));

        } else if ("Sampark Sales".equals(str)) {
            binding.pointTitleText.setText(getString(R.string.secondary_sales));
            binding.divisionTitleText.setText(getString(R.string.division_label));
            binding.categoryTitleText.setText(getString(R.string.category_label));

        }

        // The request is made once per onCreate with the fixed code "ACC" for either type. The
        // type only decides the labels and which adapter is used.
        LiveData summaryLiveData = viewModel.getAccumulateSalesDivisionSummaryList("ACC", date, strPromoCode, skuCategory);
        // The observer is bound to this activity's lifecycle, so lists arrive only while it is
        // started and stop once it is destroyed.
        summaryLiveData.observe(this, list -> showSummaryList(accumulationSalesDivisionSummaryActivity, (ArrayList) list));
    }

    /**
     * Shows the accumulation or sales division summary list in the recycler view.
     */
    private static void showSummaryList(AccumulationSalesDivisionSummaryActivity accumulationSalesDivisionSummaryActivity, ArrayList arrayList) {
        // A null emission is ignored and keeps any adapter already shown. Each non-null list
        // replaces the layout manager, animator and adapter, so the newest list is the one
        // displayed.
        if (arrayList != null) {
            // type is read when each list arrives, so it must already hold the intent extra, which
            // onCreate sets before observing.
            String str = accumulationSalesDivisionSummaryActivity.type;
            if ("Accumulation".equals(str)) {
                AccumulationDivisionSummaryAdapter accumulationDivisionSummaryAdapter = new AccumulationDivisionSummaryAdapter(accumulationSalesDivisionSummaryActivity, arrayList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(accumulationSalesDivisionSummaryActivity);
                accumulationSalesDivisionSummaryActivity.binding.recyclerView.setLayoutManager(linearLayoutManager);
                accumulationSalesDivisionSummaryActivity.binding.recyclerView.setHasFixedSize(true);
                accumulationSalesDivisionSummaryActivity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                accumulationSalesDivisionSummaryActivity.binding.recyclerView.setAdapter(accumulationDivisionSummaryAdapter);

            } else if ("Sampark Sales".equals(str)) {
                SalesDivisionSummaryAdapter salesDivisionSummaryAdapter = new SalesDivisionSummaryAdapter(accumulationSalesDivisionSummaryActivity, arrayList);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(accumulationSalesDivisionSummaryActivity);
                accumulationSalesDivisionSummaryActivity.binding.recyclerView.setLayoutManager(linearLayoutManager);
                accumulationSalesDivisionSummaryActivity.binding.recyclerView.setHasFixedSize(true);
                accumulationSalesDivisionSummaryActivity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                accumulationSalesDivisionSummaryActivity.binding.recyclerView.setAdapter(salesDivisionSummaryAdapter);

            }

        }
    }

    /**
     * Handles the selection of menu items.
     *
     * @param item The selected menu item.
     * @return true if the item was handled here, otherwise the result of the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the item id tested here the activity finishes and reports the event handled; any
        // other id falls through to the default handling.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
