/*
 * Shows one of three summaries (accumulation, sales or redemption), chosen by the "type" intent
 * extra. onCreate reads type, date and title and sets up the toolbar and header. A switch then
 * sets the column labels, toggles the note and total views, and subscribes to the matching
 * AccumulateViewModel query for that date. Each emitted list goes to a matching static show
 * method, which builds the adapter and puts it on the recycler view. The accumulation and sales
 * adapters also receive the type, date and title fields, which onCreate sets before observing.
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
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityAccumulationSummaryBinding;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.AccumulationSummaryAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.RedemptionSummaryAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.adapter.SalesSummaryAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.sampark.viewmodel.AccumulateViewModel;

import java.util.ArrayList;
import java.util.Locale;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * AccumulationSalesRedemptionSummary is an activity that shows the summary of accumulation, sales, and redemption.
 */
@SuppressLint("SetTextI18n")
public final class AccumulationSalesRedemptionSummary extends BaseActivity {

    /**
     * Inflated in onCreate; the static show methods reach the recycler view through it.
     */
    private ActivityAccumulationSummaryBinding binding;
    private AccumulateViewModel viewModel;

    /**
     * Selects the switch branch. An unmatched value sets no labels or visibility here and starts
     * no query, so no adapter is ever attached.
     */
    private String type = "";
    private String date = "";
    /**
     * Set to "ACC" or "RED" in the matching branch, mirroring the code passed to that branch's
     * query.
     */
    private String sType = "";
    private String summayTitle = "";

    public AccumulationSalesRedemptionSummary() {
        super();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        binding = ActivityAccumulationSummaryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Application application = getApplication();

        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        // Scoped to this activity and built by the factory from the Application.
        viewModel = (AccumulateViewModel) new ViewModelProvider(this, viewModelFactory).get(AccumulateViewModel.class);

        View toolbar = findViewById(R.id.toolbar);
        Toolbar toolbarCasted = (Toolbar) toolbar;
        setSupportActionBar(toolbarCasted);

        // String.valueOf yields the text "null" for a missing extra. This matters because a switch
        // on a null String throws NullPointerException, while "null" simply matches no case.
        type = String.valueOf(getIntent().getStringExtra("type"));
        date = String.valueOf(getIntent().getStringExtra("date"));
        summayTitle = String.valueOf(getIntent().getStringExtra("summary_title"));

        ActionBar actionBarAccumulationSalesRedemption = getSupportActionBar();
        if (actionBarAccumulationSalesRedemption != null)
            actionBarAccumulationSalesRedemption.setTitle(type + " " + getString(R.string.summary));
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null)
            supportActionBar.setDisplayHomeAsUpEnabled(true);

        // A missing summary_title shows as "NULL" after upper-casing.
        binding.titleText.setText(getString(R.string.summary).toUpperCase(Locale.ROOT) + " : " + summayTitle.toUpperCase(Locale.ROOT));

        String str = type;

