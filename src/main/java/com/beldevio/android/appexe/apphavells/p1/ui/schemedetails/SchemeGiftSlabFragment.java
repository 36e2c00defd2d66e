/*
 * Shows a scheme's gift slabs and lets the user submit one chosen slab. On view creation it
 * requests the scheme details, and the first item's net points then feed a second request for the
 * gift slabs. That reply fills the list and, outside login mode, a seekbar with slab marks and
 * midpoints. The static slabId holds the chosen slab and gates submit, which posts the choice and
 * closes the screen after the success dialog. The public static on...Response and on...Click
 * methods each pass straight to a private handler; the shared observer and listener classes are
 * built with this fragment and an index of 0, 1 or 2.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentSchemeGiftSlabBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.SeekbarWithIntervals;
import com.beldevio.android.appexe.apphavells.p1.ui.dialogs.MyDialog;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.adapter.GiftSlabAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.schemedetails.viewmodel.SchemeViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppLog;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import kotlin.Unit;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class SchemeGiftSlabFragment extends BaseFragment {
    /**
     * Gives get and set access to the static interval, slabId and actCount; these are shared by
     * every instance and are not tied to one view.
     */
    public static final Companion Companion = new Companion();
    private FragmentSchemeGiftSlabBinding _binding;
    private SchemeViewModel viewModel;
    /**
     * Rebuilt by showProgreesBar: 0 first, then each slab's whole points in reply order. After
     * that call interval1 is this same list object, so clearing either one clears both.
     */
    public static ArrayList<Integer> interval = new ArrayList<>();
    /**
     * Seekbar labels as strings, in ascending order. getIntervals fills it and setProgressBar
     * looks up indexes in it.
     */
    private ArrayList<String> finalList;
    /**
     * Slab points without duplicates, used by setProgressBar to find the first slab above the
     * eligible points.
     */
    private ArrayList<Integer> interval1;
    /**
     * This is static, set through Companion.setSlabId; each new view clears it, so a choice made
     * for one scheme is not submitted for another. -1 is the value that blocks submit.
     */
    private static int slabId=-1;
    private String ruleName;
    private String ruleCode;
    /**
     * Picks one of two flows. When true: no note, every slab eligible, no seekbar, submit without
     * confirmation to InsertSelectedTenGift, then go home. When false: note and progress shown,
     * confirm dialog, InsertSelectedGift, then finish.
     */
    private boolean isLoginDisplay;
    private String notification;
    private String attachment;
    /**
     * Last count set by getActiveCount; no read of it is made in this class except through the
     * Companion.
     */
    private static int actCount;

    private FragmentSchemeGiftSlabBinding getBinding() {
        return _binding;
    }

    /**
     * Puts the values into the arguments bundle rather than fields, so they survive recreation
     * through the no-arg constructor; this() first creates the two lists.
     */
    public SchemeGiftSlabFragment(String ruleName, String ruleCode, boolean isLoginDisplay, String notification,String attachment) {
        this();

        Bundle args = new Bundle();
        args.putString("ruleName", ruleName);
        args.putString("ruleCode", ruleCode);
        args.putBoolean("isLoginDisplay", isLoginDisplay);
        args.putString("notification", notification);
        args.putString("attachment", attachment);
        setArguments(args);
    }

    /** For the system to recreate the fragment; the values above come back from its arguments. */
    public SchemeGiftSlabFragment() {
        super();
        this.finalList = new ArrayList<>();
        this.interval1 = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requireArguments throws IllegalStateException when no arguments were set, so the no-arg
        // constructor alone is not enough to show this fragment.
        ruleName = requireArguments().getString("ruleName");
        ruleCode = requireArguments().getString("ruleCode");
        isLoginDisplay = requireArguments().getBoolean("isLoginDisplay");
        notification = requireArguments().getString("notification");
        attachment = requireArguments().getString("attachment");
        this._binding = FragmentSchemeGiftSlabBinding.inflate(inflater, container, false);
        slabId = -1;
        ViewModelFactory factory = new ViewModelFactory(requireActivity().getApplication());
        FragmentActivity requireActivity = requireActivity();
        // The provider is scoped to the activity, so this SchemeViewModel is shared with other
        // fragments of the same activity and outlives this view.
        this.viewModel = (SchemeViewModel) new ViewModelProvider(requireActivity, factory).get(SchemeViewModel.class);

        if(isLoginDisplay){
            getBinding().noteText.setVisibility(View.GONE);
        } else {
            getBinding().noteText.setVisibility(View.VISIBLE);
            // Html.fromHtml with a flags argument needs API 24 or later; the title is only set in
            // this non-login branch.
            getBinding().noteText.setText(Html.fromHtml(notification, Html.FROM_HTML_MODE_COMPACT));
            getBinding().schemeTitle.setText(ruleName);
        }
        // Only the rule code RUL0120 reveals the division-wise details button; for any other code
        // it keeps its layout visibility.
        if(Objects.equals(ruleCode, "RUL0120")){
            getBinding().divisionWiseDetails.setVisibility(View.VISIBLE);
        }

        // Starts the request chain: details first, whose handler then requests the gift slabs.
        getSchemeDetails();

        // The three buttons share one listener class, built with indexes 0, 1 and 2.
        getBinding().divisionWiseDetails.setOnClickListener(new SchemeGiftSlabClickListener(this, 0));
        getBinding().downloadLayout.setOnClickListener(new SchemeGiftSlabClickListener(this, 1));
        getBinding().submitButton.setOnClickListener(new SchemeGiftSlabClickListener(this, 2));

        RelativeLayout root = getBinding().getRoot();
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stopping the loader here keeps a pending spinner from outliving the view. After the
        // binding is nulled, getBinding returns null, so binding code must not run once the view
        // is gone.
        stopLoader();
        this._binding = null;
    }

    /**
     * Needs an attached activity, because requireActivity throws otherwise. When online it shows
     * the loader and requests GetSchemeDetails with the stored mobile number (empty string if
     * absent). The reply is observed with the view's lifecycle, so it is not delivered after
     * onDestroyView.
     */
    private void getSchemeDetails() {
        FragmentActivity requireActivity = requireActivity();
        if (isNetworkConnected(requireActivity)) {
            FragmentActivity requireActivity2 = requireActivity();
            showLoader(requireActivity2);
            SchemeViewModel schemeViewModel = this.viewModel;
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            String string = appPreferences.getString("mobile_no", "");
            schemeViewModel.getSchemeDetails(string, "GetSchemeDetails", this.ruleCode).observe(getViewLifecycleOwner(), new SchemeGiftSlabObserver(this, 0));
            return;
        }
        // Offline case: shows a snackbar on the window's decor view; nothing is shown if the
        // activity or window is missing.
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            View decorView = window != null ? window.getDecorView() : null;
            if (decorView != null) {
                String string2 = getString(R.string.error_internet_connection);
                showSnackBar(decorView, string2);
            }
        }
    }

    public static void onSchemeDetailsResponse(SchemeGiftSlabFragment fragment, DataModel.SchemeDetailsResponseModel response) {
        handleSchemeDetails(fragment, response);
    }

    /**
     * Stops the loader on every path. "000" counts as success. A null reply shows the generic
     * error_api text; any other code shows the server's message, and the slab request is not made.
     */
    private static final void handleSchemeDetails(SchemeGiftSlabFragment this$0, DataModel.SchemeDetailsResponseModel response) {
        this$0.stopLoader();
        if (response != null) {
            if (Objects.equals(response.getResponseCode(), "000")) {
                if (response.getResponseData().size() > 0) {
                    this$0.getBinding().submitButton.setVisibility(View.VISIBLE);
                    // The first item's points are both displayed and sent on, e.g. 150.0 shows
                    // "150.0" and requests slabs for 150.0. setProgressBar later parses this text
                    // back with Double.parseDouble, so it must stay a plain number.
                    this$0.getBinding().netEligiblePoints.setText(String.valueOf(((DataModel.SchemeDetailList) response.getResponseData().get(0)).getNetSamparkPointUnderSTBScheme()));
                    this$0.getSchemeGiftSlab(((DataModel.SchemeDetailList) response.getResponseData().get(0)).getNetSamparkPointUnderSTBScheme());
                    return;
                }
                // An empty detail list still loads the slabs, with 0.0 points and submit hidden;
                // setProgressBar then puts the seekbar at index 0.
                this$0.getBinding().submitButton.setVisibility(View.GONE);
                this$0.getBinding().netEligiblePoints.setText("0.0");
                this$0.getSchemeGiftSlab(0.0d);
                return;
            }
            Activity activity = this$0.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                View decorView = window != null ? window.getDecorView() : null;
                if (decorView != null) {
                    this$0.showSnackBar(decorView, response.getResponseMessage());
                    return;
                }
                return;
            }
            return;
        }
        Activity activity2 = this$0.getActivity();
        if (activity2 != null) {
            Window window2 = activity2.getWindow();
            View decorView2 = window2 != null ? window2.getDecorView() : null;
            if (decorView2 != null) {
                String string = this$0.getString(R.string.error_api);
                this$0.showSnackBar(decorView2, string);
            }
        }
    }

    /**
     * Same online check and loader as getSchemeDetails, but requests GetSelectedGift for the rule
     * code and the given points, observed with the view lifecycle and the observer built with
     * index 1.
     */
    private void getSchemeGiftSlab(double netEligiblePoint) {
        FragmentActivity requireActivity = requireActivity();
        if (isNetworkConnected(requireActivity)) {
            FragmentActivity requireActivity2 = requireActivity();
            showLoader(requireActivity2);
            SchemeViewModel schemeViewModel = this.viewModel;
            AppPreferences appPreferences = AppPreferences.INSTANCE;
            String string = appPreferences.getString("mobile_no", "");
            schemeViewModel.getSchemeGiftSlab(string, "GetSelectedGift", this.ruleCode, netEligiblePoint).observe(getViewLifecycleOwner(), new SchemeGiftSlabObserver(this, 1));
            return;
        }
        Activity activity = getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            View decorView = window != null ? window.getDecorView() : null;
            if (decorView != null) {
                String string2 = getString(R.string.error_internet_connection);
                showSnackBar(decorView, string2);
            }
        }
    }

    public static void onSchemeGiftSlabResponse(SchemeGiftSlabFragment fragment, DataModel.SchemeGiftSlabResponseModel response) {
        handleSchemeGiftSlab(fragment, response);
    }

    /**
     * Stops the loader first. A non-"000" code or an empty list shows the server message; an empty
     * list also hides submit, and a null reply shows error_api. Only a non-empty success builds
     * the list.
     */
    private static final void handleSchemeGiftSlab(SchemeGiftSlabFragment this$0, DataModel.SchemeGiftSlabResponseModel response) {
        this$0.stopLoader();
        if (response != null) {
            if (!Objects.equals(response.getResponseCode(), "000")) {
                Activity activity = this$0.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    View decorView = window != null ? window.getDecorView() : null;
                    if (decorView != null) {
                        this$0.showSnackBar(decorView, response.getResponseMessage());
                        return;
                    }
                    return;
                }
                return;
            } else if (response.getResponseData().size() > 0) {
                GiftSlabAdapter giftSlabAdapter = null;
                if (this$0.isLoginDisplay) {
                    // In login mode the reply items are changed in place to eligible before they
                    // reach the adapter, and submit is always shown.
                    for (DataModel.GiftSlabModel it : response.getResponseData()) {
                        it.setEligibleGift(true);
                    }
                    this$0.getBinding().progressLayout.setVisibility(View.GONE);
                    this$0.getBinding().submitButton.setVisibility(View.VISIBLE);
                } else {
                    this$0.getBinding().progressLayout.setVisibility(View.VISIBLE);
                    // Builds the seekbar marks and position from these slabs; any exception in it
                    // is only printed, so the list below is still shown.
                    this$0.showProgreesBar(response.getResponseData());
                    CommonUtility util = new CommonUtility();
                    boolean validDate = util.getCheckValidDate(
                            response.getResponseData().get(0).getFromDate(),
                            response.getResponseData().get(0).getToDate()
                    );
                    // Submit is shown only when getCheckValidDate accepts the first slab's from
                    // and to dates, no slab is active and at least one is eligible. Example: 3
                    // slabs, 1 eligible, 0 active, valid dates gives visible; one active slab
                    // hides it.
                    if(validDate && (this$0.getActiveCount(response.getResponseData()) == 0) && (this$0.getEligibleCount(response.getResponseData()) > 0)){
                        this$0.getBinding().submitButton.setVisibility(View.VISIBLE);
                    } else {
                        this$0.getBinding().submitButton.setVisibility(View.GONE);
                    }
                }
                // The adapter is only built with an attached activity; otherwise the recycler view
                // is given a null adapter.
                FragmentActivity activity2 = this$0.getActivity();
                if (activity2 != null) {
                    boolean z = this$0.isLoginDisplay;
                    ArrayList<DataModel.GiftSlabModel> responseData = response.getResponseData();
                    giftSlabAdapter = new GiftSlabAdapter(activity2, z, responseData);
                }
                Context context = this$0.getActivity();
                // Layout manager, fixed size and animator are set again on each successful reply,
                // not once in onCreateView.
                this$0.getBinding().recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
                this$0.getBinding().recyclerView.setHasFixedSize(true);
                this$0.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
                this$0.getBinding().recyclerView.setAdapter(giftSlabAdapter);
                return;
            } else {
                this$0.getBinding().submitButton.setVisibility(View.GONE);
                Activity activity4 = this$0.getActivity();
                if (activity4 != null) {
                    Window window2 = activity4.getWindow();
                    View decorView2 = window2 != null ? window2.getDecorView() : null;
                    if (decorView2 != null) {
                        this$0.showSnackBar(decorView2, response.getResponseMessage());
                        return;
                    }
                    return;
                }
                return;
            }
        }
        Activity activity5 = this$0.getActivity();
        if (activity5 != null) {
            Window window3 = activity5.getWindow();
            View decorView3 = window3 != null ? window3.getDecorView() : null;
            if (decorView3 != null) {
                String string = this$0.getString(R.string.error_api);
                this$0.showSnackBar(decorView3, string);
            }
        }
    }

    public static void onDivisionWiseDetailsClick(SchemeGiftSlabFragment fragment, View view) {
        openDivisionWiseDetails(fragment, view);
    }

    /**
     * Opens DivisionWiseDetailsActivity with only the rule name as an extra.
     */
    private static final void openDivisionWiseDetails(SchemeGiftSlabFragment this$0, View it) {
        Intent divWiseIntent = new Intent(this$0.getActivity(), DivisionWiseDetailsActivity.class);
        divWiseIntent.putExtra("ruleName", this$0.ruleName);
        this$0.startActivity(divWiseIntent);
    }

    public static void onDownloadClick(SchemeGiftSlabFragment fragment, View view) {
        openAttachment(fragment, view);
    }

    private static final void openAttachment(SchemeGiftSlabFragment this$0, View it) {
        // Ignores a null, empty or literal "Null" attachment. Otherwise it asks the system to view
        // the URI; startActivity throws ActivityNotFoundException if no app can handle it.
        if(this$0.attachment != null && !Objects.equals(this$0.attachment, "") && !Objects.equals(this$0.attachment, "Null")){
            this$0.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(this$0.attachment)));
        }
    }

    public static void onSubmitButtonClick(SchemeGiftSlabFragment fragment, View view) {
        handleSubmitClick(fragment, view);
    }

    /**
     * Checks run in order: network, then a chosen slab (slabId not -1), then the mode. Login mode
     * submits at once; the other mode asks for confirmation first.
     */
    private static final void handleSubmitClick(SchemeGiftSlabFragment this$0, View it) {
        FragmentActivity requireActivity = this$0.requireActivity();
        if (this$0.isNetworkConnected(requireActivity)) {
            if (slabId != -1) {
                if (this$0.isLoginDisplay) {
                    this$0.submitGiftSlab();
                } else {
                    this$0.showSubmitGiftSlabAlertDialig();
                }
            } else {
                Activity activity = this$0.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    View decorView = window != null ? window.getDecorView() : null;
                    if (decorView != null) {
                        String string = this$0.getString(R.string.please_select_gift);
                        this$0.showSnackBar(decorView, string);
                    }
                }
            }
        } else {
            Activity activity2 = this$0.getActivity();
            if (activity2 != null) {
                Window window2 = activity2.getWindow();
                View decorView2 = window2 != null ? window2.getDecorView() : null;
                if (decorView2 != null) {
                    String string2 = this$0.getString(R.string.error_internet_connection);
                    this$0.showSnackBar(decorView2, string2);
                }
            }
        }
    }

    /**
     * Keeps the first of each equal value in its first order, e.g. [0,100,100,300] becomes
     * [0,100,300]. The passed list itself is cleared, refilled and returned, not copied.
     */
    private final <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        Set<T> set = new LinkedHashSet<>();
        set.addAll(list);
        list.clear();
        list.addAll(set);
        return list;
    }

    /**
     * Parses the displayed points, so a non-numeric text throws, caught by showProgreesBar. Zero
     * or less, or NaN (since !(value > 0)), gives index 0. A value at or above the last label
     * gives the last index. Otherwise it picks a middle index as traced below.
     */
    private final void setProgressBar() {
        String fIndex = "";
        String eligiblePoints = getBinding().netEligiblePoints.getText().toString();
        double value = Double.parseDouble(eligiblePoints);
        if (!(value > 0.0d)) {
            getBinding().seekbar1.setProgress(getBinding().netEligiblePoints.getText().toString(), 0, this.finalList);
            return;
        } else if (value >= Double.parseDouble(this.finalList.get(this.finalList.size() - 1))) {
            SeekbarWithIntervals seekbarWithIntervals = getBinding().seekbar1;
            String text = getBinding().netEligiblePoints.getText().toString();
            List list = this.finalList;
            seekbarWithIntervals.setProgress(text, list.size() - 1, this.finalList);
            return;
        } else {
            // first slab point above the eligible points
            for (int comparable : this.interval1) {
                if (value < ((double) comparable)) {
                    fIndex = String.valueOf(comparable);
                    break;
                }
            }
            try {
                String int1 = fIndex;
                int fIndex2 = this.finalList.indexOf(int1);
                // The index two back is the previous slab point when a midpoint was inserted.
                // value <= it only on equality, e.g. 100 in the example gives index 2.
                if (value <= Double.parseDouble(this.finalList.get(fIndex2 - 2))) {
                    getBinding().seekbar1.setProgress(eligiblePoints, fIndex2 - 2, this.finalList);
                } else {
                    getBinding().seekbar1.setProgress(eligiblePoints, fIndex2 - 1, this.finalList);
                }
            } catch (Exception e) {
                getBinding().seekbar1.setProgress(eligiblePoints, 0, this.finalList);
            }
        }
    }

    /**
     * Merges the slab points with the integer midpoints of each neighbouring pair and returns them
     * in ascending order. finalList is cleared and then filled with the result. Example:
     * [0,100,300] adds 50 and 200, giving [0,50,100,200,300].
     */
    private final List<String> getIntervals(List<Integer> sPoints) {
        // midpoints between neighbouring slab points
        List allIntervals = new ArrayList();
        int i = 0;
        int size = sPoints.size();
        while (i < size) {
            AppLog.Companion.printLog("allIntervals", String.valueOf(sPoints.get(i)));
            try {
                // A midpoint is added only when the next point is above 1, so [0,1] adds none.
                // Integer division rounds down: 0 and 75 give 37. Neighbours one apart repeat a
                // value, e.g. 100 and 101 give 100 twice.
                if (sPoints.get(i + 1) > 1) {
                    allIntervals.add(Integer.valueOf((sPoints.get(i) + sPoints.get(i + 1)) / 2));
                }
                ++i;
            } catch (IndexOutOfBoundsException e) {
                break;
            }
        }

        List finalSign = new ArrayList();
        finalSign.addAll(sPoints);
        finalSign.addAll(allIntervals);
        if (finalSign.size() > 1) {
            // Sorting is needed because midpoints were appended after all slab points. It is
            // numeric here, before conversion to strings.
            Collections.sort(finalSign);
        }
        // finalList is cleared only now, so a failure above leaves the previous labels in place.
        this.finalList.clear();
        int i2 = 0;
        int size2 = finalSign.size();
        while (i2 < size2) {
            this.finalList.add(String.valueOf(finalSign.get(i2)));
            System.out.println("all intervals " + finalSign.get(i2));
            i2++;
        }
        return this.finalList;
    }

    /**
     * Turns slab points into whole numbers, adds a leading 0 mark, removes duplicates, sets the
     * seekbar marks and then its position. The order matters, since setProgressBar reads finalList
     * and interval1 filled here.
     */
    private final void showProgreesBar(ArrayList<DataModel.GiftSlabModel> list) {
        try {
            this.interval1.clear();
            interval.clear();
            interval.add(0);
            for (DataModel.GiftSlabModel giftSlabPoints : list) {
                String sPoints;
                // keep only the integer part of the slab points
                if (String.valueOf(giftSlabPoints.getSGiftSlabPoints()).contains(".")) {
                    String valueOf = String.valueOf(giftSlabPoints.getSGiftSlabPoints()).substring(0,
                            String.valueOf(giftSlabPoints.getSGiftSlabPoints()).indexOf("."));
                    sPoints = valueOf;
                } else {
                    sPoints = String.valueOf(giftSlabPoints.getSGiftSlabPoints());
                }
                AppLog.Companion.printLog("sPoints", sPoints);
                interval.add(Integer.parseInt(sPoints));
            }
            // From here interval1 and the static interval are the same list object.
            this.interval1 = removeDuplicates(interval);
            getBinding().seekbar1.setIntervals(getIntervals(this.interval1));
            setProgressBar();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public final ArrayList<String> getFinalList() {
        return this.finalList;
    }

    public final void setFinalList(ArrayList<String> arrayList) {
        this.finalList = arrayList;
    }

    /**
     * Counts slabs whose eligible flag is set; in login mode all are, after the loop in
     * handleSchemeGiftSlab.
     */
    private final int getEligibleCount(ArrayList<DataModel.GiftSlabModel> giftSlabList) {
        int count = 0;
        for (Object item : giftSlabList) {
            DataModel.GiftSlabModel giftSlabModel = (DataModel.GiftSlabModel) item;
            if (giftSlabModel.getEligibleGift()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Besides returning the active count, it stores it in the static actCount and logs it.
     */
    public final int getActiveCount(ArrayList<DataModel.GiftSlabModel> list) {
        int count = 0;
        for (Object item : list) {
            DataModel.GiftSlabModel dataNew = (DataModel.GiftSlabModel) item;
            if (dataNew.isActive()) {
                count++;
            }
        }
        actCount = count;
        AppLog.Companion.printLog("actCount", String.valueOf(actCount));
        return count;
    }

    /**
     * Confirmation before a non-login submit: cancel only dismisses the dialog, and submit
     * dismisses it and then posts the choice.
     */
    private final void showSubmitGiftSlabAlertDialig() {
        final MyDialog dialog = new MyDialog(false);
        FragmentManager supportFragmentManager = requireActivity().getSupportFragmentManager();
        dialog.openSubmitGiftSlabAlertDialog(supportFragmentManager, SchemeGiftSlabFragment.class.getName(), new MyDialog.AlertDialogCallback1() {
            @Override
            public void OnCancelClick() {
                dialog.dismiss();
            }

            @Override
            public void onSubmitClick() {
                dialog.dismiss();
                submitGiftSlab();
            }
        });
    }

    public static void onSubmitGiftSlabResponse(SchemeGiftSlabFragment fragment, DataModel.CommonResponseModel response) {
        handleSubmitGiftSlab(fragment, response);
    }

    /**
     * The endpoint depends on the mode. The static slabId is sent as chosen, and no network check
     * is made here, as handleSubmitClick checks first. The reply is observed with the activity as
     * owner, so it can arrive after this view is gone.
     */
    public final void submitGiftSlab() {
        String url;
        if (this.isLoginDisplay) {
            url = "InsertSelectedTenGift";
        } else {
            url = "InsertSelectedGift";
        }
        FragmentActivity requireActivity = requireActivity();
        showLoader(requireActivity);
        SchemeViewModel schemeViewModel = this.viewModel;
        String string = AppPreferences.INSTANCE.getString("mobile_no", "");
        schemeViewModel.submitSchemeGiftSlab(string, url, ruleCode, slabId).observe(requireActivity(), new SchemeGiftSlabObserver(this, 2));
    }

    /**
     * Stops the loader first. A "000" reply shows a dialog, and a reply with another code only
     * stops the loader. Login mode shows the server's message, then opens HomeActivity and
     * finishes this activity; the other mode shows a fixed text and only finishes.
     */
    private static final void handleSubmitGiftSlab(final SchemeGiftSlabFragment this$0, DataModel.CommonResponseModel response) {
        this$0.stopLoader();
        if (response != null) {
            if (Objects.equals(response.getResponseCode(), "000")) {
                if (this$0.isLoginDisplay) {
                    this$0.showAlertDialog(response.getResponseMessage(), new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            invoke((View) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(View it) {
                            Intent homeIntent = new Intent(this$0.getActivity(), HomeActivity.class);
                            this$0.startActivity(homeIntent);
                            Activity activity = this$0.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
                } else {
                    String string = this$0.getString(R.string.gift_selection_has_been_submitted);
                    this$0.showAlertDialog(string, new Function1() {
                        @Override
                        public Object invoke(Object o) {
                            invoke((View) o);
                            return Unit.INSTANCE;
                        }

                        public final void invoke(View it) {
                            Activity activity = this$0.getActivity();
                            if (activity != null) {
                                activity.finish();
                            }
                        }
                    });
                }
            }
        } else {
            Activity activity = this$0.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                View decorView = window != null ? window.getDecorView() : null;
                if (decorView != null) {
                    String string2 = this$0.getString(R.string.error_api);
                    this$0.showSnackBar(decorView, string2);
                }
            }
        }
    }

    /**
     * The dialog is held in a Ref.ObjectRef so the anonymous callback can dismiss it. The action
     * runs only if the fragment still has a view, so the navigation or finish is skipped once the
     * view is destroyed.
     */
    public final void showAlertDialog(String message, final Function1 action) {
        final Ref.ObjectRef dialog = new Ref.ObjectRef();
        dialog.element = new MyDialog(false);
        String string = getString(R.string.app_name);
        ((MyDialog) dialog.element).setTitle(string);
        ((MyDialog) dialog.element).setTitleHint(message);
        ((MyDialog) dialog.element).openAlertDialog(requireActivity().getSupportFragmentManager(), SchemeGiftSlabFragment.class.getName(), new MyDialog.AlertDialogCallback() {
            @Override
            public void onSubmitClick() {
                ((MyDialog) dialog.element).dismiss();
                View view = getView();
                if (view != null) {
                    action.invoke(view);
                }
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

        public final int getActCount() {
            return SchemeGiftSlabFragment.actCount;
        }

        public final ArrayList<Integer> getInterval() {
            return SchemeGiftSlabFragment.interval;
        }

        public final int getSlabId() {
            return SchemeGiftSlabFragment.slabId;
        }

        public final void setActCount(int i) {
            SchemeGiftSlabFragment.actCount = i;
        }

        public final void setInterval(ArrayList<Integer> arrayList) {
            SchemeGiftSlabFragment.interval = arrayList;
        }

        public final void setSlabId(int i) {
            SchemeGiftSlabFragment.slabId = i;
        }
    }
}
