/*
 * Shows the scheme list screen. On creation it inflates the view binding, obtains SchemeViewModel
 * through ViewModelFactory, sets up the toolbar with an up arrow, and writes a note that ends with
 * yesterday's date. When the network is available it shows a loader, requests scheme details for
 * the stored mobile number, and renders the observed result in a RecyclerView. Otherwise, or when
 * the response is null or rejected, it shows a snackbar. The up arrow finishes the activity.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails;

import android.app.Application;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivitySchemeListBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter.SchemeListAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.viewmodel.SchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import java.util.ArrayList;
import java.util.Objects;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class SchemeListActivity extends BaseActivity {
   private ActivitySchemeListBinding binding;
   private SchemeViewModel viewModel;
   /**
    * Set from the response data whenever a non-empty list arrives.
    */
   private ArrayList<DataModel.SchemeDetailList> schemeList;

   /**
    * Runs for each value the scheme-details LiveData emits and first stops the loader started in
    * onCreate. A null value shows the generic API error. A code other than "000", or an empty
    * list, shows the server's message. Otherwise a new adapter and layout manager are attached,
    * replacing any earlier list.
    */
   private final void openDividedWiseDetailsActivity(DataModel.SchemeDetailsResponseModel schemeDetailsResponseModel) {
      this.stopLoader();
      if (schemeDetailsResponseModel != null) {
         if (schemeDetailsResponseModel.getResponseCode().equals("000")) {
            if (schemeDetailsResponseModel.getResponseData().size() > 0) {
               this.schemeList = schemeDetailsResponseModel.getResponseData();
               SchemeListAdapter adapter = new SchemeListAdapter(this, schemeDetailsResponseModel.getResponseData());
               LinearLayoutManager layoutManager = new LinearLayoutManager(this);
               this.binding.schemeListRecyclerView.setLayoutManager(layoutManager);
               // Declares that adapter changes never resize the RecyclerView itself, so it can
               // skip a full layout pass on updates.
               this.binding.schemeListRecyclerView.setHasFixedSize(true);
               this.binding.schemeListRecyclerView.setItemAnimator(new DefaultItemAnimator());
               this.binding.schemeListRecyclerView.setAdapter(adapter);
            } else {
               LinearLayout root = this.binding.getRoot();
               this.showSnackBar(root, schemeDetailsResponseModel.getResponseMessage());
            }
         } else {
            LinearLayout root = this.binding.getRoot();
            this.showSnackBar(root, schemeDetailsResponseModel.getResponseMessage());
         }
      } else {
         LinearLayout root = this.binding.getRoot();
         String message = this.getString(R.string.error_api);
         this.showSnackBar(root, message);
      }

   }

   private final void initViews() {
      // Appends yesterday's date, formatted day-month-year, to the note resource text and parses
      // the whole string as HTML, so markup inside the resource is rendered rather than shown
      // literally.
      this.binding.noteText.setText(Html.fromHtml(this.getString(R.string.scheme_list_note_text) + " " + (new CommonUtility()).getYesterdayDate("dd-MM-yyyy"), 63));
   }

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivitySchemeListBinding inflatedBinding = ActivitySchemeListBinding.inflate(this.getLayoutInflater());
      this.binding = inflatedBinding;
      this.setContentView(inflatedBinding.getRoot());
      Application application = this.getApplication();
      ViewModelFactory factory = new ViewModelFactory(application);
      this.viewModel = new ViewModelProvider(this, factory).get(SchemeViewModel.class);
      View toolbar = this.findViewById(R.id.toolbar);
      this.setSupportActionBar((Toolbar) toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle("Scheme Details");
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      this.initViews();
      // The loader is shown only on this branch, and only openDividedWiseDetailsActivity stops it,
      // so the offline branch must not show it.
      if (this.isNetworkConnected(this)) {
         this.showLoader(this);
         // Falls back to an empty string when no number is stored. requireNonNull only guards
         // against a null return and lets an empty string through to the request.
         String mobileNo = AppPreferences.INSTANCE.getString("mobile_no", "");
         Objects.requireNonNull(mobileNo);
         // Observing with this activity as lifecycle owner limits delivery to while the activity
         // is started and drops the observer when it is destroyed.
         this.viewModel.getSchemeDetails(mobileNo, "GetRuleDetails", "")
                 .observe(this, model -> openDividedWiseDetailsActivity((DataModel.SchemeDetailsResponseModel) model));
      } else {
         LinearLayout root = this.binding.getRoot();
         String message = this.getString(R.string.error_internet_connection);
         this.showSnackBar(root, message);
      }

   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }
}
