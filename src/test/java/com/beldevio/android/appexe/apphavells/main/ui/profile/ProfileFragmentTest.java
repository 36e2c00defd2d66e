package com.beldevio.android.appexe.apphavells.main.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CompoundButton;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.beldevio.android.appexe.apphavells.p1.AppHost;
import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivityTest;
import com.beldevio.android.appexe.apphavells.p1.utils.Constants;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

/**
 * The Profile tab (ProfileFragment, hosted in a plain FragmentActivity as HomeActivity hosts it) shows the stored
 * profile and the dealers; with editing enabled the user edits, e-verifies the PAN and submits; with editing disabled
 * the fields stay read-only. The edit runs first.
 */
@RunWith(RobolectricTestRunner.class)
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProfileFragmentTest {
    /**
     * Each call to open() replaces both fields, and tests that recreate the activity refresh host
     * from controller.
     */
    private FragmentActivity host;
    private ActivityController<FragmentActivity> controller;

    private View open() {
        // setup() drives the activity through create, start and resume, and visible() attaches its
        // window so views count as shown.
        controller = Robolectric.buildActivity(FragmentActivity.class).setup().visible();
        host = controller.get();
        // commitNow adds the fragment synchronously, so its view exists before the root view is
        // returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragment()).commitNow();
        return host.getWindow().getDecorView();
    }

    /** The view of the step fragment of the given type that the profile pager holds. */
    private View step(Class<? extends Fragment> type) {
        View view = step(type, host.getSupportFragmentManager());
        // Failing with the fragment type named gives a clearer failure than a NullPointerException
        // at the caller.
        if (view == null) throw new AssertionError("no " + type.getSimpleName());
        return view;
    }

    /** The pages live in MyProfileFragment's child manager, nested under ProfileFragment's. */
    private static View step(Class<? extends Fragment> type, androidx.fragment.app.FragmentManager manager) {
        // Depth-first search that returns the first fragment of the type whose view exists,
        // checking each fragment before its children.
        for (Fragment f : manager.getFragments()) {
            if (type.isInstance(f) && f.getView() != null) return f.getView();
            // A fragment that is not added has no usable child manager (getChildFragmentManager
            // throws in that case), so the search only descends into added fragments.
            View view = f.isAdded() ? step(type, f.getChildFragmentManager()) : null;
            if (view != null) return view;
        }
        // Returning null rather than throwing lets tests d and e poll this form until a page
        // appears.
        return null;
    }

    private boolean shown(View root, String text) {
        // contains compares whole strings, so a text that only holds the wanted words as part of
        // it does not match.
        return AppHost.texts(root).contains(text);
    }

    @Test
    public void a_editedProfileIsStoredAndShownAfterReload() throws Exception {
        AppHost.startServer();
        JsonObject user = AppHost.signIn("9876543211"); // TRD0002: editing enabled, approved, PAN not e-verified
        Constants.Companion.setProfileNotEverify(true); // as Home leaves it for a profile not e-verified
        View root = open();
        // Waits for both the firm name and the dealer entry, so both the business step and the
        // dealers tab have loaded.
        assertTrue(AppHost.settle(() -> shown(root, "Iyer Traders") && shown(root, "Chennai Wires (D3001)"), 10000));
        assertTrue(AppHost.covers(host.getSupportFragmentManager().findFragmentById(android.R.id.content).requireView())); // over Home
        assertTrue(shown(root, "Profile verified : No") && shown(root, "CABLES")); // the dealers tab: per division

        CompoundButton edit = root.findViewById(R.id.editProfile);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // The wait's result is not checked; if the submit button never appears, the lines that
        // follow fail instead.
        AppHost.settle(() -> step(ProfileBusinessDetailFragment.class).findViewById(R.id.btn_submit).getVisibility() == View.VISIBLE, 5000);
        View business = step(ProfileBusinessDetailFragment.class);
        ((EditText) business.findViewById(R.id.firmName)).setText("Iyer Traders and Sons");
        business.findViewById(R.id.panEverify).performClick();
        // a firm's PAN (not a proprietor's) names the firm: the name on the card replaces the typed one
        assertTrue(AppHost.settle(() -> ((EditText) business.findViewById(R.id.firmName)).getText().toString().equals("IYER TRADERS"), 10000));
        // Submitting the business step leads on to the location step.
        business.findViewById(R.id.btn_submit).performClick();

        View location = step(ProfileLocationDetailFragment.class);
        // Waits for the stored six-digit pincode to load before the location fields are changed.
        AppHost.settle(() -> ((EditText) location.findViewById(R.id.pincodeAutoText)).getText().length() == 6, 5000);
        ((EditText) location.findViewById(R.id.address1)).setText("7 Usman Road");
        // After the refresh, typing 600017 must bring back exactly one area, which is then picked
        // through the drop-down as a user would.
        location.findViewById(R.id.pincodeRefreshButton).performClick();
        ((EditText) location.findViewById(R.id.pincodeAutoText)).setText("600017");
        AutoCompleteTextView area = location.findViewById(R.id.areaAutoText);
        assertTrue(AppHost.settle(() -> area.getAdapter() != null && area.getAdapter().getCount() == 1, 10000));
        area.showDropDown();
        area.setListSelection(0);
        area.performCompletion();
        assertEquals("T Nagar", area.getText().toString());
        location.findViewById(R.id.btn_submit).performClick();
        // The condition never holds, so this call only gives the location submit 300 ms to take
        // effect.
        AppHost.settle(() -> false, 300);

        // The bank step is submitted unchanged.
        step(ProfileBankDetailsFragment.class).findViewById(R.id.btn_submit).performClick();
        AppHost.settle(() -> false, 300);
        View upload = step(ProfileUploadDetailFragment.class);
        // the stored shop photo (mandatory) is loaded from the server into its row
        assertTrue(AppHost.settle(() -> {
            androidx.recyclerview.widget.RecyclerView rows = upload.findViewById(R.id.recyclerView);
            return rows.getChildCount() > 0 && rows.getChildAt(0).findViewById(R.id.uploadImage).getVisibility() == View.VISIBLE;
        }, 10000));
        upload.findViewById(R.id.acceptTermsCheckBox).performClick();
        // the profile's GST number asks for its certificate
        upload.findViewById(R.id.btn_submit).performClick();
        // The missing-document message is the please_upload string, a space and the document name.
        assertTrue(AppHost.settle(() -> shown(root, host.getString(R.string.please_upload) + " GST Certificate"), 5000));
        SignupActivityTest.cameraAndGallery(host);
        // Row 3 of the upload list gets a photo, which becomes the GST certificate upload checked
        // below.
        SignupActivityTest.addPhoto(host, upload, 3, true);
        upload.findViewById(R.id.btn_submit).performClick();
        // Success shows up as a dialog tagged with SignupActivity's class name.
        assertTrue(AppHost.settle(() -> host.getSupportFragmentManager().findFragmentByTag(
                "com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity") != null, 10000));

        // These reads use the user object that signIn returned, which the test expects to hold the
        // values the server stored on submit.
        assertEquals("IYER TRADERS", user.get("businessName").getAsString());
        assertEquals("7 Usman Road", user.get("address1").getAsString());
        // The area is stored as its code, not as the name T Nagar shown in the field.
        assertEquals("TN-CH-CHE-TN", user.get("area").getAsString());
        assertTrue(user.get("IsPaneVerify").getAsBoolean());
        assertTrue(user.get("isProfileEverify").getAsBoolean());
        // Uploads are keyed by the user code and a document id.
        assertTrue(AppHost.server.state.getAsJsonObject("uploads").has("TRD0002/DOC004"));

        DialogFragment done = (DialogFragment) host.getSupportFragmentManager().findFragmentByTag(
                "com.beldevio.android.appexe.apphavells.p1.ui.signup.SignupActivity");
        // Confirming the success dialog reloads the profile, which must now read verified Yes with
        // the edited name and address.
        done.requireView().findViewById(R.id.registerSuccessDailog).findViewById(R.id.btn_single_submit).performClick();
        assertTrue(AppHost.settle(() -> shown(root, "Profile verified : Yes"), 10000));
        assertTrue(shown(root, "IYER TRADERS"));
        assertTrue(shown(root, "7 Usman Road"));
    }

    @Test
    public void b_profileStaysReadOnlyWhenEditingIsDisabled() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543212"); // RET0003: editing disabled
        View root = open();
        assertTrue(AppHost.settle(() -> shown(root, "80 Feet Road"), 10000));
        // For RET0003 the edit toggle is gone and the fields below are not focusable, so nothing
        // can be typed into them.
        assertEquals(View.GONE, root.findViewById(R.id.editProfile).getVisibility());
        View business = step(ProfileBusinessDetailFragment.class);
        assertFalse(business.findViewById(R.id.firmName).isFocusable());
        assertFalse(business.findViewById(R.id.panNo).isFocusable());
        assertEquals(View.GONE, business.findViewById(R.id.btn_submit).getVisibility());
        View location = step(ProfileLocationDetailFragment.class);
        assertFalse(location.findViewById(R.id.address1).isFocusable());
        assertEquals(View.GONE, location.findViewById(R.id.btn_submit).getVisibility());
    }

    @Test
    public void c_editRequestCarriesTheUserNowSignedIn() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543211"); // TRD0002 opens the profile first
        View first = open();
        assertTrue(AppHost.settle(() -> shown(first, "Iyer Traders"), 10000));
        // The second sign-in happens in the same process, so anything held statically from the
        // TRD0002 profile is still there.
        JsonObject user = AppHost.signIn("9876543212"); // then RET0003, in the same process
        View root = open();
        assertTrue(AppHost.settle(() -> shown(root, "80 Feet Road"), 10000));
        // MyProfileFragment.datamodel is read through the class, so it outlives the first
        // fragment. Serialising it with Gson checks that the request now names RET0003 and its
        // mobile number.
        JsonObject request = new Gson().toJsonTree(MyProfileFragment.datamodel).getAsJsonObject();
        assertEquals(user.get("userCode").getAsString(), request.get("userCode").getAsString());
        assertEquals("9876543212", request.get("mobileNo").getAsString());
    }

    /** The profile turned on its location step shows its business, location and bank steps again. */
    @Test
    public void d_stepsSurviveRecreation() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543212");
        View root = open();
        assertTrue(AppHost.settle(() -> shown(root, "80 Feet Road"), 10000));
        ((ViewPager) root.findViewById(R.id.profile_viewpager)).setCurrentItem(1);
        assertTrue(AppHost.settle(() -> step(ProfileBankDetailsFragment.class, host.getSupportFragmentManager()) != null, 5000));
        // recreate destroys the activity and builds a new one, and the fragment manager must
        // restore all three steps into it.
        controller.recreate();
        host = controller.get();
        assertTrue(AppHost.settle(() -> step(ProfileBusinessDetailFragment.class, host.getSupportFragmentManager()) != null
                && step(ProfileLocationDetailFragment.class, host.getSupportFragmentManager()) != null
                && step(ProfileBankDetailsFragment.class, host.getSupportFragmentManager()) != null, 10000));
    }

    /** The profile turned while the camera takes a document photo shows the photo once the camera returns. */
    @Test
    public void e_uploadStepSurvivesRecreationWhileTheCameraIsOpen() throws Exception {
        AppHost.startServer();
        AppHost.signIn("9876543211");
        View root = open();
        assertTrue(AppHost.settle(() -> shown(root, "Iyer Traders"), 10000));
        root.findViewById(R.id.editProfile).performClick();
        ((ViewPager) root.findViewById(R.id.profile_viewpager)).setCurrentItem(3);
        assertTrue(AppHost.settle(() -> step(ProfileUploadDetailFragment.class, host.getSupportFragmentManager()) != null, 5000));
        SignupActivityTest.cameraAndGallery(host);
        RecyclerView rows = step(ProfileUploadDetailFragment.class).findViewById(R.id.recyclerView);
        // The RecyclerView binds no rows until it is measured and laid out, so without this
        // findViewHolderForAdapterPosition(3) returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.uploadButton).performClick();
        // The chooser wraps the camera intent in EXTRA_INTENT, and that intent's EXTRA_OUTPUT is
        // the file the camera is to write.
        ShadowActivity.IntentForResult chooser = shadowOf(host).getNextStartedActivityForResult();
        Uri output = ((Intent) chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT)).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // Removing the "/files/" prefix turns an output path such as /files/Pictures/a.jpg into
        // Pictures/a.jpg under the external files folder, where the photo is then written.
        SignupActivityTest.writePhoto(new File(host.getExternalFilesDir(null), output.getPath().substring("/files/".length())));
        controller.recreate();
        host = controller.get();
        // The result goes to the recreated activity with an empty intent, so the photo can only
        // come from the output file chosen before recreation.
        shadowOf(host).callOnActivityResult(chooser.requestCode, Activity.RESULT_OK, new Intent());
        assertTrue("photo shown", AppHost.settle(() -> {
            RecyclerView shownRows = step(ProfileUploadDetailFragment.class).findViewById(R.id.recyclerView);
            // Each poll lays the rows out again, because the recreated step has a new
            // RecyclerView.
            shownRows.layout(0, 0, 1000, 2000);
            RecyclerView.ViewHolder holder = shownRows.findViewHolderForAdapterPosition(3);
            return holder != null && holder.itemView.findViewById(R.id.uploadImage).getVisibility() == View.VISIBLE;
        }, 10000));
    }
}
