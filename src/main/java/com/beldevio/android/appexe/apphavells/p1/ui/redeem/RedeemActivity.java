/*
 * Shows the redeem menu. On creation it sets up the toolbar, requests the redeem options for the
 * stored mobile number and lays them out in a two-column grid, and observes scheme data to fill
 * the balance header. Every resume reloads the scheme list for the stored user code and hands it,
 * with the stored scheme name, to SelectSchemeViewModel.insertSchemeList. Results arrive through
 * RedeemObserver, which calls the public static entry points, and these run the private handlers.
 * Tapping a grid item opens the screen matching that option's type code.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.redeem;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityRedeemBinding;
import com.beldevio.android.appexe.apphavells.p1.interface_.ItemClickListener;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.models.SelectSchemeData;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.RecyclerTouchListener;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.adapter.RedeemAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.redeem.viewmodel.RedeemViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.viewmodel.SelectSchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.CharsKt;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The binding and both view models are set in onCreate. They must exist before any observer
 * callback or resume runs, because the handlers read them without null checks.
 */
public final class RedeemActivity extends BaseActivity {
   private ActivityRedeemBinding binding;
   private SelectSchemeViewModel schemeViewModel;
   /**
    * Starts empty and is replaced by the server list once options load. The grid adapter and the
    * tap listener both index into it, so tap positions line up with the grid only after that
    * replacement.
    */
   private ArrayList redeemOptionList = new ArrayList();
   private RedeemViewModel viewModel;

   // Entry points used by RedeemObserver to reach the private callbacks below.
   public static void onSchemeDataChanged(RedeemActivity activity, SelectSchemeData data) {
      handleSchemeData(activity, data);
   }

   public static void onSchemesBalanceReceived(RedeemActivity activity, DataModel.SchemeResponseModel response) {
      handleSchemesBalance(activity, response);
   }

   public static void onRedeemOptionsReceived(RedeemActivity activity, DataModel.RedeemOptionResponseModel response) {
      handleRedeemOptions(activity, response);
   }

   /**
    * Shows the loader, then subscribes to the options for the mobile number stored in preferences.
    * If that preference is null, String.valueOf sends the text "null" instead of failing.
    */
   private final void getRedeemOptions() {
      this.showLoader(this);
      RedeemViewModel viewModel = this.viewModel;
      LiveData redeemOptions = viewModel.getRedeemOptions(String.valueOf(AppPreferences.INSTANCE.getString("mobile_no", "")));
      // Selector 1 routes the result to handleRedeemOptions.
      Observer observer = new RedeemObserver(this, 1);
      redeemOptions.observe(this, observer);
   }

   /**
    * Always hides the loader first. It fills the grid only when the code is "000" and the list is
    * non-empty. A non-"000" code or an empty list shows the server's message, and a null response
    * shows the generic API error.
    */
   private static final void handleRedeemOptions(RedeemActivity activity, DataModel.RedeemOptionResponseModel response) {
      activity.stopLoader();
      if (response != null) {
         String message;
         if ("000".equals(response.getResponseCode())) {
            if (response.getResponseData().size() > 0) {
               ArrayList options = response.getResponseData();
               // Stored before the adapter is built, so taps resolve positions against the same
               // list the grid shows.
               activity.redeemOptionList = options;
               RedeemAdapter adapter = new RedeemAdapter(activity, activity.redeemOptionList);
               // Two columns; five options, for example, lay out as three rows with the last row
               // half full.
               GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
               ActivityRedeemBinding binding = activity.binding;
               binding.redeemRecyclerView.setLayoutManager(layoutManager);
               binding = activity.binding;
               binding.redeemRecyclerView.setItemAnimator(new DefaultItemAnimator());
               binding = activity.binding;
               binding.redeemRecyclerView.setAdapter(adapter);
            } else {
               ActivityRedeemBinding binding = activity.binding;
               LinearLayout root = binding.getRoot();
               message = response.getResponseMessage();
               activity.showSnackBar(root, message);
            }
         } else {
            ActivityRedeemBinding binding = activity.binding;
            LinearLayout root = binding.getRoot();
            message = response.getResponseMessage();
            activity.showSnackBar(root, message);
         }
      } else {
         ActivityRedeemBinding binding = activity.binding;
         LinearLayout root = binding.getRoot();
         String error = activity.getString(R.string.error_api);
         activity.showSnackBar(root, error);
      }

   }

