/*
 * Drives the accumulation flow under Robolectric against the local server. The dashboard's
 * Accumulate tile opens scheme selection, and submitting the chosen scheme opens
 * AccumulateActivity. PINs then arrive as typed text or as a QR image, whose PNG path is put in
 * the camera.image property. The static helpers next, openDashboard and openAccumulate are also
 * used by SamparkDashboardActivityTest, so both classes take the same path through selection. Each
 * test starts a fresh server and signs in before any screen opens, and tearDown clears the image
 * property.
 */
package com.beldevio.android.appexe.apphavells.main.ui.sampark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.core.data.database.entity.Scheme;
import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.selectscheme.SelectSchemeActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.ImageIO;

import standin.PointsRoutes;

/**
 * From the dashboard's Accumulate, the scheme picked, PINs typed or shown to the camera, submitted,
 * and the status screen with each PIN's status; the scheme balance rises by the valid PINs' points.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h1600dp")
public class AccumulateActivityTest {
    /**
     * Runs before each test. The fresh server and sign-in give every test the same starting
     * balances, and the granted camera permission lets a permission check on the accumulation
     * screen pass.
     */
    @Before
    public void setUp() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543210");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * Clears the image path even when a QR test fails before its own clear, so the next test's
     * camera is given no image.
     */
    @After
    public void tearDown() {
        System.clearProperty("camera.image");
    }

    /** The screen {@code from} opens, once it asks for one. */
    static Activity next(Activity from) throws Exception {
        // Polls for up to 10 seconds for a started-activity request, then launches it. The
        // assertion fails the test at the step that never navigated, rather than later on the null
        // that follow returns.
        assertTrue(AppHost.settle(() -> shadowOf(from).peekNextStartedActivity() != null, 10000));
        return AppHost.follow(from);
    }

    /**
     * Every caller signs in before this, so the dashboard starts behind a stored login.
     */
    static SamparkDashboardActivity openDashboard() {
        return AppHost.launch(SamparkDashboardActivity.class, new Intent(RuntimeEnvironment.getApplication(), SamparkDashboardActivity.class));
    }

    /** Dashboard, Accumulate, the scheme picked by name and submitted: the accumulation screen. */
    static AccumulateActivity openAccumulate(String schemeName) throws Exception {
        return openAccumulate(openDashboard(), schemeName);
    }

    /**
     * Reuses an already open dashboard, so a test can come back to it after backing out of the
     * accumulation screen. If no row's promotion name matches, the text assertion below fails.
     */
    static AccumulateActivity openAccumulate(SamparkDashboardActivity dashboard, String schemeName) throws Exception {
        dashboard.findViewById(R.id.accumulate).performClick();
        SelectSchemeActivity select = (SelectSchemeActivity) next(dashboard);
        AutoCompleteTextView scheme = select.findViewById(R.id.schemeAutoText);
        // The drop-down is clicked again on each poll because the adapter is filled only once the
        // server's scheme list answers. The count of 3 matches the three scheme balances the
        // dashboard test expects for this user.
        assertTrue(AppHost.settle(() -> {
            select.findViewById(R.id.schemeDropDown).performClick();
            return scheme.getAdapter() != null && scheme.getAdapter().getCount() == 3;
        }, 10000));
        for (int i = 0; i < scheme.getAdapter().getCount(); i++)
            if (((Scheme) scheme.getAdapter().getItem(i)).getSchemePromName().equals(schemeName)) {
                // a tap on the drop-down's row
                ListView rows = ((ListPopupWindow) ReflectionHelpers.getField(scheme, "mPopup")).getListView();
                // Clicking the item on the popup's own ListView runs the field's item handling.
                // The assertion below checks that the chosen name was written into the field.
                rows.performItemClick(rows.getAdapter().getView(i, null, rows), i, i);
            }
        assertEquals(schemeName, scheme.getText().toString());
        // A condition that never holds simply runs the looper for 300 ms, so work posted by the
        // pick finishes before submit.
        AppHost.settle(() -> false, 300);
        select.findViewById(R.id.submitButton).performClick();
        return (AccumulateActivity) next(select);
    }

    @Test
    public void typedPinsAreAccumulatedAndTheBalanceRises() throws Exception {
        // Reads the balance straight from the server, so the check after submit measures only this
        // accumulation's change.
        double before = PointsRoutes.balance(AppHost.server, "RET0001", "SCH001");
        AccumulateActivity screen = openAccumulate("Summer Slab Scheme");
        EditText pin = screen.findViewById(R.id.enterPinText);
        TextView count = screen.findViewById(R.id.pinNoText);
        // Each full-length PIN set as text is taken as an entry with no button press, and the
        // counter shows two digits: 01, then 02.
        pin.setText("100000000001");
        pin.setText("100000000002");
        // a PIN of the wrong length is not taken
        pin.setText("1000000000");
        assertEquals("02", count.getText().toString());
        pin.setText("100000000003");
        assertEquals("03", count.getText().toString());

        // Submitting opens the status screen. Its totals show 3 PINs worth 130 points: two counted
        // as success and one under consume. The server balance rises by the same 130.
        screen.findViewById(R.id.submitButton).performClick();
        Activity status = next(screen);
        assertEquals(AccumulationStatusActivity.class, status.getClass());
        AppHost.settle(() -> false, 500);
        List<String> texts = AppHost.texts(status.getWindow().getDecorView());
        assertEquals("3", ((TextView) status.findViewById(R.id.totalPinNo)).getText().toString());
        assertEquals("130.0", ((TextView) status.findViewById(R.id.totalPoints)).getText().toString());
        // Each count is read as the text that comes right after its label in view order.
        assertEquals("02", texts.get(texts.indexOf("SUCCESS PINS") + 1));
        assertEquals("01", texts.get(texts.indexOf("CONSUME PINS") + 1));
        // The 1e-9 tolerance absorbs double rounding in the before + 130 sum.
        assertEquals(before + 130, PointsRoutes.balance(AppHost.server, "RET0001", "SCH001"), 1e-9);

        // the electrician's number and Known/Unknown show for the electrician scheme alone
        assertFalse(screen.findViewById(R.id.eleMobileNoEditText).isShown());
        AppPreferences.INSTANCE.putString("scheme_code", "SCPM0022"); // as SelectScheme leaves it
        // A screen launched with an empty intent takes its scheme from the stored scheme_code, so
        // changing that preference alone is enough to show the electrician field.
        assertTrue(AppHost.launch(AccumulateActivity.class, new Intent()).findViewById(R.id.eleMobileNoEditText).isShown());
    }

    @Test
    public void aQrCodeShownToTheCameraAddsItsPin() throws Exception {
        // Builds a 160 by 160 QR image whose encoded text ends in the PIN. Set modules are black
        // and all others white. The image is written to a temp PNG whose path goes into
        // camera.image.
        BitMatrix code = new QRCodeWriter().encode("https://qr.example/p/100000000007", BarcodeFormat.QR_CODE, 160, 160);
        BufferedImage image = new BufferedImage(160, 160, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 160; x++) for (int y = 0; y < 160; y++) image.setRGB(x, y, code.get(x, y) ? 0 : 0xffffff);
        File png = File.createTempFile("qrcode", ".png");
        png.deleteOnExit();
        ImageIO.write(image, "png", png);
        System.setProperty("camera.image", png.getPath());

        AccumulateActivity screen = openAccumulate("Summer Slab Scheme");
        // the scan frame is drawn on the preview (a device draws each view on its own canvas)
        View frame = screen.findViewById(R.id.boundary_view);
        frame.draw(new Canvas(Bitmap.createBitmap(frame.getWidth(), frame.getHeight(), Bitmap.Config.ARGB_8888)));
        TextView count = screen.findViewById(R.id.pinNoText);
        // The count reaching 01 shows the frame was decoded. The property is cleared once one PIN
        // is counted, and only then is the list checked for the PIN itself.
        assertTrue(AppHost.settle(() -> "01".contentEquals(count.getText()), 10000));
        System.clearProperty("camera.image");
        assertTrue(AppHost.texts(screen.findViewById(R.id.recyclerView)).contains("100000000007"));
    }
}
