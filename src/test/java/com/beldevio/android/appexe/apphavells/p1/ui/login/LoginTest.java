/*
 * Drives the login flows from a first launch: splash, skipped walkthrough, OTP login and setting a
 * password. It also covers later launches that ask for the password, a reset through an OTP, and
 * refusals of wrong input. The helpers build on each other: loginScreen reaches login, and
 * requestOtp types the number and reads the OTP the server issued. loginByOtp enters that OTP to
 * reach SetPasswordActivity, typePasswords fills both fields and names the screen that starts, and
 * relaunch starts again from splash with the stored user. Outcomes are checked on screen, in the
 * server's user record and in AppPreferences.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.splash.SplashActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** From the launcher: OTP login with device binding, setting and resetting the password, password login. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * MOBILE is the number most tests log in with, and PASSWORD is what each set-password flow
     * types.
     */
    static final String MOBILE = "9876543210", PASSWORD = "Garden@2024";
    /**
     * Kept as a class-name string because the tests compare it with the started intent's component
     * instead of opening the screen.
     */
    static final String HOME = "com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity";

    @Before
    public void setUp() throws Exception {
        // Each test gets a fresh server, so users and OTPs do not carry over between tests.
        AppHost.startServer();
        // the user allows the phone-state permission that the device id needs
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    static Activity next(Activity from) throws Exception {
        assertTrue(AppHost.settle(() -> shadowOf(from).peekNextStartedActivity() != null, 15000));
        return AppHost.follow(from);
    }

    /**
     * Unlike next, this consumes the started intent and returns only its class name, so the screen
     * is never created.
     */
    static String nextName(Activity from) {
        assertTrue(AppHost.settle(() -> shadowOf(from).peekNextStartedActivity() != null, 15000));
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    static EditText edit(Activity a, int id) {
        return a.findViewById(id);
    }

    /** The login screen as a first launch reaches it: splash, walkthrough skipped. */
    static LoginActivity loginScreen() throws Exception {
        Activity walk = next(AppHost.launch(SplashActivity.class, new Intent()));
        walk.findViewById(R.id.skipText).performClick();
        return (LoginActivity) next(walk);
    }

    /** Types the mobile number; returns the OTP the server sent for it. */
    static String requestOtp(LoginActivity login, String mobile) {
        edit(login, R.id.etMobile).setText(mobile);
        // The OTP field becoming enabled is taken as the sign that the server accepted the number;
        // lastOtp then reads the code issued for the APP_LOGIN purpose.
        assertTrue(AppHost.settle(() -> edit(login, R.id.etOTP).isEnabled(), 15000));
        return AppHost.server.lastOtp(mobile, "APP_LOGIN");
    }

    /** OTP login up to the password screen. */
    static SetPasswordActivity loginByOtp(String mobile) throws Exception {
        LoginActivity login = loginScreen();
        edit(login, R.id.etOTP).setText(requestOtp(login, mobile));
        return (SetPasswordActivity) next(login);
    }

    static String typePasswords(SetPasswordActivity set, String password) {
        edit(set, R.id.etPassword).setText(password);
        edit(set, R.id.etConfirmPassword).setText(password);
        // No button is pressed: filling both fields must be enough to start the next screen, whose
        // class name is returned.
        return nextName(set);
    }

    /** The screen a later launch opens, once it has read the stored user. */
    static Activity relaunch() throws Exception {
        Activity screen = next(AppHost.launch(SplashActivity.class, new Intent()));
        AppHost.settle(() -> false, 1500);
        return screen;
    }

    /**
     * Waits for a fragment with the given tag, then another 200 ms so that its view is filled, and
     * joins all its texts with newlines. Tags are class names; the reset screen's OTP dialog is
     * found under LoginActivity's name.
     */
    static String dialogTexts(FragmentActivity a, String tag) {
        assertTrue(AppHost.settle(() -> a.getSupportFragmentManager().findFragmentByTag(tag) != null, 15000));
        AppHost.settle(() -> false, 200);
        return String.join("\n", AppHost.texts(a.getSupportFragmentManager().findFragmentByTag(tag).getView()));
    }

    @Test
    public void otpLoginBindsTheDevice() throws Exception {
        LoginActivity login = loginScreen();
        // the footer: About opens the page, Call the dialler, Email a mail to the help address
        login.findViewById(R.id.aboutSampark).performClick();
        // Each footer tap is checked by taking the next started intent, which also clears it
        // before the OTP login runs.
        assertEquals(Intent.ACTION_VIEW, shadowOf(login).getNextStartedActivity().getAction());
        login.findViewById(R.id.callImage).performClick();
        assertEquals(Intent.ACTION_DIAL, shadowOf(login).getNextStartedActivity().getAction());
        login.findViewById(R.id.emailText).performClick();
        // The mail intent arrives inside the started intent's EXTRA_INTENT extra, so the address
        // is read from that inner intent.
        Intent mail = shadowOf(login).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("help@loyalty.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        edit(login, R.id.etOTP).setText(requestOtp(login, MOBILE));
        SetPasswordActivity set = (SetPasswordActivity) next(login);
        // Because the default is true, a missing extra fails the assertion; a plain login must
        // pass false explicitly.
        assertFalse(set.getIntent().getBooleanExtra("isResetPassword", true));
        JsonObject user = AppHost.server.userByMobile(MOBILE);
        AppPreferences prefs = AppPreferences.INSTANCE;
        // After the OTP is accepted, the mobile number, the server's user code and its current
        // token are all stored in AppPreferences.
        assertEquals(MOBILE, prefs.getString("mobile_no", ""));
        assertEquals(user.get("userCode").getAsString(), prefs.getString("user_code", ""));
        assertEquals(user.get("token").getAsString(), prefs.getString("auth_token", ""));
    }

    @Test
    public void wrongOtpIsRefused() throws Exception {
        LoginActivity login = loginScreen();
        // Picks a code that differs from the real one: 12345, or 54321 when the real OTP happens
        // to be 12345.
        String otp = requestOtp(login, MOBILE), wrong = otp.equals("12345") ? "54321" : "12345";
        edit(login, R.id.etOTP).setText(wrong);
        assertTrue(AppHost.settle(() -> AppHost.texts(login.getWindow().getDecorView()).contains("Invalid OTP"), 15000));
        // A refused OTP clears the field and starts no screen, and the real code typed afterwards
        // still leads on.
        assertEquals("", edit(login, R.id.etOTP).getText().toString());
        assertNull(shadowOf(login).peekNextStartedActivity());
        edit(login, R.id.etOTP).setText(otp);
        assertTrue(next(login) instanceof SetPasswordActivity);
    }

    @Test
    public void blockedUserTypeGetsTheAppsMessage() throws Exception {
        LoginActivity login = loginScreen();
        JsonObject electrician = null;
        // Keeps the last user of type UTC0003 in the server's list; the test needs at least one
        // such user.
        for (com.google.gson.JsonElement u : AppHost.server.state.getAsJsonArray("users"))
            if (u.getAsJsonObject().get("userType").getAsString().equals("UTC0003")) electrician = u.getAsJsonObject();
        edit(login, R.id.etMobile).setText(electrician.get("mobileNo").getAsString());
        assertTrue(dialogTexts(login, LoginActivity.class.getName()).contains(login.getString(R.string.you_are_regisered_electrician)));
        // No OTP was issued for that number, so the message appears before any OTP is sent.
        assertNull(AppHost.server.lastOtp(electrician.get("mobileNo").getAsString(), "APP_LOGIN"));
    }

    @Test
    public void setPasswordLeadsHome() throws Exception {
        SetPasswordActivity set = loginByOtp(MOBILE);
        edit(set, R.id.etPassword).setText(PASSWORD);
        set.findViewById(R.id.showPasswordText).performClick(); // the first tap on "Show" shows it
        // A null transformation method means the password field shows its text unmasked.
        assertNull(edit(set, R.id.etPassword).getTransformationMethod());
        assertEquals(HOME, typePasswords(set, PASSWORD));
        JsonObject user = AppHost.server.userByMobile(MOBILE);
        // Setting the password stores it on the server along with the device id saved locally as
        // imei.
        assertEquals(PASSWORD, user.get("password").getAsString());
        assertEquals(AppPreferences.INSTANCE.getString("imei", ""), user.get("imei").getAsString());
        assertEquals(user.get("token").getAsString(), AppPreferences.INSTANCE.getString("auth_token", ""));
    }

    @Test
    public void schemeScreenWhenTheServerSaysSo() throws Exception {
        // This second number's server record leads to the scheme details screen instead of home
        // once its password is set.
        SetPasswordActivity set = loginByOtp("9876543211");
        assertEquals("com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.SchemeDetailsActivity", typePasswords(set, PASSWORD));
    }

    @Test
    public void nextLaunchAsksForThePassword() throws Exception {
        typePasswords(loginByOtp(MOBILE), PASSWORD);
        Activity check = relaunch();
        assertTrue(check instanceof CheckPasswordActivity);
        edit(check, R.id.etPassword).setText(PASSWORD);
        assertEquals(HOME, nextName(check));
        // Checking the password leaves the server's current token stored as auth_token.
        assertEquals(AppHost.server.userByMobile(MOBILE).get("token").getAsString(), AppPreferences.INSTANCE.getString("auth_token", ""));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        typePasswords(loginByOtp(MOBILE), PASSWORD);
        CheckPasswordActivity check = (CheckPasswordActivity) relaunch();
        edit(check, R.id.etPassword).setText("Garden@2025");
        String tag = CheckPasswordActivity.class.getName();
        assertTrue(dialogTexts(check, tag).contains(check.getString(R.string.enter_correct_password)));
        ((MyDialog) check.getSupportFragmentManager().findFragmentByTag(tag)).getBinding().alertDialogId.btnSingleSubmit.performClick();
        assertEquals("", edit(check, R.id.etPassword).getText().toString());
        assertNull(shadowOf(check).peekNextStartedActivity());
        edit(check, R.id.etPassword).setText(PASSWORD);
        assertEquals(HOME, nextName(check));
    }

    @Test
    public void forgotPasswordResetsItThroughAnOtp() throws Exception {
        typePasswords(loginByOtp(MOBILE), PASSWORD);
        Activity check = relaunch();
        check.findViewById(R.id.forgotText).performClick();
        SetPasswordActivity reset = (SetPasswordActivity) next(check);
        assertTrue(reset.getIntent().getBooleanExtra("isResetPassword", false));
        edit(reset, R.id.etPassword).setText("River@2025");
        edit(reset, R.id.etConfirmPassword).setText("River@2025");
        // the dialog shows its title and the OTP block alone: "Submit", and the resend countdown
        assertTrue(dialogTexts(reset, LoginActivity.class.getName()).matches(reset.getString(R.string.enter_otp) + "\nSubmit\nWait\\(0:\\d\\d\\)"));
        MyDialog otpDialog = (MyDialog) reset.getSupportFragmentManager().findFragmentByTag(LoginActivity.class.getName());
        otpDialog.getBinding().otpAlertOtpBlockId.firstPinView.setText(AppHost.server.lastOtp(MOBILE, "PASSWORD_RESET"));
        // btnLeft submits the PASSWORD_RESET code typed into the first pin view; afterwards the
        // server must hold the new password in place of the old one.
        otpDialog.getBinding().otpAlertOtpBlockId.btnLeft.performClick();
        assertEquals(HOME, nextName(reset));
        assertEquals("River@2025", AppHost.server.userByMobile(MOBILE).get("password").getAsString());
        assertNotEquals(PASSWORD, AppHost.server.userByMobile(MOBILE).get("password").getAsString());
    }

    /** The reset screen turned while its OTP dialog shows does not crash, and an OTP dialog it then shows still resets the password. */
    @Test
    public void turnedResetScreenStillTakesTheOtp() throws Exception {
        typePasswords(loginByOtp(MOBILE), PASSWORD);
        Activity check = relaunch();
        check.findViewById(R.id.forgotText).performClick();
        // The reset intent is run through an ActivityController so that the screen can be
        // recreated later.
        ActivityController<SetPasswordActivity> screen = Robolectric.buildActivity(SetPasswordActivity.class, shadowOf(check).getNextStartedActivity()).setup().visible();
        edit(screen.get(), R.id.etPassword).setText("River@2025");
        edit(screen.get(), R.id.etConfirmPassword).setText("River@2025");
        // Called only to wait until the OTP dialog exists before the screen is recreated.
        dialogTexts(screen.get(), LoginActivity.class.getName());
        screen.recreate();
        SetPasswordActivity turned = screen.get(); // its restored fields ask for a new OTP
        assertTrue(AppHost.settle(() -> turned.getOtpDialog().getView() != null, 15000));
        // Exactly one MyDialog remains after recreation, and it is the one getOtpDialog returns,
        // so no dialog restored from the old instance is left alongside it.
        assertEquals(java.util.List.of(turned.getOtpDialog()), turned.getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof MyDialog).toList());
        turned.getOtpDialog().getBinding().otpAlertOtpBlockId.firstPinView.setText(AppHost.server.lastOtp(MOBILE, "PASSWORD_RESET"));
        turned.getOtpDialog().getBinding().otpAlertOtpBlockId.btnLeft.performClick();
        // The OTP entered in the recreated screen's dialog still completes the reset and leads
        // home.
        assertEquals(HOME, nextName(turned));
    }
}
