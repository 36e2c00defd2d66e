/*
 * Shows the cart, lets the user confirm or abandon it, and submits it as an order. onCreate asks
 * the OrderViewModel for the cart and its totals and observes the results. The cart list handler
 * stores entries in orderList and binds them to a CartAdapter, and the totals handler updates the
 * summary and isProductZero. On submit, isValid checks those fields and the remarks, then
 * SubmitOrder flattens orderList into one request per product. A success response clears the
 * stored cart and opens a dialog whose callback decides where the user goes next.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import android.annotation.SuppressLint;
import android.app.Application;
import android.os.Build;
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
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityProductCartBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.adapter.CartAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.placeorder.viewmodel.OrderViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class ProductCartActivity extends BaseActivity {
    private ActivityProductCartBinding binding;
    private CartAdapter cartAdapter;
    /**
     * Set from each totals update and blocks submission while true. It stays false until the first
     * totals update arrives.
     */
    private boolean isProductZero;
    /**
     * Cart entries from the last non-empty cart list. Each entry carries a retailer code, an order
     * type and its own product list.
     */
    private ArrayList<DataModel.ProductCartModel> orderList;
    /**
     * Package-visible so the cancel-order dialog callback can clear the cart through it.
     */
    OrderViewModel viewModel;

    /**
     * Builds one request per product across all cart entries: two entries holding three products
     * and one product give four request models. The retailer code and order type repeat on each of
     * their entry's products. Language, SDK version, remarks and mobile number are the same on
     * every request. handleSubmitOrderResponse stops the loader shown here.
     */
    private final void SubmitOrder() {
        showLoader(this);
        ArrayList arrayList = new ArrayList();
        ArrayList<DataModel.ProductCartModel> arrayList2 = this.orderList;
        for (DataModel.ProductCartModel productCartModel: arrayList2) {
            for (DataModel.ProductModel productModel: productCartModel.getProductList()) {
                AppPreferences appPreferences = AppPreferences.INSTANCE;
                String scode = String.valueOf(appPreferences.getString("language_key", "en"));
                String str = String.valueOf(Build.VERSION.SDK_INT);
                String Itemcode = productModel.getCategoryCode();
                String distrcode = productCartModel.getRetailerSapCode();
                String ordertype = productCartModel.getOrderType();
                String remarks = this.binding.remarksEditText.getText().toString();
                String mobile = appPreferences.getString("mobile_no", "");
                // Throws NullPointerException if the stored mobile preference comes back null,
                // before any request is sent.
                Objects.requireNonNull(mobile);
                // Arguments are positional: the fixed literals sit between the SDK version and the
                // item code. Quantity is sent as text and total price as the product reports it.
                arrayList.add(new DataModel.SubmitOrderRequestModel(
                        scode,
                        "Retailer",
                        "MOV",
                        "Android",
                        str,
                        "Insert",
                        Itemcode,
                        distrcode,
                        ordertype,
                        remarks,
                        mobile,
                        productModel.getCodes(),
                        String.valueOf(productModel.getQty()),
                        productModel.getTotalPrice()
                ));
            }
        }
        OrderViewModel orderViewModel = this.viewModel;
        // The whole list goes to the ViewModel in one call, and the observer built with index 0
        // receives the response.
        orderViewModel.submitOrder(arrayList).observe(this, new ProductCartObserver(this, 0));
    }

    // Returns false as soon as one cart entry has no retailer selected.
    private final boolean checkDealerIsSelected() {
        // Becomes true once an entry with an empty retailer code is found, so an empty orderList
        // passes the check.
        boolean booleanValue;
        ArrayList<DataModel.ProductCartModel> arrayList = this.orderList;
        Iterator<DataModel.ProductCartModel> iterator = arrayList.iterator();
        while (true) {
            if (iterator.hasNext()) {
                if (iterator.next().getRetailerSapCode().length() == 0) {
                    booleanValue = true;
                    break;
                }
            } else {
                booleanValue = false;
                break;
            }
        }
        if (booleanValue) {
            return false;
        }
        return true;
    }

    /**
     * Stops the loader started in onCreate. A non-empty list replaces orderList and is bound
     * through a new CartAdapter that shares the ViewModel; the adapter is rebuilt on every such
     * call. An empty list leaves orderList as it was and opens the empty-cart dialog.
     */
    public static void handleCartList(ProductCartActivity productCartActivity, ArrayList arrayList) {
        productCartActivity.stopLoader();
        if (arrayList.size() > 0) {
            productCartActivity.orderList = arrayList;
            OrderViewModel orderViewModel = productCartActivity.viewModel;
            productCartActivity.cartAdapter = new CartAdapter(productCartActivity, arrayList, orderViewModel);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(productCartActivity);
            ActivityProductCartBinding activityProductCartBinding = productCartActivity.binding;
            activityProductCartBinding.recyclerView.setLayoutManager(linearLayoutManager);
            ActivityProductCartBinding activityProductCartBinding2 = productCartActivity.binding;
            // A fixed size lets RecyclerView skip re-measuring itself when the adapter contents
            // change.
            activityProductCartBinding2.recyclerView.setHasFixedSize(true);
            ActivityProductCartBinding activityProductCartBinding3 = productCartActivity.binding;
            activityProductCartBinding3.recyclerView.setItemAnimator(new DefaultItemAnimator());
            ActivityProductCartBinding activityProductCartBinding4 = productCartActivity.binding;
            RecyclerView recyclerView = activityProductCartBinding4.recyclerView;
            CartAdapter cartAdapter = productCartActivity.cartAdapter;
            recyclerView.setAdapter(cartAdapter);
        } else {
            String stringExtra = productCartActivity.getString(R.string.empty_cart_msg);
            productCartActivity.showAlertDialog(stringExtra);
        }
    }

    /**
     * Only asks for confirmation; the cart is cleared by CancelOrderDialogCallback if the user
     * submits that dialog.
     */
    public static void handleCancelClick(ProductCartActivity productCartActivity, View view) {
        String stringExtra = productCartActivity.getString(R.string.sure_cancel);
        productCartActivity.showCancelOrderDialog(stringExtra);
    }

    /**
     * Null updates are ignored, which keeps the previous summary and isProductZero. The amount is
     * shown with two decimals, rounded up: a total of 12.341 shows as 12.35, and 12.3 as 12.30.
     */
    public static void handleTotalQtyAmount(ProductCartActivity productCartActivity, DataModel.ProductTotalQtyAmount productTotalQtyAmount) {
        if (productTotalQtyAmount != null) {
            productCartActivity.isProductZero = productTotalQtyAmount.isProductQtyZero();
            ActivityProductCartBinding activityProductCartBinding = productCartActivity.binding;
            activityProductCartBinding.ttlPrdText.setText(String.valueOf(productTotalQtyAmount.getTotalProductCount()));
            ActivityProductCartBinding activityProductCartBinding2 = productCartActivity.binding;
            activityProductCartBinding2.ttlQtyText.setText(String.valueOf(productTotalQtyAmount.getTotalQty()));
            ActivityProductCartBinding activityProductCartBinding3 = productCartActivity.binding;
            activityProductCartBinding3.ttlAmtText.setText(BigDecimal.valueOf(productTotalQtyAmount.getTotalPrice()).setScale(2, RoundingMode.CEILING).toString());
        }
    }

    /**
     * Validation runs before the network check, so an offline user first sees any validation
     * message. Only a valid cart with a connection reaches SubmitOrder.
     */
    public static void handleSubmitClick(ProductCartActivity productCartActivity, View view) {
        if (productCartActivity.isValid()) {
            if (productCartActivity.isNetworkConnected(productCartActivity)) {
                productCartActivity.SubmitOrder();
                return;
            }
            ActivityProductCartBinding activityProductCartBinding = productCartActivity.binding;
            LinearLayout root = activityProductCartBinding.getRoot();
            String stringExtra = productCartActivity.getString(R.string.error_internet_connection);
            productCartActivity.showSnackBar(root, stringExtra);
        }
    }

    /**
     * Stops the loader from SubmitOrder first, in every branch. Only response code 000 counts as
     * success: the stored cart tables are cleared and the server's message is shown in the success
     * dialog. Any other code, and a null response, show the same generic API error and leave the
     * cart in place for another attempt.
     */
    public static void handleSubmitOrderResponse(ProductCartActivity productCartActivity, DataModel.SubmitOrderResponseModel submitOrderResponseModel) {
        productCartActivity.stopLoader();
        if (submitOrderResponseModel != null) {
            if (Objects.equals(submitOrderResponseModel.getResponseCode(), "000")) {
                OrderViewModel orderViewModel = productCartActivity.viewModel;
                orderViewModel.clearAllTable();
                productCartActivity.showSuccessOrderDialog(submitOrderResponseModel.getResponseMessage());
                return;
            }
            ActivityProductCartBinding activityProductCartBinding = productCartActivity.binding;
            LinearLayout root = activityProductCartBinding.getRoot();
            String stringExtra = productCartActivity.getString(R.string.error_api);
            productCartActivity.showSnackBar(root, stringExtra);
            return;
        }
        ActivityProductCartBinding activityProductCartBinding2 = productCartActivity.binding;
        LinearLayout root2 = activityProductCartBinding2.getRoot();
        String stringExtra2 = productCartActivity.getString(R.string.error_api);
        productCartActivity.showSnackBar(root2, stringExtra2);
    }

    /**
     * Checks run in a fixed order and stop at the first failure, so only one snackbar appears:
     * zero quantity first, then missing retailer, then empty remarks.
     */
    private final boolean isValid() {
        if (this.isProductZero) {
            LinearLayout root = this.binding.getRoot();
            String string = getString(R.string.please_enter_product_qty_greater_than_zero);
            showSnackBar(root, string);
            return false;
        }
        if (!checkDealerIsSelected()) {
            LinearLayout root2 = this.binding.getRoot();
            String string2 = getString(R.string.please_select_order_delivery_partner_forNon_selected_division);
            showSnackBar(root2, string2);
            return false;
        }
        // Remarks must not be empty.
        if (this.binding.remarksEditText.getText().length() == 0) {
            LinearLayout root3 = this.binding.getRoot();
            String string3 = getString(R.string.please_enter_remark);
            showSnackBar(root3, string3);
            return false;
        }
        return true;
    }

    /**
     * Single-button dialog titled as an empty cart, showing the given message. Its callback
     * finishes the activity, and the class name serves as the fragment tag.
     */
    private final void showAlertDialog(String str) {
        MyDialog myDialog = new MyDialog(false);
        String stringExtra = getString(R.string.empty_cart);
        myDialog.setTitle(stringExtra);
        myDialog.setTitleHint(str);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String stringExtra2 = ProductCartActivity.class.getName();
        myDialog.openAlertDialog(supportFragmentManager, stringExtra2, new EmptyCartDialogCallback(myDialog, this));
    }

    /**
     * Two-button confirmation opened through openAlertDialog2 with no and yes labels.
     * CancelOrderDialogCallback decides what each button does.
     */
    private final void showCancelOrderDialog(String str) {
        MyDialog myDialog = new MyDialog(false);
        myDialog.setTitleHeaderVisibility(true);
        myDialog.setTitleHint(str);
        String stringExtra = getString(R.string.no);
        String stringExtra2 = getString(R.string.yes);
        myDialog.setButtonText(stringExtra, stringExtra2);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String stringExtra3 = ProductCartActivity.class.getName();
        myDialog.openAlertDialog2(supportFragmentManager, stringExtra3, new CancelOrderDialogCallback(myDialog, this));
    }

    /**
     * Same two-button layout as the cancel dialog, but it carries the server's success message.
     * Both buttons of its callback close the cart.
     */
    private final void showSuccessOrderDialog(String str) {
        MyDialog myDialog = new MyDialog(false);
        myDialog.setTitleHeaderVisibility(true);
        myDialog.setTitleHint(str);
        String stringExtra = getString(R.string.no);
        String stringExtra2 = getString(R.string.yes);
        myDialog.setButtonText(stringExtra, stringExtra2);
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        String stringExtra3 = ProductCartActivity.class.getName();
        myDialog.openAlertDialog2(supportFragmentManager, stringExtra3, new OrderSuccessDialogCallback(myDialog, this));
    }

    @Override
    @SuppressLint({"SetTextI18n"})
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        ActivityProductCartBinding activityProductCartBinding = ActivityProductCartBinding.inflate(getLayoutInflater());
        this.binding = activityProductCartBinding;
        setContentView(activityProductCartBinding.getRoot());
        Application application = getApplication();
        this.viewModel = (OrderViewModel) new ViewModelProvider(this, new ViewModelFactory(application)).get(OrderViewModel.class);
        View findViewById = findViewById(R.id.toolbar);
        setSupportActionBar((Toolbar) findViewById);
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setTitle("Cart");
        }
        ActionBar supportActionBar2 = getSupportActionBar();
        if (supportActionBar2 != null) {
            supportActionBar2.setDisplayHomeAsUpEnabled(true);
        }
        this.orderList = new ArrayList<>();
        OrderViewModel orderViewModel = this.viewModel;
        // Cart loading starts before the observer is attached. LiveData still delivers its latest
        // value once the observer becomes active, and handleCartList stops the loader shown next.
        orderViewModel.getCartProductList();
        showLoader(this);
        OrderViewModel orderViewModel2 = this.viewModel;
        orderViewModel2.getCartList().observe(this, new ProductCartObserver(this, 1));
        OrderViewModel orderViewModel3 = this.viewModel;
        orderViewModel3.getProductTotalQtyAmount().observe(this, new ProductCartObserver(this, 2));
        OrderViewModel orderViewModel4 = this.viewModel;
        // Requested after its observer is attached, so the first totals reach the summary and set
        // isProductZero.
        orderViewModel4.fetchProductTotalQtyAmount();
        // Submit and cancel share one listener class, told apart by the index passed here.
        this.binding.submit.setOnClickListener(new ProductCartClickListener(this, 0));
        this.binding.cancel.setOnClickListener(new ProductCartClickListener(this, 1));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // The toolbar up arrow just closes the cart without clearing it, unlike the confirmed path
        // of the cancel button.
        if (menuItem.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