   private final void getSchemesBalance() {
      // Without a connection nothing is requested and no loader is shown, only the no-internet
      // snack bar.
      if (this.isNetworkConnected(this)) {
         this.showLoader(this);
         SelectSchemeViewModel schemeViewModel = this.schemeViewModel;
         LiveData schemes = schemeViewModel.getSchemesList(String.valueOf(AppPreferences.INSTANCE.getString("user_code", "")));
         // Selector 0 routes the list to handleSchemesBalance.
         Observer observer = new RedeemObserver(this, 0);
         schemes.observe(this, observer);
      } else {
         ActivityRedeemBinding binding = this.binding;
         LinearLayout root = binding.getRoot();
         String error = this.getString(R.string.error_internet_connection);
         this.showSnackBar(root, error);
      }

   }

   /**
    * On "000" with data, hands the list and the stored scheme name to the scheme view model. On
    * "000" with an empty list, nothing visible happens beyond hiding the loader.
    */
   private static final void handleSchemesBalance(RedeemActivity activity, DataModel.SchemeResponseModel response) {
      activity.stopLoader();
      if (response != null) {
         if ("000".equals(response.getResponseCode())) {
            if (response.getResponseData().size() > 0) {
               SelectSchemeViewModel schemeViewModel = activity.schemeViewModel;
               ArrayList schemes = response.getResponseData();
               String schemeName = String.valueOf(AppPreferences.INSTANCE.getString("scheme_name", ""));
               schemeViewModel.insertSchemeList(schemes, schemeName);
            }
         } else {
            ActivityRedeemBinding binding = activity.binding;
            LinearLayout root = binding.getRoot();
            activity.showSnackBar(root, response.getResponseMessage());
         }
      } else {
         ActivityRedeemBinding binding = activity.binding;
         LinearLayout root = binding.getRoot();
         String error = activity.getString(R.string.error_api);
         activity.showSnackBar(root, error);
      }

   }

   /**
    * Maps a redeem type code to its screen and logs an analytics event. Matching is exact and
    * case-sensitive, so any other code, or one cased differently, does nothing. The PAYTM code
    * logs its event as "Paytm".
    */
   private final void launchIntents(String redeemType) {
      switch (redeemType) {
      case "Voucher":
         this.startActivity(new Intent(this, VoucherActivity.class));
         (new CommonUtility()).firebaseLogEvent("Voucher");
         break;
      case "Recharge":
         this.startActivity(new Intent(this, TopUpActivity.class));
         (new CommonUtility()).firebaseLogEvent("Recharge");
         break;
      case "PaymentTransfer":
         this.startActivity(new Intent(this, BankTransferActivity.class));
         (new CommonUtility()).firebaseLogEvent("PaymentTransfer");
         break;
      case "PAYTM":
         this.startActivity(new Intent(this, PayTmActivity.class));
         (new CommonUtility()).firebaseLogEvent("Paytm");
         break;
      default:
         break;
      }

   }

   /**
    * Saves the selected scheme's code and both balances, plus the current time as the sync stamp,
    * then shows both balances in the header. A null value leaves preferences and header untouched.
    */
   private static final void handleSchemeData(RedeemActivity activity, SelectSchemeData data) {
      if (data != null) {
         AppPreferences preferences = AppPreferences.INSTANCE;
         preferences.putString("scheme_code", data.getSchemeCode());
         preferences.putDouble("scheme_balance", data.getSchemeBalance());
         preferences.putDouble("total_balance", data.getTotalBalance());
         preferences.putString("sync_date_time", (new CommonUtility()).getCurrentDate("dd-MM-yyyy HH:mm:ss"));
         TextView balanceText = activity.binding.balanceHeader.schemeBalance;
         // Rounding mode 2 is ROUND_CEILING, so the balance shows two decimals rounded up: 12.341
         // becomes 12.35 and 12.3 becomes 12.30.
         balanceText.setText(BigDecimal.valueOf(data.getSchemeBalance()).setScale(2, 2).toString());
         balanceText = activity.binding.balanceHeader.totalBalance;
         balanceText.setText(BigDecimal.valueOf(data.getTotalBalance()).setScale(2, 2).toString());
      }

   }

