package com.beldevio.android.appexe.apphavells.p1;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.beldevio.android.appexe.apphavells.p1.Actvities.OrderActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The older screens that are started without extras, each behind the login gate: each one creates
 * and shows its layout. (The others read extras or the state their opener leaves.)
 */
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
        // FragmentActivity shows the redemption that Redemption picked before starting it
        Redemption.ClassName = "Paytm";
        List<Class<? extends Activity>> screens = List.of(SplashScreen.class, SelectLanguageActivity.class,
                SetPass.class, Select_Scheme.class, Redemption.class, FragmentActivity.class, OrderForm.class,
                OrderActivity.class, GalleryActivity.class, VideoList.class, NotoficationActivity.class);
        List<String> failed = new ArrayList<>();
        for (Class<? extends Activity> screen : screens) {
            try {
                Activity activity = Robolectric.buildActivity(screen).setup().get();
                ViewGroup content = activity.findViewById(android.R.id.content);
                if (content.getChildCount() == 0) failed.add(screen.getSimpleName() + ": no layout");
            } catch (RuntimeException | Error e) {
                failed.add(screen.getSimpleName() + ": " + e);
            }
        }
        assertTrue(String.join("\n", failed), failed.isEmpty());
    }
}
