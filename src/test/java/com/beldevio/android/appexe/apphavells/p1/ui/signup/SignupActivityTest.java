/*
 * Robolectric tests of SignupActivity's registration, run against AppHost's local server.
 * openSignup seeds AppPreferences and the encryption key and IV, then builds the activity
 * directly. openSignupFromLogin walks there from the splash through the login screen and the
 * user-type dialog. Both end with the mobile OTP dialog on screen. The helpers type into fields,
 * read the OTPs the server recorded, and answer the camera or gallery chooser with a JPEG they
 * write themselves. The tests wait on SignupActivity's static isOtpVerified, datamodel flags and
 * currentPage. The activity field is replaced after each recreate and each new screen, and an
 * @After hook waits until no snackbar is left.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.BankDetailsFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.BusinessDetailFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.LocationDetailFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.fragments.UploadDetailFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.splash.SplashActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.EncryptionUtility;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.function.Function;

/**
 * A new mobile registers through the four steps (mobile OTP, Aadhaar OTP, PAN, GST, address by
 * pincode, bank account, a shop photo) and is then known to the server; a wrong OTP, a number
 * another user holds and an invalid PAN are refused with the app's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class SignupActivityTest {
    /**
     * Stored as mobile_no by openSignup, typed on the login screen by openSignupFromLogin, and
     * looked up on the server once registration ends.
     */
    private static final String MOBILE = "9123456780";
    private SignupActivity activity;
    /**
     * Set only by openSignup, so the recreation tests have to start there.
     */
    private ActivityController<SignupActivity> controller;

    @Before
    public void startServer() throws Exception {
        AppHost.startServer();
    }

    /** The refusal paths start at the sign-up as LoginActivity opens it for an unknown mobile (its user-type dialog stores these). */
    private void openSignup() {
        // The key and IV are read from JVM system properties and set before the activity is built.
        EncryptionUtility.Companion.setKey(System.getProperty("app.aes.key"));
        EncryptionUtility.Companion.setIV(System.getProperty("app.aes.iv"));
        AppPreferences prefs = AppPreferences.INSTANCE;
        prefs.initPrefs(RuntimeEnvironment.getApplication());
        prefs.putString("user_type", "UTC0002");
        prefs.putString("mobile_no", MOBILE);
        // isOtpVerified is static on SignupActivity and the checks below read it. It is cleared
        // before the activity is built.
        SignupActivity.setOtpVerified(false);
        controller = Robolectric.buildActivity(SignupActivity.class, new Intent(RuntimeEnvironment.getApplication(), SignupActivity.class)).setup().visible();
        activity = controller.get();
        // dialog() finds the mobile OTP dialog by BusinessDetailFragment's class name. Its view
        // must exist before the pin field can be filled.
        assertTrue("mobile OTP dialog", AppHost.settle(() -> dialog() != null && dialog().getView() != null, 15000));
    }

    /** From the launcher: splash, walkthrough skipped, the unknown mobile on the login screen, "register now", the retailer type. */
    private void openSignupFromLogin() throws Exception {
        // Granted through the shadow application before the splash starts, so the permission check
        // reports it as granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity walkthrough = next(AppHost.launch(SplashActivity.class, new Intent()));
        walkthrough.findViewById(R.id.skipText).performClick();
        LoginActivity login = (LoginActivity) next(walkthrough);
        ((EditText) login.findViewById(R.id.etMobile)).setText(MOBILE);
        // The alert block appears once the login screen has looked up the mobile and found it
        // unknown.
        assertTrue("not registered", AppHost.settle(() -> shown(login, d -> d.getBinding().alertDialogId.llAlertDialogBlock) != null, 15000));
        shown(login, d -> d.getBinding().alertDialogId.llAlertDialogBlock).getBinding().alertDialogId.btnSingleSubmit.performClick();
        assertTrue("user types", AppHost.settle(() -> shown(login, d -> d.getBinding().userTypeRegistration.userTypeDialogBlock) != null, 15000));
        MyDialog types = shown(login, d -> d.getBinding().userTypeRegistration.userTypeDialogBlock);
        RadioGroup group = types.getBinding().userTypeRegistration.radioGroup;
        // Checks the radio button labelled "Retailer". If no button has that label, none is
        // checked.
        for (int i = 0; i < group.getChildCount(); i++)
            if (((RadioButton) group.getChildAt(i)).getText().toString().equals("Retailer")) ((RadioButton) group.getChildAt(i)).setChecked(true);
        types.getBinding().userTypeRegistration.btnSubmit.performClick();
        activity = (SignupActivity) next(login);
        assertTrue("mobile OTP dialog", AppHost.settle(() -> dialog() != null && dialog().getView() != null, 15000));
    }

    /**
     * peekNextStartedActivity leaves the intent queued, so AppHost.follow can still start it after
     * the wait of up to 15 s.
     */
    private static Activity next(Activity from) throws Exception {
        assertTrue(AppHost.settle(() -> shadowOf(from).peekNextStartedActivity() != null, 15000));
        return AppHost.follow(from);
    }

    /** The login screen's dialog whose block is on screen. */
    private static MyDialog shown(LoginActivity login, Function<MyDialog, View> block) {
        // The login screen can hold several MyDialog fragments. block picks the part of the layout
        // that counts. The first dialog with a view and that block visible is returned, and null
        // lets callers poll.
        for (Fragment f : login.getSupportFragmentManager().getFragments())
            if (f instanceof MyDialog && f.getView() != null && block.apply((MyDialog) f).getVisibility() == View.VISIBLE) return (MyDialog) f;
        return null;
    }

    /** Material's snackbar queue outlives the test; the last message times out before the next test shows its own. */
    @After
    public void letSnackbarsGo() {
        // Skipped when no activity was opened. Otherwise it waits up to 15 s for every snackbar to
        // leave the window.
        if (activity != null) AppHost.settle(() -> !hasSnackbar(activity.getWindow().getDecorView()), 15000);
    }

    /**
     * Searches the whole view tree depth first and matches any view whose class name contains
     * "Snackbar".
     */
    private static boolean hasSnackbar(View view) {
        if (view.getClass().getName().contains("Snackbar")) return true;
        if (view instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) if (hasSnackbar(((ViewGroup) view).getChildAt(i))) return true;
        return false;
    }

    @Test
    public void registersNewRetailerThroughTheFourSteps() throws Exception {
        openSignupFromLogin();
        // Choosing Retailer in the user-type dialog stored the type UTC0002.
        assertEquals("UTC0002", AppPreferences.INSTANCE.getString("user_type", ""));
        // The OTP the server issued to this mobile for the USER_REG purpose.
        verifyMobile(AppHost.server.lastOtp(MOBILE, "USER_REG"));
        assertTrue(SignupActivity.isOtpVerified);
        View business = page(BusinessDetailFragment.class);
        verifyAadhaar(business, "789012345678");
        assertEquals("Kiran Shah", text(business, R.id.ownerName));
        type(business, R.id.panNo, "BQKPS7788L");
        // Typing the PAN starts its check, and the datamodel flag turns true once the server
        // accepts it.
        assertTrue("PAN verified", AppHost.settle(() -> SignupActivity.datamodel.IsPaneVerify, 10000));
        type(business, R.id.gstNo, "27BQKPS7788L1Z3");
        assertTrue("GST verified", AppHost.settle(() -> SignupActivity.datamodel.IsGsteVerify, 10000));
        assertEquals("Shah Electric House", text(business, R.id.firmName));
        // The click opens the GST type drop-down that pick waits for. Position 1 holds NORMAL.
        business.findViewById(R.id.gstTypeAutoText).performClick();
        pick(business, R.id.gstTypeAutoText, 1);
        assertEquals("NORMAL", text(business, R.id.gstTypeAutoText));
        // currentPage counts from 0, so 1 is the location page that follows the business page.
        next(business, 1);

        View location = page(LocationDetailFragment.class);
        type(location, R.id.address1, "12 Fort Street");
        // The pincode fills the area choices and the state. Area 0 of this pincode is Fort.
        type(location, R.id.pincodeAutoText, "400001");
        pick(location, R.id.areaAutoText, 0);
        assertEquals("Fort", text(location, R.id.areaAutoText));
        assertEquals("Maharashtra", text(location, R.id.stateAutoText));
        next(location, 2);

        View bank = page(BankDetailsFragment.class);
        type(bank, R.id.bankAccNumber, "50100012345678");
        type(bank, R.id.ifscCode, "HDFC0001234");
        next(bank, 3);
        // The account name is filled with the owner name from the Aadhaar step.
        assertEquals("Kiran Shah", text(bank, R.id.nameAsPerBankAcc));

        View upload = page(UploadDetailFragment.class);
        cameraAndGallery(activity);
        // Row 0 is answered as the camera would answer it.
        addPhoto(activity, upload, 0, true);
        // with a GST number the certificate is asked for too
        upload.findViewById(R.id.btn_submit).performClick();
        // Because a GST number was given, submitting without row 3 asks for the GST Certificate.
        expect(activity.getString(R.string.please_upload) + " GST Certificate", 10000);
        addPhoto(activity, upload, 3, false);
        ((CheckBox) upload.findViewById(R.id.acceptTermsCheckBox)).setChecked(true);
        upload.findViewById(R.id.btn_submit).performClick();
        // The consent dialog is tagged with UploadDetailFragment's class name. The success dialog
        // below is tagged with SignupActivity's class name.
        assertTrue("consent", AppHost.settle(() -> dialog(UploadDetailFragment.class) != null && dialog(UploadDetailFragment.class).getView() != null, 5000));
        dialog(UploadDetailFragment.class).getBinding().documentConsentDialog.btnAgree.performClick();
        assertTrue("registered", AppHost.settle(() -> dialog(SignupActivity.class) != null && dialog(SignupActivity.class).getView() != null, 10000));
        assertTrue(AppHost.texts(dialog(SignupActivity.class).getView()).toString().contains("Registration successful"));

        JsonObject user = AppHost.server.userByMobile(MOBILE);
        // The new user's code starts with RET, and the user waits in INACTIVE status.
        assertEquals("RET", user.get("userCode").getAsString().substring(0, 3));
        assertEquals("INACTIVE", user.get("userStatus").getAsString());
        assertEquals("BQKPS7788L", user.get("panNo").getAsString());
        assertEquals("400001", user.get("pincode").getAsString());
        assertEquals("true", user.get("IsAccounteVerify").getAsString());
        assertTrue(AppHost.server.state.getAsJsonObject("uploads").has(user.get("userCode").getAsString() + "/DOC001"));
        assertTrue(AppHost.server.state.getAsJsonObject("uploads").has(user.get("userCode").getAsString() + "/DOC004"));

        dialog(SignupActivity.class).getBinding().registerSuccessDailog.btnSingleSubmit.performClick();
        assertTrue(AppHost.settle(() -> shadowOf(activity).peekNextStartedActivity() != null, 5000));
        // A bitwise test for FLAG_ACTIVITY_CLEAR_TASK among the intent's flags, so the
        // registration screens leave the back stack.
        assertTrue((shadowOf(activity).peekNextStartedActivity().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        // back on the login screen the mobile is known now: registered, waiting to be made active
        LoginActivity login = (LoginActivity) next(activity);
        ((EditText) login.findViewById(R.id.etMobile)).setText(MOBILE);
        assertTrue(AppHost.settle(() -> shown(login, d -> d.getBinding().alertDialogId.llAlertDialogBlock) != null, 15000));
        assertEquals(login.getString(R.string.your_current_status_inactive),
                shown(login, d -> d.getBinding().alertDialogId.llAlertDialogBlock).getBinding().alertDialogId.tvTitleHint.getText().toString());
    }

    @Test
    public void wrongOtpIsRefused() {
        openSignup();
        String otp = AppHost.server.lastOtp(MOBILE, "USER_REG");
        // Uses whichever of two codes differs from the issued OTP, so the wrong code never matches
        // it by chance.
        verifyMobile(otp.equals("11111") ? "22222" : "11111");
        expect(activity.getString(R.string.entered_otp_is_wrong), 5000);
        assertFalse(SignupActivity.isOtpVerified);
        assertTrue(dialog().isVisible());
        // After the refusal the dialog stays open with its pin field emptied.
        assertEquals("", dialog().getBinding().otpAlertOtpBlockId.firstPinView.getText().toString());
    }

    @Test
    public void numberHeldByAnotherUserIsRefused() {
        openSignup();
        verifyMobile(AppHost.server.lastOtp(MOBILE, "USER_REG"));
        View business = page(BusinessDetailFragment.class);
        // RET0001 holds this Aadhaar number
        type(business, R.id.aadharNo, "345678901234");
        expect("Aadhaar number is already registered", 5000);
        // The refused Aadhaar number is cleared from its field.
        assertEquals("", text(business, R.id.aadharNo));
        assertFalse(SignupActivity.datamodel.IsAadhaareVerify);
        // The server has no aadhaarOtps state at all, so no Aadhaar OTP was sent for the held
        // number.
        assertNull(AppHost.server.state.get("aadhaarOtps"));
    }

    @Test
    public void invalidPanIsRefused() {
        openSignup();
        verifyMobile(AppHost.server.lastOtp(MOBILE, "USER_REG"));
        View business = page(BusinessDetailFragment.class);
        verifyAadhaar(business, "789012345678");
        // The fifth character is a digit where the PAN shape needs a letter, so the app's own
        // format check refuses it before any request is made.
        type(business, R.id.panNo, "BQKP57788L");
        expect(activity.getString(R.string.enter_valid_pan_number), 5000);
        // Waits for the first snackbar to leave, so the next expect cannot match a stale message.
        letSnackbarsGo();
        // Right shape, but the fourth letter is no holder type: the check refuses it
        type(business, R.id.panNo, "BQKXS7788L");
        // The longer wait covers the server's check of the PAN.
        expect("Invalid PAN number", 15000);
        assertEquals("", text(business, R.id.panNo));
        assertFalse(SignupActivity.datamodel.IsPaneVerify);
        // The server's KYC record for the mobile has no PANNO entry.
        assertFalse(AppHost.server.state.getAsJsonObject("kyc").getAsJsonObject(MOBILE).has("PANNO"));
    }

    /** The sign-up turned on its first step shows its first two steps again. */
    @Test
    public void firstStepsSurviveRecreation() {
        openSignup();
        verifyMobile(AppHost.server.lastOtp(MOBILE, "USER_REG"));
        // page() throws if the location fragment is missing, so the second step is known to exist
        // before recreation.
        page(LocationDetailFragment.class);
        controller.recreate();
        // recreate() replaced the activity, and every later helper must read the new one.
        activity = controller.get();
        assertTrue(AppHost.settle(() -> shown(BusinessDetailFragment.class) && shown(LocationDetailFragment.class), 10000));
    }

    /** The sign-up turned while the camera takes a document photo shows the photo once the camera returns. */
    @Test
    public void uploadStepSurvivesRecreationWhileTheCameraIsOpen() throws Exception {
        openSignup();
        verifyMobile(AppHost.server.lastOtp(MOBILE, "USER_REG"));
        ((ViewPager) activity.findViewById(R.id.signup_viewpager)).setCurrentItem(3);
        assertTrue(AppHost.settle(() -> shown(UploadDetailFragment.class), 5000));
        cameraAndGallery(activity);
        RecyclerView list = page(UploadDetailFragment.class).findViewById(R.id.recyclerView);
        // The list is laid out by hand at 1000×2000 so that row 1's view holder exists to be
        // tapped.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.uploadButton).performClick();
        // The recorded request code is kept so the result can be delivered to the recreated
        // activity.
        ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
        // The chooser wraps the capture intent in EXTRA_INTENT. Its EXTRA_OUTPUT is the URI where
        // the camera must write.
        Uri output = ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The URI path is mapped onto the external files directory by stripping "/files/". For
        // example, "/files/Pictures/a.jpg" becomes Pictures/a.jpg under getExternalFilesDir(null).
        writePhoto(new File(activity.getExternalFilesDir(null), output.getPath().substring("/files/".length())));
        controller.recreate();
        activity = controller.get();
        // An empty Intent with RESULT_OK is what a camera returns when it has written to
        // EXTRA_OUTPUT and sends no data.
        shadowOf(activity).callOnActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent());
        assertTrue("photo shown", AppHost.settle(() -> {
            // The fragment is fetched again on each poll, because the recreated activity holds new
            // fragment views.
            RecyclerView shownList = page(UploadDetailFragment.class).findViewById(R.id.recyclerView);
            shownList.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder holder = shownList.findViewHolderForAdapterPosition(1);
            return holder != null && holder.itemView.findViewById(R.id.uploadImage).getVisibility() == View.VISIBLE;
        }, 10000));
    }

    /**
     * True when a fragment of the type exists and its view has been created.
     */
    private boolean shown(Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f) && f.getView() != null) return true;
        return false;
    }

    private void verifyMobile(String otp) {
        dialog().getBinding().otpAlertOtpBlockId.firstPinView.setText(otp);
        dialog().getBinding().otpAlertOtpBlockId.btnLeft.performClick();
        // Waits for either the verified flag or the wrong-OTP message. The result is ignored, so
        // the callers make their own assertions.
        AppHost.settle(() -> SignupActivity.isOtpVerified || shows(activity.getString(R.string.entered_otp_is_wrong)), 5000);
    }

    private void verifyAadhaar(View business, String aadhaar) {
        // Typing the number starts the Aadhaar OTP request. The OTP dialog reuses the same
        // MyDialog as the mobile step, with a different block shown.
        type(business, R.id.aadharNo, aadhaar);
        assertTrue("Aadhaar OTP dialog", AppHost.settle(() -> AppHost.server.state.has("aadhaarOtps") && dialog().getView() != null
                && dialog().getBinding().aadhaarOtpAlertOtpBlockId.llOtpBlock.getVisibility() == View.VISIBLE, 10000));
        // Takes the OTP of the server record whose aadhaar matches, with the last match winning.
        // With no match the code stays empty and an empty pin is submitted.
        String otp = "";
        for (Map.Entry<String, JsonElement> e : AppHost.server.state.getAsJsonObject("aadhaarOtps").entrySet())
            if (e.getValue().getAsJsonObject().get("aadhaar").getAsString().equals(aadhaar)) otp = e.getValue().getAsJsonObject().get("otp").getAsString();
        dialog().getBinding().aadhaarOtpAlertOtpBlockId.aadhaarfirstPinView.setText(otp);
        dialog().getBinding().aadhaarOtpAlertOtpBlockId.btnSubmit.performClick();
        assertTrue("Aadhaar verified", AppHost.settle(() -> SignupActivity.datamodel.IsAadhaareVerify, 10000));
    }

    /** Camera and gallery apps on the device, and the permissions the upload step asks for. */
    public static void cameraAndGallery(Activity activity) {
        // Grants the storage and camera permissions the upload step asks for, and registers an app
        // for the capture and the pick intent so the chooser has targets.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), app("com.example.camera"));
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), app("com.example.gallery"));
    }

    /**
     * Only the package and activity names are filled in, since these are all the resolver entry
     * carries here.
     */
    private static ResolveInfo app(String packageName) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        return info;
    }

    /**
     * Taps the row's upload button and answers the chooser as the picked app would: the camera writes
     * a JPEG to the FileProvider file of the capture intent and returns no data; the gallery returns
     * the URI of a JPEG.
     */
    public static void addPhoto(Activity activity, View upload, int row, boolean camera) throws Exception {
        RecyclerView list = upload.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        list.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.uploadButton).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivityForResult().intent;
        Intent capture = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The capture output has to come from the app's FileProvider authority.
        assertEquals("com.beldevio.android.appexe.apphavells.p1.provider", output.getAuthority());
        Intent result = new Intent();
        File file = new File(activity.getExternalFilesDir(null), output.getPath().substring("/files/".length()));
        if (!camera) {
            // The gallery is offered as the chooser's first initial intent, and it has to be an
            // ACTION_PICK.
            Intent pick = (Intent) chooser.getParcelableArrayExtra(Intent.EXTRA_INITIAL_INTENTS)[0];
            assertEquals(Intent.ACTION_PICK, pick.getAction());
            file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "picked.jpg");
            // The picked photo's URI is built with the same FileProvider authority, so that
            // authority has to cover the Pictures directory.
            result.setData(FileProvider.getUriForFile(activity, output.getAuthority(), file));
        }
        writePhoto(file);
        // Delivers the result to the activity as the reply to the recorded chooser intent.
        shadowOf(activity).receiveResult(chooser, Activity.RESULT_OK, result);
        assertTrue("photo shown", AppHost.settle(() -> {
            list.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
            return holder != null && holder.itemView.findViewById(R.id.uploadImage).getVisibility() == View.VISIBLE;
        }, 10000));
    }

    public static void writePhoto(File file) throws Exception {
        // A 64×48 solid-colour bitmap saved as a JPEG at quality 90. try-with-resources closes the
        // stream even if compression throws.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        photo.eraseColor(0xff3366aa);
        try (OutputStream out = new FileOutputStream(file)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private void next(View page, int index) {
        page.findViewById(R.id.btn_submit).performClick();
        // Pages count from 0. SignupActivity.currentPage is static and moves only after the page's
        // own checks pass.
        assertTrue("page " + index, AppHost.settle(() -> SignupActivity.currentPage == index, 10000));
    }

    /** Picks a row of the field's drop-down as a tap would. */
    private static void pick(View page, int id, int position) {
        AutoCompleteTextView field = page.findViewById(id);
        // Waits up to 10 s for the drop-down to open, since its choices can arrive from the
        // server.
        assertTrue("choices", AppHost.settle(field::isPopupShowing, 10000));
        field.setListSelection(position);
        // performCompletion puts the selected item into the field as a tap would, so the field's
        // item-click handling runs.
        field.performCompletion();
    }

    private View page(Class<? extends Fragment> type) {
        // Returns the view of the first fragment of the type, or throws an AssertionError if no
        // such fragment is attached.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return f.getView();
        throw new AssertionError("no " + type.getSimpleName());
    }

    private MyDialog dialog() {
        // Both the mobile and the Aadhaar OTP dialogs are tagged with BusinessDetailFragment's
        // class name.
        return dialog(BusinessDetailFragment.class);
    }

    private MyDialog dialog(Class<?> tag) {
        return (MyDialog) activity.getSupportFragmentManager().findFragmentByTag(tag.getName());
    }

    /**
     * setText runs the field's text watchers, which is how typing a PAN, GST or Aadhaar number
     * starts its check.
     */
    private static void type(View page, int id, String value) {
        ((EditText) page.findViewById(id)).setText(value);
    }

    private static String text(View page, int id) {
        return ((EditText) page.findViewById(id)).getText().toString();
    }

    private void expect(String message, long millis) {
        boolean shown = AppHost.settle(() -> shows(message), millis);
        // On failure the message lists every text found in the window.
        assertTrue(message + " not in " + AppHost.texts(activity.getWindow().getDecorView()), shown);
    }

    private boolean shows(String message) {
        // Checks whether the message is among the texts AppHost.texts collects from the whole
        // window, which includes snackbars and dialogs attached to it.
        return AppHost.texts(activity.getWindow().getDecorView()).contains(message);
    }
}