   @Override
   @SuppressLint({"SetTextI18n"})
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      ActivityRedeemBinding binding = ActivityRedeemBinding.inflate(this.getLayoutInflater());
      this.binding = binding;
      this.setContentView(binding.getRoot());
      Application application = this.getApplication();
      ViewModelFactory factory = new ViewModelFactory(application);
      // Both view models come from the same factory and the same provider scope tied to this
      // activity.
      this.viewModel = (RedeemViewModel)(new ViewModelProvider(this, factory)).get(RedeemViewModel.class);
      this.schemeViewModel = (SelectSchemeViewModel)(new ViewModelProvider(this, factory)).get(SelectSchemeViewModel.class);
      View toolbar = this.findViewById(R.id.toolbar);
      this.setSupportActionBar((Toolbar)toolbar);
      ActionBar actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setTitle("Redeem");
      }

      actionBar = this.getSupportActionBar();
      if (actionBar != null) {
         actionBar.setDisplayHomeAsUpEnabled(true);
      }

      // Options are requested once per creation, while the scheme balance is reloaded in onResume.
      this.getRedeemOptions();
      binding = this.binding;

      TextView schemeNameText = binding.balanceHeader.schemeNameText;
      StringBuilder builder = new StringBuilder();
      AppPreferences preferences = AppPreferences.INSTANCE;
      String schemeName = String.valueOf(preferences.getString("scheme_name", ""));
      // Capitalise the first letter of the scheme name.
      if (schemeName.length() > 0) {
         char firstChar = schemeName.charAt(0);
         String firstLetter;
         if (Character.isLowerCase(firstChar)) {
            // Locale.ROOT keeps the titlecase independent of the device language. For example,
            // "gold club" becomes "Gold club"; a first character that is already upper case, or
            // not a letter, is kept as it is.
            Locale locale = Locale.ROOT;
            firstLetter = CharsKt.titlecase(firstChar, locale);
         } else {
            firstLetter = String.valueOf(firstChar);
         }

         String rest = schemeName.substring(1);
         schemeName = builder.append(firstLetter).append(rest).toString();
      } else {
         schemeName = "";
      }

      // The label is the capitalised name, a space, then the balance string resource; an empty
      // name leaves a leading space.
      schemeNameText.setText(schemeName + " " + this.getString(R.string.sampark_balance));
      SelectSchemeViewModel schemeViewModel = this.schemeViewModel;

      LiveData schemeData = schemeViewModel.getSchemeData();
      Observer observer = new RedeemObserver(this, 2);
      // Selector 2 sends each scheme-data update to handleSchemeData, which writes the balance
      // figures.
      schemeData.observe(this, observer);

      RecyclerView recyclerView = this.binding.redeemRecyclerView;
      final RedeemActivity activity = this;
      // A long press does the same as a tap: both read the option at the touched position from
      // redeemOptionList and launch its screen.
      RecyclerTouchListener touchListener = new RecyclerTouchListener(this, recyclerView, new ItemClickListener() {
         @Override
         public void onClick(View view, int position) {
            activity.launchIntents(((DataModel.RedeemOptionModel)activity.redeemOptionList.get(position)).getRedTypeCode());
         }

         @Override
         public void onLongClick(View view, int position) {
            activity.launchIntents(((DataModel.RedeemOptionModel)activity.redeemOptionList.get(position)).getRedTypeCode());
         }
      });
      recyclerView.addOnItemTouchListener(touchListener);
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      // 16908332 is android.R.id.home
      if (item.getItemId() == 16908332) {
         this.finish();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      // Runs on every return to the screen, including the first start right after onCreate, so the
      // balances are reloaded after another screen closes.
      this.getSchemesBalance();
   }
}
