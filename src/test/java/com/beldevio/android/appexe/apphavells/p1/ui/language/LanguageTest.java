/*
 * Walks a first launch from the splash screen, past the walkthrough, to login, where the server's
 * several languages make the list reachable. The test taps the second language and checks that the
 * reopened login screen uses it. next follows each activity as it starts. tap sends touch events
 * to the RecyclerView rather than calling performClick, so the row is chosen through the list's
 * own touch handling.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.splash.SplashActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.google.gson.JsonArray;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The language picked from the server's list on the login screen applies to the screens. */
@RunWith(RobolectricTestRunner.class)
public class LanguageTest {
    /**
     * Waits up to 15000 ms for an activity to be started, then lets AppHost.follow open it.
     */
    static Activity next(Activity from) throws Exception {
        assertTrue(AppHost.settle(() -> shadowOf(from).peekNextStartedActivity() != null, 15000));
        return AppHost.follow(from);
    }

    /** A tap on a row of the list, as the finger gives it. */
    static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        // getLeft and getTop give the row's position inside its parent, so the row's centre is in
        // the list's coordinates; the cast below requires the view to be a direct child of a
        // RecyclerView.
        float x = view.getLeft() + view.getWidth() / 2f, y = view.getTop() + view.getHeight() / 2f;
        RecyclerView list = (RecyclerView) view.getParent();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up event comes 50 ms after the down event at the same point, which makes a short
        // press rather than a drag or a long press.
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    @Test
    public void chosenLanguageAppliesToTheLoginScreen() throws Exception {
        AppHost.startServer();
        Activity walk = next(AppHost.launch(SplashActivity.class, new Intent()));
        walk.findViewById(R.id.skipText).performClick();
        LoginActivity login = (LoginActivity) next(walk);
        // more than one language on the server: the login screen offers the list
        RadioButton more = login.findViewById(R.id.radioButton3);
        assertTrue(AppHost.settle(() -> more.getVisibility() == View.VISIBLE, 15000));
        more.performClick();
        Activity choose = next(login);
        assertTrue(choose instanceof ChooseLanguageActivity);

        JsonArray languages = AppHost.server.state.getAsJsonArray("languages");
        RecyclerView list = choose.findViewById(R.id.recyclerView);
        // Waits until one child exists for each language on the server, so every row is laid out
        // and child indexes match the server's order.
        assertTrue(AppHost.settle(() -> list.getChildCount() == languages.size(), 15000));
        // Index 1 is the second entry; the assert below ties it to the hi code, so a reordered
        // server list fails here instead of later.
        int hindi = 1;
        assertEquals("hi", languages.get(hindi).getAsJsonObject().get("sLanguageCode").getAsString());
        String name = languages.get(hindi).getAsJsonObject().get("sLanguage").getAsString();
        assertTrue(AppHost.texts(list).contains(name));
        tap(list.getChildAt(hindi));

        Activity again = next(choose);
        assertTrue(again instanceof LoginActivity);
        // The choice is stored under language_key, the first radio button shows the chosen
        // language's name, and the new screen's configuration uses the hi locale.
        assertEquals("hi", AppPreferences.INSTANCE.getString("language_key", ""));
        assertEquals(name, ((RadioButton) again.findViewById(R.id.radioButton1)).getText().toString());
        assertEquals("hi", again.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