        // Example: type "Redemption" shows the product column label, hides the note, shows the
        // total from the points extra and requests the "RED" list. The other two branches show the
        // note and hide the total instead.
        switch (str) {
            case "Accumulation": {

                binding.pointTitleText.setText(getString(R.string.points_label));
                binding.divisionTitleText.setText(getString(R.string.division_label));
                binding.noteText.setVisibility(View.VISIBLE);
                binding.totalPointsText.setVisibility(View.GONE);

                sType = "ACC";
                // Each branch subscribes to one query, so only one of the three show methods runs
                // for this activity.
                LiveData summaryLiveData = viewModel.getAccumulationSummaryList("ACC", date);
                summaryLiveData.observe(this, list -> showAccumulationList(this, (ArrayList) list));

                break;
            }

            case "Sampark Sales": {

                binding.pointTitleText.setText(getString(R.string.secondary_sales));
                binding.divisionTitleText.setText(getString(R.string.division_label));
                binding.noteText.setVisibility(View.VISIBLE);
                binding.totalPointsText.setVisibility(View.GONE);

                sType = "ACC";
                // Sales reuses the "ACC" code but calls a separate view model query and renders
                // with its own adapter.
                LiveData summaryLiveData = viewModel.getSalesSummaryList("ACC", date);
                summaryLiveData.observe(this, list -> showSalesList(this, (ArrayList) list));
                break;
            }

            case "Redemption": {

                binding.pointTitleText.setText(getString(R.string.points_label));
                binding.divisionTitleText.setText(getString(R.string.product_label));
                binding.noteText.setVisibility(View.GONE);
                binding.totalPointsText.setVisibility(View.VISIBLE);

                // Only the Redemption branch reads the points extra; a missing one renders as
                // "TOTAL : null".
                String pointValue = getIntent().getStringExtra("points");
                binding.totalPointsText.setText("TOTAL : " + pointValue);

                sType = "RED";
                LiveData summaryLiveData = viewModel.getRedemptionSummaryList("RED", date);
                summaryLiveData.observe(this, list -> showRedemptionList(this, (ArrayList) list));
                break;
            }
        }
    }

    /**
     * Shows the accumulation summary list in the recycler view.
     */
    static void showAccumulationList(AccumulationSalesRedemptionSummary accumulationSalesRedemptionSummary, ArrayList arrayList) {
        // Null lists are skipped. Each non-null emission rebuilds the layout manager and adapter,
        // replacing the previous list.
        if (arrayList != null) {
            // Besides the list, the adapter is handed type, date and title, so those fields must
            // be set before the first emission.
            AccumulationSummaryAdapter accumulationSummaryAdapter = new AccumulationSummaryAdapter(accumulationSalesRedemptionSummary, accumulationSalesRedemptionSummary.type, accumulationSalesRedemptionSummary.date, accumulationSalesRedemptionSummary.summayTitle, arrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(accumulationSalesRedemptionSummary);
            accumulationSalesRedemptionSummary.binding.recyclerView.setLayoutManager(linearLayoutManager);
            accumulationSalesRedemptionSummary.binding.recyclerView.setHasFixedSize(true);
            accumulationSalesRedemptionSummary.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            accumulationSalesRedemptionSummary.binding.recyclerView.setAdapter(accumulationSummaryAdapter);

        }
    }

    /**
     * Shows the sales summary list in the recycler view.
     */
    static void showSalesList(AccumulationSalesRedemptionSummary accumulationSalesRedemptionSummary, ArrayList arrayList) {
        if (arrayList != null) {
            // Same setup as the accumulation list, but with the sales adapter, which receives the
            // same three fields.
            SalesSummaryAdapter salesSummaryAdapter = new SalesSummaryAdapter(accumulationSalesRedemptionSummary, accumulationSalesRedemptionSummary.type, accumulationSalesRedemptionSummary.date, accumulationSalesRedemptionSummary.summayTitle, arrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(accumulationSalesRedemptionSummary);
            accumulationSalesRedemptionSummary.binding.recyclerView.setLayoutManager(linearLayoutManager);
            accumulationSalesRedemptionSummary.binding.recyclerView.setHasFixedSize(true);
            accumulationSalesRedemptionSummary.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            accumulationSalesRedemptionSummary.binding.recyclerView.setAdapter(salesSummaryAdapter);

        }
    }

    /**
     * Shows the redemption summary list in the recycler view.
     */
    static void showRedemptionList(AccumulationSalesRedemptionSummary accumulationSalesRedemptionSummary, ArrayList arrayList) {
        if (arrayList != null) {
            // Unlike the other two, the redemption adapter gets only the context and the list.
            RedemptionSummaryAdapter redemptionSummaryAdapter = new RedemptionSummaryAdapter(accumulationSalesRedemptionSummary, arrayList);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(accumulationSalesRedemptionSummary);
            accumulationSalesRedemptionSummary.binding.recyclerView.setLayoutManager(linearLayoutManager);
            accumulationSalesRedemptionSummary.binding.recyclerView.setHasFixedSize(true);
            accumulationSalesRedemptionSummary.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            accumulationSalesRedemptionSummary.binding.recyclerView.setAdapter(redemptionSummaryAdapter);

        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // For the item id tested here the activity finishes and reports the event handled; other
        // ids go to the default handling.
        if (item.getItemId() == 16908332) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
