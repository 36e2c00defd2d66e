/*
 * Checks the price list screen on Robolectric against the server AppHost starts: the brands that
 * come back are listed, a brand row expands into its brochures, and a brochure tap starts a view
 * intent for a document on that server. A second test answers the brand list call itself to see
 * the server's message shown when no list comes back. Both tests start the server and sign in
 * themselves.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.pricelist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The price list shows the brands of the user's type; a brand opens its brochures and a tap opens one. */
@RunWith(RobolectricTestRunner.class)
public class PriceListActivityTest {

    @Test
    public void brandOpensItsBrochure() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        PriceListActivity screen = (PriceListActivity) AppHost.fromHome(R.id.priceList);
        RecyclerView brands = screen.findViewById(R.id.recyclerView);
        // Two brand rows must come back, in the order Brand A then Brand B.
        assertTrue(AppHost.settle(() -> rows(brands) == 2, 5000));
        assertEquals("Brand A", texts(brands.getChildAt(0)).get(0));
        assertEquals("Brand B", texts(brands.getChildAt(1)).get(0));

        View brandA = brands.getChildAt(0);
        // Tapping the brand's row opens its brochure layout inside the same row, holding two
        // brochures.
        brandA.findViewById(R.id.rowItem).performClick();
        assertEquals(View.VISIBLE, brandA.findViewById(R.id.brochureLayout).getVisibility());
        RecyclerView brochures = brandA.findViewById(R.id.recyclerView);
        assertEquals(2, rows(brochures));
        assertEquals("[SWITCHES PRICE LIST 2025]", texts(brochures.getChildAt(0)).toString());
        brochures.getChildAt(0).findViewById(R.id.imageView).performClick();

        // The tap must start a view intent for the PDF under the base URL given in the
        // app.base.url system property.
        Intent open = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        String url = open.getData().toString();
        assertEquals(System.getProperty("app.base.url") + "doc/switches-2025.pdf", url);
        // Reading the URL checks the file is served: a PDF begins with the bytes %PDF.
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("%PDF"));
        }
        assertFalse(AppHost.texts(screen.getWindow().getDecorView()).contains("Brand C"));
    }

    @Test
    public void successWithoutAListShowsTheServersMessage() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        // Answers the brand list call with a success code but no list, so only responseMessage is
        // left to show.
        AppHost.server.route("api/adminmaster/getbrandpricelistbrouchercatalog", call -> {
            JsonObject answer = new JsonObject();
            answer.addProperty("responseCode", "000");
            answer.addProperty("responseMessage", "No price list yet");
            return answer;
        });
        PriceListActivity screen = (PriceListActivity) AppHost.fromHome(R.id.priceList);
        assertTrue(AppHost.settle(() -> AppHost.texts(screen.getWindow().getDecorView()).contains("No price list yet"), 5000));
    }

    static java.util.List<String> texts(View row) {
        return AppHost.texts(row);
    }

    /**
     * Fixed exact sizes lay the list out so its rows have views before they are counted.
     */
    static int rows(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        return list.getChildCount();
    }
}
