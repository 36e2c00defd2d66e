/*
 * Robolectric cases that drive the app's older activities and fragments against the local server
 * that AppHost starts. Most cases call AppHost.startServer and then AppHost.signIn before building
 * a screen, and stopServer shuts the server after each case. Cases hand screens their input the
 * way an opener would, through static fields such as Redemption.ClassName and Order_Frg.ORDER_ID
 * or through the "MyPrefs" shared preferences, and set these before the screen is built.
 * AppHost.settle polls a condition until a timeout so that server answers arriving later can be
 * awaited. The two feed-parsing cases call Frg_NewsList.parseFeedByDays directly on XML that
 * feed() and today() build, without a server.
 */
package com.beldevio.android.appexe.apphavells.p1;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.Actvities.LoginGift;
import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderActivity;
import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderSubmit;
import com.beldevio.android.appexe.apphavells.p1.Actvities.RssFeed;
import com.beldevio.android.appexe.apphavells.p1.common.GOrder;
import com.beldevio.android.appexe.apphavells.p1.fragments.Frg_ChannelCat;
import com.beldevio.android.appexe.apphavells.p1.fragments.Frg_NewsList;
import com.beldevio.android.appexe.apphavells.p1.fragments.Order_Frg;
import com.beldevio.android.appexe.apphavells.p1.fragments.SubOrder;
import com.beldevio.android.appexe.apphavells.p1.models.News;
import com.beldevio.android.appexe.apphavells.p1.models.Order;
import com.beldevio.android.appexe.apphavells.p1.models.OrderItems;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * The older screens that are started without extras, each behind the login gate: each one creates
 * and shows its layout. (The others read extras or the state their opener leaves.)
 */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    /**
     * Runs after every case, failed ones too. The null check covers a run in which no case has
     * started the server yet, since the feed-parsing cases never start it.
     */
    @After
    public void stopServer() {
        if (AppHost.server != null) AppHost.server.stop();
    }

    @Test
    public void oldScreensCreate() throws Exception {
        // The sign-in comes before building any screen because each of these screens sits behind
        // the login gate.
        AppHost.startServer();
        AppHost.signIn("9876543210");
        // FragmentActivity shows the redemption that Redemption picked before starting it
        Redemption.ClassName = "Paytm";
        // The eleven screens are all built in one case, and the loop below records every failure
        // rather than stopping at the first one, so a single run names every screen that breaks.
        List<Class<? extends Activity>> screens = List.of(SplashScreen.class, SelectLanguageActivity.class,
                SetPass.class, Select_Scheme.class, Redemption.class, FragmentActivity.class, OrderForm.class,
                OrderActivity.class, GalleryActivity.class, VideoList.class, NotoficationActivity.class);
        List<String> failed = new ArrayList<>();
        for (Class<? extends Activity> screen : screens) {
            try {
                // setup() takes the activity through create, start, resume and visible, so an
                // exception from any of those steps is caught below.
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                // An empty android.R.id.content means the screen came up without setting a content
                // view.
                if (content.getChildCount() == 0) failed.add(screen.getSimpleName() + ": no layout");
            } catch (RuntimeException | Error e) {
                // Error is caught as well as RuntimeException so that a linkage or assertion error
                // from one screen still lets the remaining screens run.
                failed.add(screen.getSimpleName() + ": " + e);
            }
        }
        // The message joins the failures one per line, so it reads as a list of failing screens.
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }

    @Test
    public void orderSummaryOpensWithNoSavedOrder() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        // SubOrder takes its order number from this static field. Robolectric gives each case a
        // fresh application, so there is no saved "tag_order" and the SKU count must come out as
        // 0.
        Order_Frg.ORDER_ID = "ORD_1";
        SubOrder order = Robolectric.buildActivity(SubOrder.class).setup().visible().get();
        // The label is read from the string resource, so the check holds in any language; only the
        // ": 0" suffix is fixed.
        assertEquals(order.getString(R.string.ttl_sku) + ": 0", SubOrder.SkuText.getText().toString());
    }

    @Test
    public void orderSummaryTotalFollowsAQuantityEdit() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        // what By_Material leaves for SubOrder: the order number and the order's lines
        Order_Frg.ORDER_ID = "ORD_1";
        // Worked total: the fan's quantity is later set to 3, giving 3 × 1500 = 4500, and the
        // bulb's line adds 200, so the expected amount is 4700.00.
        GOrder fan = new GOrder("Ceiling fan", "1", "1500.0", "5", "PCS", "1500.0"), bulb = new GOrder("LED bulb", "2", "100.0", "0", "PCS", "200.0");
        // The order is saved as a JSON list under "tag_order" in "MyPrefs", the same file and key
        // that SubOrder reads.
        RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE).edit()
                .putString("tag_order", new Gson().toJson(List.of(fan, bulb))).commit();
        SubOrder order = Robolectric.buildActivity(SubOrder.class).setup().visible().get();
        RecyclerView lines = order.findViewById(R.id.listOrderSubmit);
        // Waits until both rows are bound, because the first row's quantity field must exist
        // before it can be edited.
        AppHost.settle(() -> lines.getChildCount() == 2, 5000);
        ((EditText) lines.getChildAt(0).findViewById(R.id.textSquan)).setText("3");
        // The total is expected with exactly two decimals, read from the static AmtText field that
        // SubOrder fills.
        assertEquals(order.getString(R.string.ttl_amt) + ": 4700.00", SubOrder.AmtText.getText().toString());
    }

    /** The order summary opens with no saved lines, and shows a saved order's total to the cent. */
    @Test
    public void orderSubmitShowsTheSavedTotal() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        // This first build has no saved lines and only has to come up without throwing.
        Robolectric.buildActivity(OrderSubmit.class).setup();
        // A seven-digit amount with paise checks that the total is printed in full, to the cent,
        // with no rounding, grouping or exponent form.
        OrderItems line = new OrderItems("Ceiling fan", "1", "1234567.89", "P001", "1234567.89", "0", "NOS", "Fans", "D01", "Ceiling", "S01");
        prefs().edit().putString("tag_order", new Gson().toJson(List.of(line))).commit();
        // A second instance is built so that it reads the line saved just above.
        OrderSubmit screen = Robolectric.buildActivity(OrderSubmit.class).setup().get();
        // The total sits after a line break in the ttlAmt text, which is why the check uses
        // endsWith.
        assertTrue(((TextView) screen.findViewById(R.id.ttlAmt)).getText().toString().endsWith("\n1234567.89"));
    }

    /** A scheme name typed instead of picked from the drop-down is stored as the picked one. */
    @Test
    public void typedSchemeIsStoredAsThePickedOne() throws Exception {
        AppHost.startServer();
        // signIn returns the server's JSON answer, and the user code it holds is what the scheme
        // request sends.
        String userCode = AppHost.signIn("9876543210").get("userCode").getAsString();
        // Select_Scheme reads the user code and mobile number from "MyPrefs", so both must be in
        // place before the build.
        prefs().edit().putString("usercode", userCode).putString("retmob", "9876543210").commit();
        Select_Scheme screen = Robolectric.buildActivity(Select_Scheme.class).setup().get();
        // Waits until the server's scheme list has been loaded into all_Schemes. Typing a name
        // before then would have nothing to match against.
        assertTrue(AppHost.settle(() -> List.of(screen.all_Schemes).contains("Festive Scheme"), 10000));
        ((TextView) screen.findViewById(R.id.textSchemes)).setText("Festive Scheme");
        screen.findViewById(R.id.btnGO).performClick();
        // The typed name is matched to its code, SCH002, which is then stored under "scode", just
        // as a pick from the drop-down would be.
        assertEquals("SCH002", prefs().getString("scode", ""));
        // its requests answered before the case ends, so none reaches the next case
        assertTrue(AppHost.settle(() -> org.robolectric.Shadows.shadowOf(screen).peekNextStartedActivity() != null, 10000));
    }

    /** A news category limited to the last days lists today's item on a phone set to Hindi. */
    @Test
    public void newsOfTheLastDaysAreListedInHindi() throws Exception {
        // The default locale is saved so the finally block can restore it and the Hindi setting
        // cannot leak into later cases.
        Locale before = Locale.getDefault();
        Locale.setDefault(new Locale("hi", "IN"));
        try {
            // The pubDate comes from today(), which is always English, so the case passes only if
            // the parser reads dates in English whatever the phone's language. The 3 keeps only
            // the items from the last three days.
            List<News> news = new Frg_NewsList("", "Markets", 0, 3).parseFeedByDays(feed("Copper prices steady", today()), 3);
            assertEquals(1, news.size());
        } finally {
            Locale.setDefault(before);
        }
    }

    /** A news item whose date is not in the feed's date form is left out, and the next one listed. */
    @Test
    public void newsItemOfAnUnreadableDateIsLeftOut() throws Exception {
        // The first item's date is given in day/month/year form, not the feed's form. It must be
        // skipped and parsing must go on, so exactly one item, the second, is expected.
        List<News> news = new Frg_NewsList("", "Markets", 0, 3).parseFeedByDays(feed("Old story", "10/03/2025", "Copper prices steady", today()), 3);
        assertEquals(1, news.size());
        assertEquals("Copper prices steady", news.get(0).getFeedTitle());
    }

    private static String today() {
        // Locale.ENGLISH keeps the day and month names in English even while a case has set
        // another default locale, so the string matches the RSS pubDate form.
        return new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z", Locale.ENGLISH).format(new Date());
    }

    /** An RSS feed of the items given as title and pubDate pairs. */
    private static InputStream feed(String... titlesAndDates) {
        // The arguments are read in pairs, title then date, so an odd count throws on the missing
        // date. Both go into the XML unescaped, so they must not contain XML special characters.
        StringBuilder xml = new StringBuilder("<rss version=\"2.0\"><channel><title>Markets</title><description>Markets</description>");
        for (int i = 0; i < titlesAndDates.length; i += 2)
            xml.append("<item><title>").append(titlesAndDates[i]).append("</title><link>http://example.com/").append(i)
                    .append("</link><pubDate>").append(titlesAndDates[i + 1]).append("</pubDate><description>News</description></item>");
        // The XML is returned as UTF-8 bytes, the same kind of stream the fragment parses from the
        // network.
        return new ByteArrayInputStream(xml.append("</channel></rss>").toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A gift slab the server refuses at the login scheme's gift screen shows the refusal, not the thank-you. */
    @Test
    public void refusedLoginGiftIsNotThanked() throws Exception {
        AppHost.startServer();
        // A second test user, whose points fall short of the costliest slab.
        AppHost.signIn("9876543211");
        prefs().edit().putString("retmob", "9876543211").commit();
        // The extras are passed as the strings "true" and "true", not as booleans, and rulCode
        // picks the login scheme.
        LoginGift screen = AppHost.launch(LoginGift.class, new Intent(RuntimeEnvironment.getApplication(), LoginGift.class)
                .putExtra("isDefaultLayout", "true").putExtra("isAfterLogin", "true").putExtra("rulCode", "SCH001"));
        RecyclerView slabs = screen.findViewById(R.id.recy_list);
        // Three slabs arrive from the server; the wait ensures the list is filled before it is
        // scrolled.
        assertTrue(AppHost.settle(() -> slabs.getAdapter().getItemCount() == 3, 10000));
        // 1000 points asked, 300 held
        slabs.scrollToPosition(2);
        // Scrolling lays the row out on a later pass, so the holder for position 2 is awaited
        // before it is used.
        assertTrue(AppHost.settle(() -> slabs.findViewHolderForAdapterPosition(2) != null, 3000));
        slabs.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.radioGift).performClick();
        // An idle wait that always lasts the full 300 ms, letting the radio click's handling
        // finish before submit is pressed.
        AppHost.settle(() -> false, 300);
        screen.findViewById(R.id.btnSubmit).performClick();
        // The server's refusal must reach the user as this toast, not as the thank-you.
        assertTrue(AppHost.settle(() -> "Your points have not reached this slab".equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /** The login scheme's gift screen turned while its slabs are shown lists them again. */
    @Test
    public void loginGiftSurvivesRecreation() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543211");
        prefs().edit().putString("retmob", "9876543211").commit();
        ActivityController<LoginGift> screen = Robolectric.buildActivity(LoginGift.class, new Intent(RuntimeEnvironment.getApplication(), LoginGift.class)
                .putExtra("isDefaultLayout", "true").putExtra("isAfterLogin", "true").putExtra("rulCode", "SCH001")).setup().visible();
        // screen.get() is called inside the lambda so that after recreate the check reads the new
        // activity instance.
        assertTrue(AppHost.settle(() -> ((RecyclerView) screen.get().findViewById(R.id.recy_list)).getAdapter().getItemCount() == 3, 10000));
        // recreate destroys the activity and builds a new one, the way a rotation does.
        screen.recreate();
        assertTrue(AppHost.settle(() -> ((RecyclerView) screen.get().findViewById(R.id.recy_list)).getAdapter().getItemCount() == 3, 10000));
    }

    /** The news screen turned while a channel's categories are shown opens again. */
    @Test
    public void newsChannelSurvivesRecreation() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        ActivityController<RssFeed> screen = Robolectric.buildActivity(RssFeed.class).setup().visible();
        RecyclerView channels = screen.get().findViewById(R.id.recyChannles);
        assertTrue(AppHost.settle(() -> channels.getChildCount() > 0, 10000));
        // Tapping the first channel makes the screen place Frg_ChannelCat in frame_rss.
        channels.getChildAt(0).findViewById(R.id.lnrChannel).performClick();
        assertTrue(AppHost.settle(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_rss) instanceof Frg_ChannelCat, 5000));
        screen.recreate();
        // After recreation only a fragment's presence in frame_rss is checked, not its type.
        assertTrue(AppHost.settle(() -> screen.get().getSupportFragmentManager().findFragmentById(R.id.frame_rss) != null, 5000));
    }

    /** The SWB rule's scheme result shows a new-retailer bonus the server gives with paise. */
    @Test
    public void schemeResultShowsABonusWithPaise() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543211");
        prefs().edit().putString("retmob", "9876543211").commit();
        // The server's state is live JSON, so a bonus of 12.5 set here is served to the requests
        // this screen makes.
        AppHost.server.state.getAsJsonObject("divisionBonus").addProperty("newRetailer", 12.5);
        LoginGift screen = AppHost.launch(LoginGift.class, new Intent(RuntimeEnvironment.getApplication(), LoginGift.class)
                .putExtra("isDefaultLayout", "true").putExtra("isAfterLogin", "true").putExtra("rulCode", "RUL0120"));
        // Tapping this note opens the scheme-result dialog.
        screen.findViewById(R.id.textPointNote2).performClick();
        // The text must show 12.5, not a rounded or truncated 12, so paise survive from the server
        // to the dialog.
        assertTrue(AppHost.settle(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && AppHost.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("New Retailer Accumulation Bonus : 12.5"), 10000));
    }

    /** The scheme's gift page built again (as when it comes back into view) keeps its seekbar's stops, not a second set. */
    @Test
    public void giftPageBuiltAgainKeepsItsStops() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543211");
        prefs().edit().putString("retmob", "9876543211").commit();
        // Unlike the earlier cases, isAfterLogin is "false" here.
        LoginGift screen = AppHost.launch(LoginGift.class, new Intent(RuntimeEnvironment.getApplication(), LoginGift.class)
                .putExtra("isDefaultLayout", "true").putExtra("isAfterLogin", "false").putExtra("rulCode", "SCH001"));
        // 100 is a SeekBar's default maximum, so any other value means the stops have been set
        // from the server's slabs.
        assertTrue(AppHost.settle(() -> ((SeekBar) screen.findViewById(R.id.seekbar)).getMax() != 100, 10000));
        int stops = ((SeekBar) screen.findViewById(R.id.seekbar)).getMax();
        Fragment gift = screen.getSupportFragmentManager().findFragmentById(R.id.frame_gift);
        // Detaching and then attaching the fragment destroys and rebuilds its view without making
        // a new fragment, as happens when a page comes back into view.
        screen.getSupportFragmentManager().beginTransaction().detach(gift).commitNow();
        screen.getSupportFragmentManager().beginTransaction().attach(gift).commitNow();
        assertTrue(AppHost.settle(() -> ((SeekBar) screen.findViewById(R.id.seekbar)).getMax() != 100, 10000));
        // The same maximum as before shows the rebuild set the stops again instead of adding a
        // second set to the first.
        assertEquals(stops, ((SeekBar) screen.findViewById(R.id.seekbar)).getMax());
    }

    /** A news category left before its feed comes in (here a feed of no address) leaves quietly. */
    @Test
    public void newsListLeftBeforeItsFeedComesIn() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        RssFeed screen = Robolectric.buildActivity(RssFeed.class).setup().visible().get();
        RecyclerView channels = screen.findViewById(R.id.recyChannles);
        assertTrue(AppHost.settle(() -> channels.getChildCount() > 0, 10000));
        // The empty first argument gives a feed with no address, so loading it cannot succeed.
        Frg_NewsList news = new Frg_NewsList("", "Markets", 0, 3);
        screen.getSupportFragmentManager().beginTransaction().replace(R.id.frame_rss, news).commitNow();
        // The fragment is removed right after it is added, before any feed result can arrive.
        screen.getSupportFragmentManager().beginTransaction().remove(news).commitNow();
        // The sleep gives the feed's background work real time to finish, and the settle then
        // idles so anything it posted back to the main thread runs.
        Thread.sleep(500);
        AppHost.settle(() -> false, 500);
        // A null activity confirms the fragment is detached. Reaching this line without an
        // exception is what shows the late result was dropped quietly.
        assertEquals(null, news.getActivity());
    }

    /** An order card shown again for another order shows that order's date, remark and dealer, not the first one's. */
    @Test
    public void orderCardReusedForAnotherOrderShowsThatOrder() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        OrderItems fan = new OrderItems("Ceiling fan", "1", "1500.0", "P001", "1500.0", "0", "NOS", "Fans", "D01", "Ceiling", "S01");
        OrderItems wire = new OrderItems("House wire", "2", "800.0", "P002", "400.0", "0", "NOS", "Wires", "D02", "House", "S02");
        // Two orders are saved under "tag_multi_order"; OrderSubmit shows one card per order.
        prefs().edit().putString("tag_multi_order", new Gson().toJson(List.of(new Order("ORD_1", "Fans", "D01", List.of(fan), null),
                new Order("ORD_2", "Wires", "D02", List.of(wire), null)))).commit();
        OrderSubmit screen = Robolectric.buildActivity(OrderSubmit.class).setup().visible().get();
        RecyclerView orders = screen.findViewById(R.id.recy_list);
        assertTrue(AppHost.settle(() -> {
            // The list is measured and laid out by hand on each poll at a fixed 1080 × 4000 size,
            // because a RecyclerView only creates its view holders during layout.
            orders.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            orders.layout(0, 0, 1080, 4000);
            return orders.findViewHolderForAdapterPosition(0) != null;
        }, 5000));
        // The card for the first order, which is rebound to other positions below.
        RecyclerView.ViewHolder card = orders.findViewHolderForAdapterPosition(0);
        ((EditText) card.itemView.findViewById(R.id.textRemark)).setText("Deliver before noon");
        ((RecyclerView.Adapter) orders.getAdapter()).bindViewHolder(card, 1);
        // Binding the same card to the second order must clear the remark typed for the first.
        assertEquals("", ((EditText) card.itemView.findViewById(R.id.textRemark)).getText().toString());
        ((RecyclerView.Adapter) orders.getAdapter()).bindViewHolder(card, 0);
        // Binding it back to the first order brings the typed remark back, so the adapter keeps
        // each order's remark apart from the card that shows it.
        assertEquals("Deliver before noon", ((EditText) card.itemView.findViewById(R.id.textRemark)).getText().toString());
    }

    /** The product videos of the older gallery, and a playlist's videos, with the server out of reach, say so. */
    @Test
    public void productVideosOutOfReachSaySo() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        // The server is stopped before the screen is built, so every request it makes fails.
        AppHost.server.stop();
        GalleryActivity screen = Robolectric.buildActivity(GalleryActivity.class).setup().visible().get();
        ((ViewPager) screen.findViewById(R.id.pagerGal)).setCurrentItem(1);
        // Page 1 of the pager holds the product videos, whose failed request shows the error_api
        // toast.
        assertTrue(AppHost.settle(() -> screen.getString(R.string.error_api).equals(ShadowToast.getTextOfLatestToast()), 10000));
        assertTrue(AppHost.settle(() -> ShadowToast.showedToast("SERVER ERROR, PLEASE TRY AGAIN"), 10000)); // the gallery tab's own request
        // Toasts are cleared so the next check sees only the toast from VideoList.
        ShadowToast.reset();
        // The VideoList screen for a playlist is built on its own; screen below is used only to
        // read the string resource.
        Robolectric.buildActivity(VideoList.class).setup();
        assertTrue(AppHost.settle(() -> screen.getString(R.string.error_api).equals(ShadowToast.getTextOfLatestToast()), 10000));
    }

    /**
     * The same preferences file the app's screens read, so values written through it reach them.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("MyPrefs", Context.MODE_PRIVATE);
    }
}
