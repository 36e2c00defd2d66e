package com.beldevio.android.appexe.apphavells.p1;

import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderActivity;
import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderSubmit;
import com.beldevio.android.appexe.apphavells.p1.fragments.SubOrder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The older screens that need no extras, each started behind the login gate: each one creates. */
@RunWith(RobolectricTestRunner.class)
public class OldScreensTest {

    @After
    public void stopServer() {
        if (AppHost.server != null) AppHost.server.stop();
    }

    @Test
    public void oldScreensCreate() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        List<Class<? extends Activity>> screens = List.of(SplashScreen.class, SelectLanguageActivity.class,
                SetPass.class, Select_Scheme.class, Redemption.class, FragmentActivity.class, OrderForm.class,
                SubOrder.class, OrderActivity.class, OrderSubmit.class, GalleryActivity.class, VideoList.class,
                NotoficationActivity.class, CalenderGrid.class, AnswersActivity.class, QuestionsActivity.class,
                com.beldevio.android.appexe.apphavells.p1.Actvities.RssFeed.class, YouTubeActivity.class,
                com.beldevio.android.appexe.apphavells.p1.Actvities.LoginGift.class, Transaction_Details.class,
                CategoryList.class, DivBreak.class, RedDetails.class, SalesDetails.class);
        List<String> failed = new ArrayList<>();
        for (Class<? extends Activity> screen : screens) {
            try {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                if (activity.getWindow().getDecorView() == null) failed.add(screen.getSimpleName() + ": no window");
            } catch (RuntimeException | Error e) {
                failed.add(screen.getSimpleName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
