/*
 * Exercises HomeActivity against the server started in setUp, covering tiles, bottom navigation
 * tabs, the toolbar bell badge, consent dialogs, the drawer, announcement dialogs and recreation.
 * Before each test the server is started, a retailer is signed in and the companion menu list is
 * emptied. Helpers build Home and wait until the user's name and the Fun Zone tile show, switch
 * tabs, read the badge count by reflection, send touch events to lists and find added fragments.
 * Waits go through AppHost.settle with a timeout in milliseconds; asynchronous results are
 * asserted on its return value.
 */
package com.beldevio.android.appexe.apphavells.p1.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.CartBadgeDrawable;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AnnouncementListDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.AnnouncementPopUpDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.home.DrawerFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.home.HomeFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.NewsDetailsActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.livenews.NewsListActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.NotificationActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.notifications.NotificationDetailsActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

/** Home of a retailer signed in from the launcher, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    /**
     * The signed-in user's JSON; the consent and read-notification checks look in it for what the
     * server recorded.
     */
    private JsonObject user;

    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        user = AppHost.signIn("9876543210");
        HomeActivity.Companion.setMenuList(new java.util.ArrayList<>()); // a fresh process: no menu yet
    }

    /**
     * Builds a fresh HomeActivity. Tests that must later pause, resume or recreate it pass their
     * own controller to the overload instead.
     */
    private static HomeActivity home() {
        return home(org.robolectric.Robolectric.buildActivity(HomeActivity.class));
    }

    /**
     * Waits up to 15 seconds for the user's name and the Fun Zone text in the window, so later
     * checks run on a loaded dashboard. A timeout fails the calling test.
     */
    private static HomeActivity home(org.robolectric.android.controller.ActivityController<HomeActivity> controller) {
        HomeActivity home = controller.setup().visible().get(); // as AppHost.launch starts it
        View root = home.getWindow().getDecorView();
        assertTrue(AppHost.settle(() -> AppHost.texts(root).contains("Asha Verma") && AppHost.texts(root).contains("Fun Zone"), 15000));
        return home;
    }

    /** A tap as a finger gives it (RecyclerTouchListener reads gestures, not clicks). */
    static void tap(RecyclerView list, int position) {
        // getChildAt counts attached children only, so position is the on-screen row, not the
        // adapter position.
        View row = list.getChildAt(position);
        // Aims at the row's centre in the list's coordinates; a row with left 0, width 1080, top
        // 200 and height 100 gives (540, 250).
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down at the same point, well under the long-press
        // timeout, so it reads as a single tap.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static void tab(HomeActivity home, int id) {
        BottomNavigationView nav = home.findViewById(R.id.nav_view);
        // Setting the selected item runs the same selection listener a tap on the tab would.
        nav.setSelectedItemId(id);
    }

    /** The page of the last tab opened. */
    private static View page(HomeActivity home) {
        // requireView throws if the fragment has no view yet, so call this only after the tab has
        // settled.
        return home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).requireView();
    }

    private static int badge(HomeActivity home) throws Exception {
        // The bell's icon is a LayerDrawable whose badge layer is a CartBadgeDrawable; the
        // drawable's private mCount string is read by reflection.
        MenuItem bell = ((Toolbar) home.findViewById(R.id.toolbar)).getMenu().findItem(R.id.action_notification);
        java.lang.reflect.Field count = CartBadgeDrawable.class.getDeclaredField("mCount");
        count.setAccessible(true);
        // parseInt throws on a count that is not numeric; the settle lambdas below catch this and
        // treat it as not ready yet.
        return Integer.parseInt((String) count.get(((android.graphics.drawable.LayerDrawable) bell.getIcon()).findDrawableByLayerId(R.id.ic_badge)));
    }

    private static List<Dialog> consentDialogs() {
        // Consent dialogs are the ones with an accept button. Dialogs stay in the shown list after
        // they close, so the count only grows within a test.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.acceptButton) != null).toList();
    }

    @Test
    public void dashboardAnnouncementsAndConsents() throws Exception {
        AppPreferences.INSTANCE.putBoolean("announcement_check", true); // as the password screen leaves it
        HomeActivity home = home();
        List<String> texts = AppHost.texts(home.getWindow().getDecorView());
        // Every one of these texts must be on screen at once: the shop name, the tile labels and
        // the two banner captions.
        assertTrue(texts.containsAll(List.of("Verma Electricals", "Place & Track Order", "Price List & Brochure", "Customer Service", "Digital Catalogue", "Store of the month", "Double points on fans")));
        assertEquals(View.VISIBLE, home.findViewById(R.id.bannerLayout).getVisibility());
        // The banner pager holds exactly two pages.
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) home.findViewById(R.id.viewpager)).getAdapter().getCount());
        // Waits until the home page fragment is registered under its class name as tag, so its
        // first-show work has run.
        assertTrue(AppHost.settle(() -> home.getSupportFragmentManager().findFragmentByTag(HomeFragmentTag.NAME) != null, 5000));
        assertFalse(AppPreferences.INSTANCE.getBoolean("announcement_check", true)); // shown once
        // Twelve unread notifications on the bell for this user.
        assertEquals(12, badge(home));

        // The optional consent (on top) is approved, and is not asked again
        List<Dialog> consents = consentDialogs();
        // Both consents are asked at first sign-in.
        assertEquals(2, consents.size());
        Dialog consent = consents.get(1);
        consent.findViewById(R.id.acceptButton).performClick();
        // Settling 300 ms on a condition that never holds just lets queued work run; here that
        // work is the confirmation dialog appearing.
        AppHost.settle(() -> false, 300);
        // The confirmation is a MyDialog fragment, and its right-hand button confirms.
        DialogFragment confirm = (DialogFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog).findFirst().get();
        confirm.requireView().findViewById(R.id.alert_dialog_two).findViewById(R.id.btn_right).performClick();
        assertTrue(AppHost.settle(() -> !consent.isShowing(), 10000));
        // The server recorded Approve for consent 2 on the user.
        assertEquals("Approve", user.getAsJsonObject("consents").get("2").getAsString());
        // A second Home on the same sign-in; any consent it asks joins the shown list.
        home();
        AppHost.settle(() -> false, 2000);
        // Three is the two dialogs from the first Home plus one new one.
        assertEquals(3, consentDialogs().size()); // only the mandatory one is asked again

        // a trade partner's Home has no Place order or Fun zone tile
        AppHost.signIn("9876543211");
        HomeActivity.Companion.setMenuList(new java.util.ArrayList<>());
        HomeActivity trade = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        // Waits on Customer Service being shown, because this Home has no Fun Zone tile for home()
        // to wait on.
        assertTrue(AppHost.settle(() -> trade.findViewById(R.id.customerService).isShown(), 15000));
        assertFalse(trade.findViewById(R.id.placeOrder).isShown() || trade.findViewById(R.id.funzone).isShown());
    }

    @Test
    public void catalogueTileOpensStorePageWhenAppAbsent() {
        HomeActivity home = home();
        // Under Robolectric the catalogue app is not installed, so the tile falls back to a view
        // intent on its store listing.
        home.findViewById(R.id.digitalCatalogue).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.havells.trumplify", next.getDataString());
    }

    @Test
    public void liveNewsCategoryListsItsFeed() throws Exception {
        HomeActivity home = home();
        tab(home, R.id.nav_live_news);
        // The category list exists only once the live news page is attached, so the wait covers
        // both finding the list and it having rows.
        assertTrue(AppHost.settle(() -> home.findViewById(R.id.categoryRecyclerView) != null
                && ((RecyclerView) home.findViewById(R.id.categoryRecyclerView)).getChildCount() > 0, 10000));
        RecyclerView categories = home.findViewById(R.id.categoryRecyclerView);
        assertTrue(AppHost.covers(page(home)));
        assertTrue(AppHost.texts(home.getWindow().getDecorView()).containsAll(List.of("Business", "Markets")));
        tap(categories, 0);
        // follow returns the activity that Home started after the tap.
        Activity list = AppHost.follow(home);
        assertTrue(list instanceof NewsListActivity);
        RecyclerView news = list.findViewById(R.id.recyclerView);
        // This category's feed holds two items.
        assertTrue(AppHost.settle(() -> news.getChildCount() == 2, 10000));
        assertTrue(AppHost.texts(news).containsAll(List.of("Copper prices steady", "Mon, 10 Mar 2025 09:00:00 +0530", "Retail demand up")));
        // The second item's Know more opens details, and the link it carries ends with the
        // category key and #1.
        news.getChildAt(1).findViewById(R.id.knowMoreBtn).performClick();
        Intent page = shadowOf(list).getNextStartedActivity();
        assertEquals(NewsDetailsActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("news_link").endsWith("/news/BIZ-MARKETS#1"));
    }

    @Test
    public void bellOpensNotificationsAndReadingOneLowersTheBadge() throws Exception {
        // A controller of its own, so Home can be paused and resumed after the lists close.
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = org.robolectric.Robolectric.buildActivity(HomeActivity.class);
        HomeActivity home = home(controller);
        // The badge may still be loading, so exceptions from reading it count as not ready yet.
        assertTrue(AppHost.settle(() -> { try { return badge(home) == 12; } catch (Exception e) { return false; } }, 5000));
        shadowOf(home).clickMenuItem(R.id.action_notification);
        Activity list = AppHost.follow(home);
        assertTrue(list instanceof NotificationActivity);
        RecyclerView rows = list.findViewById(R.id.recyclerView);
        assertTrue(AppHost.settle(() -> rows.getChildCount() > 0, 10000));
        // The first row shows Unread exactly once.
        assertEquals(List.of("Unread"), AppHost.texts(rows.getChildAt(0)).stream().filter(t -> t.equals("Unread")).toList());
        rows.getChildAt(0).findViewById(R.id.detailsBtn).performClick();
        Activity details = AppHost.follow(list);
        assertTrue(details instanceof NotificationDetailsActivity);
        // Opening details makes the server record one read notification on the user.
        assertTrue(AppHost.settle(() -> user.getAsJsonObject("read").size() == 1, 10000));
        details.finish();
        list.finish();
        controller.pause().resume(); // back on Home
        // Resuming Home refreshes the badge: 12 minus the one read gives 11.
        assertTrue(AppHost.settle(() -> { try { return badge(home) == 11; } catch (Exception e) { return false; } }, 10000));
    }

    @Test
    public void helpShowsTheServersHelpline() {
        HomeActivity home = home();
        tab(home, R.id.nav_help);
        // Waits for the helpline number; the e-mail is then checked without a wait.
        assertTrue(AppHost.settle(() -> AppHost.texts(home.getWindow().getDecorView()).contains("18001234567"), 10000));
        assertTrue(AppHost.texts(home.getWindow().getDecorView()).contains("help@loyalty.example"));
        assertTrue(AppHost.covers(page(home)));
    }

    /** Menu taps while the menu is still unloaded (here offline) leave one drawer, not one more per tap. */
    @Test
    public void menuTapsBeforeTheMenuLoadsLeaveOneDrawer() {
        // With no active network the menu never loads. Home is built here without home(), because
        // its wait on loaded texts would time out offline.
        shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        HomeActivity home = org.robolectric.Robolectric.buildActivity(HomeActivity.class).setup().visible().get();
        tab(home, R.id.nav_menu);
        tab(home, R.id.nav_menu);
        AppHost.settle(() -> false, 300);
        // Two menu taps must still leave a single DrawerFragment.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof DrawerFragment).count());
    }

    /** Tab switches and back leave one page in the tab host, not one more per switch. */
    @Test
    public void tabSwitchesLeaveOnePage() {
        HomeActivity home = home();
        tab(home, R.id.nav_help);
        tab(home, R.id.nav_profile);
        // Back from the profile tab returns to the home page.
        home.onBackPressed();
        AppHost.settle(() -> false, 300);
        // Exactly one fragment may sit in the tab host container, and it must be HomeFragment.
        assertEquals(1, home.getSupportFragmentManager().getFragments().stream().filter(f -> f.getId() == R.id.nav_host_fragment).count());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment) instanceof HomeFragment);
    }

    /** Home turned (recreated from its saved state) keeps one home page and one drawer, not a second set on top. */
    @Test
    public void turnedHomeKeepsOnePageAndOneDrawer() {
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = org.robolectric.Robolectric.buildActivity(HomeActivity.class);
        home(controller);
        // recreate destroys the activity and builds a new one from its saved state;
        // controller.get() returns the new instance from then on.
        controller.recreate();
        // The wait is not asserted; the counts below fail if the page never loads.
        AppHost.settle(() -> AppHost.texts(controller.get().getWindow().getDecorView()).contains("Fun Zone"), 10000);
        List<Fragment> fragments = controller.get().getSupportFragmentManager().getFragments();
        assertEquals(1, fragments.stream().filter(f -> f instanceof HomeFragment).count());
        assertEquals(1, fragments.stream().filter(f -> f instanceof DrawerFragment).count());
    }

    /** Home turned while the announcements show keeps their list, without the popup closed before; the cross closes the list. */
    @Test
    public void turnedHomeKeepsTheAnnouncementList() {
        // Sets the flag so this Home shows its announcements.
        AppPreferences.INSTANCE.putBoolean("announcement_check", true);
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = org.robolectric.Robolectric.buildActivity(HomeActivity.class);
        home(controller);
        assertTrue(AppHost.settle(() -> shown(controller.get(), AnnouncementPopUpDialog.class) != null, 5000));
        // Closing the popup leaves the list dialog open behind it.
        shown(controller.get(), AnnouncementPopUpDialog.class).requireView().findViewById(R.id.imageClose).performClick();
        controller.recreate();
        // Waits for the restored list dialog, its view and two announcements in its adapter.
        assertTrue(AppHost.settle(() -> shown(controller.get(), AnnouncementListDialog.class) != null && shown(controller.get(), AnnouncementListDialog.class).getView() != null
                && ((RecyclerView) shown(controller.get(), AnnouncementListDialog.class).requireView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() == 2, 10000));
        // The popup closed before recreation must not come back.
        assertEquals(null, shown(controller.get(), AnnouncementPopUpDialog.class));
        shown(controller.get(), AnnouncementListDialog.class).requireView().findViewById(R.id.img_cross).performClick();
        assertTrue(AppHost.settle(() -> shown(controller.get(), AnnouncementListDialog.class) == null, 5000));
    }

    /** Home turned while an announcement pops up shows it once again, and its close button closes it. */
    @Test
    public void turnedHomeKeepsTheAnnouncementPopup() {
        AppPreferences.INSTANCE.putBoolean("announcement_check", true);
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = org.robolectric.Robolectric.buildActivity(HomeActivity.class);
        home(controller);
        assertTrue(AppHost.settle(() -> shown(controller.get(), AnnouncementPopUpDialog.class) != null, 5000));
        controller.recreate();
        assertTrue(AppHost.settle(() -> shown(controller.get(), AnnouncementPopUpDialog.class) != null && shown(controller.get(), AnnouncementPopUpDialog.class).getView() != null
                && AppHost.texts(shown(controller.get(), AnnouncementPopUpDialog.class).requireView()).contains("Welcome"), 10000));
        // Exactly one popup fragment after recreation, not the restored one plus a newly shown
        // one.
        assertEquals(1, controller.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof AnnouncementPopUpDialog).count());
        shown(controller.get(), AnnouncementPopUpDialog.class).requireView().findViewById(R.id.imageClose).performClick();
        assertTrue(AppHost.settle(() -> shown(controller.get(), AnnouncementPopUpDialog.class) == null, 5000));
    }

    private static <T extends Fragment> T shown(HomeActivity home, Class<T> type) {
        // Returns the first added fragment of the type, or null; isAdded skips fragments that are
        // still listed but already removed.
        return home.getSupportFragmentManager().getFragments().stream().filter(f -> type.isInstance(f) && f.isAdded()).map(type::cast).findFirst().orElse(null);
    }

    private static final class HomeFragmentTag {
        /**
         * The tag the home page fragment is looked up by: its class's full name.
         */
        static final String NAME = com.beldevio.android.appexe.apphavells.p1.ui.home.HomeFragment.class.getName();
    }
}
