/*
 * Shows brand price lists. onCreate sets up the binding, the toolbar and the view model. Then,
 * only when the device is online, loadPriceList shows a loader and observes the view model's price
 * list. Each response it gets goes to onPriceListLoaded, which stops the loader. It then either
 * fills the recycler view with a PriceListAdapter or shows a snackbar with the server message or a
 * general API error. The priceList field holds the list the adapter was built on.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.pricelist;

import android.app.Application;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityPriceListBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.pricelist.adapter.PriceListAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.pricelist.viewmodel.PriceListViewModel;

import java.util.ArrayList;
import java.util.Objects;

import androidx.lifecycle.ViewModelProvider;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class PriceListActivity extends BaseActivity {
    private ActivityPriceListBinding binding;
    private ArrayList<DataModel.PriceListModel> priceList = new ArrayList<>();
    private PriceListViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityPriceListBinding inflate = ActivityPriceListBinding.inflate(getLayoutInflater());
        this.binding = inflate;
        setContentView(inflate.getRoot());
        Application application = getApplication();
        ViewModelFactory viewModelFactory = new ViewModelFactory(application);
        // The factory gets the Application so the view model can be built with it, and
        // ViewModelProvider keeps the same instance for this activity across configuration
        // changes.
        this.viewModel = (PriceListViewModel) new ViewModelProvider(this, viewModelFactory).get(PriceListViewModel.class);
        View toolbar = findViewById(R.id.toolbar);
        // The toolbar has to be set as the support action bar before getSupportActionBar can
        // return it for the title and up arrow below.
        setSupportActionBar((Toolbar) toolbar);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Price List/Brochure");
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        // When the device is offline no request is made and the list stays empty; the user sees
        // only the connection error snackbar.
        if (isNetworkConnected(this)) {
            loadPriceList();
        } else {
            LinearLayout root = this.binding.getRoot();
            String string = getString(R.string.error_internet_connection);
            showSnackBar(root, string);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the up arrow (android.R.id.home) is handled here, and it closes the activity; any
        // other item goes to the superclass.
        if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        }
        finish();
        return true;
    }

    /**
     * There are four outcomes. A null response shows error_api, and a code other than "000" shows
     * the server message. A "000" response with a missing or empty list also shows the server
     * message. Only "000" with at least one item builds the list. The loader is stopped first in
     * every case.
     */
    private static void onPriceListLoaded(PriceListActivity priceListActivity, DataModel.PriceListResponseModel priceListResponseModel) {
        priceListActivity.stopLoader();
        if (priceListResponseModel != null) {
            if (Objects.equals(priceListResponseModel.getResponseCode(), "000")) {
                ArrayList<DataModel.PriceListModel> responseData = priceListResponseModel.getResponseData();
                Integer count = responseData != null ? Integer.valueOf(responseData.size()) : Integer.valueOf(0);
                // A successful response without a data list counts as an empty list.
                Objects.requireNonNull(count);
                // For example, a "000" response with 3 items builds a 3-row list; with 0 items, or
                // no list at all, the snackbar shows the response message instead.
                if (count.intValue() > 0) {
                    // The field now points to the response's own list, and the adapter is built on
                    // that same reference.
                    priceListActivity.priceList = priceListResponseModel.getResponseData();
                    PriceListAdapter priceListAdapter = new PriceListAdapter(priceListActivity, priceListActivity.priceList);
                    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(priceListActivity);
                    priceListActivity.binding.recyclerView.setLayoutManager(linearLayoutManager);
                    // Tells the recycler view that its own size does not change when the adapter
                    // content changes.
                    priceListActivity.binding.recyclerView.setHasFixedSize(true);
                    priceListActivity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    priceListActivity.binding.recyclerView.setAdapter(priceListAdapter);
                } else {
                    LinearLayout root = priceListActivity.binding.getRoot();
                    priceListActivity.showSnackBar(root, priceListResponseModel.getResponseMessage());
                }
            } else {
                LinearLayout root = priceListActivity.binding.getRoot();
                priceListActivity.showSnackBar(root, priceListResponseModel.getResponseMessage());
            }
        } else {
            LinearLayout root = priceListActivity.binding.getRoot();
            String string = priceListActivity.getString(R.string.error_api);
            priceListActivity.showSnackBar(root, string);
        }
    }

    private void loadPriceList() {
        showLoader(this);
        PriceListViewModel priceListViewModel = this.viewModel;
        // The observer is tied to this activity's lifecycle, so callbacks stop once it is
        // destroyed. Every value emitted, later ones included, calls onPriceListLoaded and builds
        // a new adapter.
        priceListViewModel.getPriceList().observe(this,
                model -> onPriceListLoaded(this, (DataModel.PriceListResponseModel) model));
    }

    /**
     * Returns the field itself, not a copy; before a successful load it is the empty list created
     * with the activity.
     */
    public final ArrayList<DataModel.PriceListModel> getPriceList() {
        return this.priceList;
    }

    public final void setPriceList(ArrayList<DataModel.PriceListModel> arrayList) {
        this.priceList = arrayList;
    }
}
