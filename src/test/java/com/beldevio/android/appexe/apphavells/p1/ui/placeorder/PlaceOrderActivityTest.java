/*
 * Drives the place-order flow end to end on Robolectric against the server that AppHost starts:
 * products are found by search or by division, added with a quantity, checked in the cart, given
 * dealers and submitted. Shared helpers lay lists out at a fixed size so their rows have views,
 * find rows and drop-down entries by their text, and wait through AppHost.settle until the app's
 * work shows on screen. Each test signs in first, and the cart tables are cleared after it so no
 * test sees another's cart. The amount tests change product prices in the server's "orderProducts"
 * list before the screen opens.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.placeorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A retailer picks divisions, adds two products, picks the dealers in the cart and submits the order. */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderActivityTest {

    /**
     * Runs before each test, so every test begins signed in with the same mobile number.
     */
    @Before
    public void signIn() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
    }

    /** Empties the saved cart, which the app's shared database keeps from one test to the next. */
    @org.junit.After
    public void emptyCart() throws Exception {
        // Room does not allow clearAllTables on the main thread, so it runs on its own thread, and
        // join holds the runner until the tables are empty.
        Thread clear = new Thread(() -> com.beldevio.android.appexe.apphavells.p1.data.database.AppDatabase.getInstance(org.robolectric.RuntimeEnvironment.getApplication()).clearAllTables());
        clear.start();
        clear.join();
    }

    @Test
    public void orderOfTwoDivisionsIsSubmittedAndCartEmptied() throws Exception {
        PlaceOrderActivity screen = (PlaceOrderActivity) AppHost.fromHome(R.id.placeOrder);
        // One product found by the typed search (the path voice search also ends in), one from a picked division
        EditText search = screen.findViewById(R.id.searchEditText);
        search.setText("led9");
        // Sends the keyboard's search action, as pressing the search key does, so the typed text
        // is searched.
        search.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        RecyclerView products = screen.findViewById(R.id.recyclerView);
        // The dashes around the code keep it from matching a longer code that merely contains it;
        // after the wait, exactly one row must be listed.
        assertTrue(AppHost.settle(() -> row(products, "-LED9W-") != null, 5000));
        assertEquals(1, rows(products));
        addProduct(screen, "LED9W", "3");
        // Picking Fans lists that division's products, so FAN1200W can be found by its row.
        pickDivision(screen, "Fans");
        addProduct(screen, "FAN1200W", "2");
        Activity cart = openCart(screen);
        RecyclerView divisions = cart.findViewById(R.id.recyclerView);
        // The cart groups its lines by division: LED9W under Lighting and FAN1200W under Fans make
        // 2 rows.
        assertTrue(AppHost.settle(() -> rows(divisions) == 2, 5000));
        // Totals: 2 products, 3 + 2 = 5 items, and 3 × 99.00 + 2 × 1850.50 = 297.00 + 3701.00 =
        // 3998.00.
        assertEquals("2", text(cart, R.id.ttlPrdText));
        assertEquals("5", text(cart, R.id.ttlQtyText));
        assertEquals("3998.00", text(cart, R.id.ttlAmtText));

        // Lighting has one dealer, chosen for the user; Fans has two, and the user picks one
        View fans = row(divisions, "FANS"), lighting = row(divisions, "LIGHTING");
        assertEquals("Bright Light Agencies", ((EditText) lighting.findViewById(R.id.dealerAutoText)).getText().toString());
        // pick fails the test if City Fan House is not among the Fans row's drop-down entries.
        pick(fans.findViewById(R.id.dealerAutoText), "City Fan House");
        ((EditText) cart.findViewById(R.id.remarksEditText)).setText("Deliver before Friday");
        // Remarks go in once for the whole cart; the saved lines below each carry the same
        // remarks.
        cart.findViewById(R.id.submit).performClick();
        // The number in the message must match orderNo 1041 of the saved order checked below.
        assertTrue(AppHost.settle(() -> shown(cart, "Your order no. 1041 is placed"), 5000));

        // Exactly one order reaches the server; each line holds its division code, the
        // retailerSapCode picked for it (DLR1003 on the Lighting line, DLR1002 on the Fans line),
        // the quantity, unit price and quantity times price.
        JsonArray orders = AppHost.server.list("productOrders");
        assertEquals(1, orders.size());
        JsonObject order = orders.get(0).getAsJsonObject();
        assertEquals(1041, order.get("orderNo").getAsInt());
        assertEquals("[{\"categoryCode\":\"D02\",\"productCode\":\"LED9W\",\"retailerSapCode\":\"DLR1003\",\"orderType\":\"Dealer\","
                + "\"remarks\":\"Deliver before Friday\",\"qty\":3,\"price\":99.0,\"totalPrice\":297.0},{\"categoryCode\":\"D01\","
                + "\"productCode\":\"FAN1200W\",\"retailerSapCode\":\"DLR1002\",\"orderType\":\"Dealer\",\"remarks\":\"Deliver before Friday\","
                + "\"qty\":2,\"price\":1850.5,\"totalPrice\":3701.0}]", order.get("lines").toString());

        // The cart is empty afterwards
        assertTrue(tap(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), cart.getString(R.string.yes)));
        // The tap on the yes button of the latest dialog must finish the cart screen, and a cart
        // screen launched afterwards must show the empty-cart message.
        assertTrue(cart.isFinishing());
        Activity again = AppHost.launch(ProductCartActivity.class, new Intent());
        assertTrue(AppHost.settle(() -> shown(again, again.getString(R.string.empty_cart_msg)), 5000));
    }

    @Test
    public void divisionWithoutDealerIsRefused() throws Exception {
        PlaceOrderActivity screen = (PlaceOrderActivity) AppHost.fromHome(R.id.placeOrder);
        // Switchgear's products include MCB32SP, which gets a quantity even though its division
        // D03 has no dealer.
        pickDivision(screen, "Switchgear");
        setQty(screen, "MCB32SP", "4");
        // Adding is refused with a message naming the division code, D03 here.
        screen.findViewById(R.id.addToCart).performClick();
        assertTrue(AppHost.settle(() -> shown(screen, "No order delivery partner is mapped to you for division D03"), 5000));
        // Nothing was added, so opening the cart is refused as well, and no order reaches the
        // server.
        screen.findViewById(R.id.viewCart).performClick();
        assertTrue(AppHost.settle(() -> shown(screen, screen.getString(R.string.please_add_item_to_cart)), 5000));
        assertEquals(0, AppHost.server.list("productOrders").size());
    }

    /** A line of a price with paise shows the price times the quantity to the cent, as does the cart's amount. */
    @Test
    public void lineTotalOfAPriceWithPaiseIsNotRoundedUp() throws Exception {
        // Raises LED9W's price on the server to 99.9 before the screen opens, so the line is 3 ×
        // 99.9 = 299.70.
        for (com.google.gson.JsonElement product : AppHost.server.list("orderProducts"))
            if (product.getAsJsonObject().get("codes").getAsString().equals("LED9W")) product.getAsJsonObject().addProperty("price", 99.9);
        PlaceOrderActivity screen = (PlaceOrderActivity) AppHost.fromHome(R.id.placeOrder);
        pickDivision(screen, "Lighting");
        addProduct(screen, "LED9W", "3");
        Activity cart = openCart(screen);
        RecyclerView divisions = cart.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> rows(divisions) == 1, 5000));
        // Each division row holds its own list of product lines; the first line's price text is
        // its line total, not the unit price.
        RecyclerView lines = divisions.getChildAt(0).findViewById(R.id.recyclerView);
        assertEquals("299.70", ((android.widget.TextView) lines.getChildAt(0).findViewById(R.id.priceText)).getText().toString());
        assertEquals("299.70", text(cart, R.id.ttlAmtText));
    }

    /** The cart's amount adds its lines to the cent: 1.10 and 2.20 make 3.30. */
    @Test
    public void cartAmountOfLinesWithPaiseIsNotRoundedUp() throws Exception {
        // LED9W gets 1.1 and every other code starting with LED gets 2.2; only LED9W and LED20BT
        // are added.
        for (com.google.gson.JsonElement product : AppHost.server.list("orderProducts")) {
            String code = product.getAsJsonObject().get("codes").getAsString();
            if (code.startsWith("LED")) product.getAsJsonObject().addProperty("price", code.equals("LED9W") ? 1.1 : 2.2);
        }
        PlaceOrderActivity screen = (PlaceOrderActivity) AppHost.fromHome(R.id.placeOrder);
        pickDivision(screen, "Lighting");
        addProduct(screen, "LED9W", "1");
        addProduct(screen, "LED20BT", "1");
        Activity cart = openCart(screen);
        // In doubles 1.1 + 2.2 is 3.3000000000000003, so the wait accepts any text starting with
        // 3.3 and the next line demands exactly 3.30, which rounding up to the cent would turn
        // into 3.31.
        assertTrue(AppHost.settle(() -> text(cart, R.id.ttlAmtText).startsWith("3.3"), 5000));
        assertEquals("3.30", text(cart, R.id.ttlAmtText));
    }

    /**
     * Sets the row's quantity, taps add and waits for the count in the view-cart label to grow by
     * one, e.g. from "(1)" to "(2)"; a label without a count counts as 0, so the first add waits
     * for "(1)".
     */
    static void addProduct(PlaceOrderActivity screen, String code, String qty) {
        setQty(screen, code, qty);
        screen.findViewById(R.id.addToCart).performClick();
        String count = "(" + (countOf(screen) + 1) + ")";
        assertTrue(AppHost.settle(() -> ((android.widget.TextView) screen.findViewById(R.id.viewCart)).getText().toString().endsWith(count), 5000));
    }

    /**
     * The regex keeps only the digits inside the final parentheses, so a label ending "(12)" gives
     * 12; a label not ending in ")" gives 0.
     */
    static int countOf(PlaceOrderActivity screen) {
        String text = ((android.widget.TextView) screen.findViewById(R.id.viewCart)).getText().toString();
        return text.endsWith(")") ? Integer.parseInt(text.replaceAll(".*\\((\\d+)\\)$", "$1")) : 0;
    }

    /**
     * A lambda can't assign a local, so the one-element array carries the activity that follow
     * finds; the wait repeats until the cart screen has started.
     */
    static Activity openCart(PlaceOrderActivity screen) throws Exception {
        screen.findViewById(R.id.viewCart).performClick();
        Activity[] next = new Activity[1];
        assertTrue(AppHost.settle(() -> (next[0] = follow(screen)) != null, 5000));
        return next[0];
    }

    /**
     * Turns the checked ClassNotFoundException into an AssertionError, so the call can sit inside
     * the lambda given to settle.
     */
    static Activity follow(Activity from) {
        try {
            return AppHost.follow(from);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Taps the division box and picks the named division from its drop-down once the divisions are in. */
    static void pickDivision(PlaceOrderActivity screen, String name) {
        // Clicks on each try until the box's adapter holds at least one division, then picks by
        // name and waits for product rows to appear.
        AutoCompleteTextView box = screen.findViewById(R.id.divisionAutotext);
        assertTrue(AppHost.settle(() -> {
            box.performClick();
            return box.getAdapter() != null && box.getAdapter().getCount() > 0;
        }, 5000));
        pick(box, name);
        RecyclerView products = screen.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> rows(products) > 0, 5000));
    }

    /** Picks the drop-down entry whose text is the name, as a tap on it does. */
    static void pick(AutoCompleteTextView box, String name) {
        // The click opens the popup; the entry's index comes from the adapter item whose text
        // equals the name exactly.
        box.performClick();
        ListAdapter adapter = box.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (adapter.getItem(i).toString().equals(name)) {
                // The popup is AutoCompleteTextView's private mPopup field, read by reflection;
                // its list is laid out first so the entry at index i has a view to click.
                android.widget.ListPopupWindow popup = org.robolectric.util.ReflectionHelpers.getField(box, "mPopup");
                assertTrue(popup.isShowing());
                layOut(popup.getListView());
                popup.performItemClick(i);
                // A condition that is never true makes the wait run its whole 200 ms, time for the
                // pick's effects to reach the screen.
                AppHost.settle(() -> false, 200);
                return;
            }
        }
        // Reached only when no entry's text equals the name.
        throw new AssertionError("no " + name + " in the drop-down");
    }

    /**
     * Finds the product row by its code between dashes and types the quantity; a missing row fails
     * with a NullPointerException.
     */
    static void setQty(PlaceOrderActivity screen, String code, String qty) {
        RecyclerView products = screen.findViewById(R.id.recyclerView);
        View row = row(products, "-" + code + "-");
        ((EditText) row.findViewById(R.id.qtyText)).setText(qty);
    }

    /**
     * Counts only rows that have views, which after the layout below is every row that fits in
     * 4000 pixels.
     */
    static int rows(RecyclerView list) {
        layOut(list);
        return list.getChildCount();
    }

    /** Lays a list out on a tall screen, so all its rows have views. */
    static void layOut(View list) {
        // Exact measure specs of 1080 by 4000 pixels fix the size whatever the screen, so the list
        // binds as many rows as fit.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /** The row of a list whose texts hold the given text. */
    static View row(RecyclerView list, String text) {
        // Each row's texts are joined with spaces; the first row whose joined text contains the
        // given text is returned, or null when none does.
        rows(list);
        for (int i = 0; i < list.getChildCount(); i++)
            if (String.join(" ", AppHost.texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        return null;
    }

    static String text(Activity screen, int id) {
        return ((android.widget.TextView) screen.findViewById(id)).getText().toString();
    }

    /** Whether the screen or a dialog shown over it shows the text. */
    static boolean shown(Activity screen, String text) {
        // Checks the activity's window and that of each dialog still showing; texts are joined
        // with newlines, so a match can't span two views unless the text holds a newline.
        java.util.List<View> roots = new java.util.ArrayList<>();
        roots.add(screen.getWindow().getDecorView());
        for (android.app.Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs())
            if (d.isShowing()) roots.add(d.getWindow().getDecorView());
        for (View root : roots)
            if (String.join("\n", AppHost.texts(root)).contains(text)) return true;
        return false;
    }

    /** Taps the shown view whose text is the given one. */
    static boolean tap(View root, String text) {
        // Hidden views and their children are skipped; the search goes depth-first in child order
        // and stops at the first TextView whose text equals the given one, returning what
        // performClick returns.
        if (root.getVisibility() != View.VISIBLE) return false;
        if (root instanceof android.widget.TextView && ((android.widget.TextView) root).getText().toString().equals(text))
            return root.performClick();
        if (root instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++)
                if (tap(((android.view.ViewGroup) root).getChildAt(i), text)) return true;
        return false;
    }
}
