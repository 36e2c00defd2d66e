/*
 * Shows the RDDM list for the user code kept in AppPreferences. Each resume checks the network,
 * then requests the list from the activity-scoped ProfileViewModel and observes it with the view
 * lifecycle; every response stops the loader and either fills the RecyclerView or shows a
 * snackbar.
 */
package com.beldevio.android.appexe.apphavells.main.ui.profile;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.FragmentRddmBinding;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseFragment;
import com.beldevio.android.appexe.apphavells.p1.ui.profile.adapter.RDDMAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.profile.viewmodel.ProfileViewModel;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;
import com.beldevio.android.appexe.apphavells.p1.utils.CommonUtility;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class RDDMFragment extends BaseFragment {

    /**
     * Non-null only from onCreateView until onDestroyView; read through getBinding.
     */
    private FragmentRddmBinding _binding;
    /**
     * Held in the host activity's ViewModelStore, so it outlives this fragment's view.
     */
    private ProfileViewModel viewModel;
    /**
     * Latest getRDDM LiveData, kept only so its observers can be detached before the next request.
     */
    private LiveData<?> rddmLiveData;

    /**
     * Detaches this view owner's observers from the previous LiveData before recording the new
     * one, so repeated resumes don't stack observers that handle one response several times.
     */
    private <T> LiveData<T> trackRddm(LiveData<T> data) {
        if (this.rddmLiveData != null) {
            this.rddmLiveData.removeObservers(this.getViewLifecycleOwner());
        }
        this.rddmLiveData = data;
        return data;
    }

    private FragmentRddmBinding getBinding() {
        FragmentRddmBinding binding = this._binding;
        return binding;
    }

    /** Shows the RDDM list, or the response or API error message. */
    private static void processRddmList(RDDMFragment fragment, DataModel.RDDMResponseModel model) {
        // Stopped before any branch so the loader hides for success, failure and null alike.
        fragment.stopLoader();
        if (model != null) {
            // "000" marks success; comparing from the literal side sends a null code to the
            // message branch instead of throwing.
            if ("000".equals(model.getResponseCode())) {
                // An empty list shows nothing and no message, leaving the RecyclerView as it was.
                if (model.getResponseData().size() > 0) {
                    FragmentActivity activity = fragment.requireActivity();
                    RDDMAdapter adapter = new RDDMAdapter(activity, model.getResponseData());
                    fragment.getActivity();
                    LinearLayoutManager layoutManager = new LinearLayoutManager(fragment.getActivity(), 1, false);
                    fragment.getBinding().recyclerView.setLayoutManager(layoutManager);
                    fragment.getBinding().recyclerView.setHasFixedSize(true);
                    fragment.getBinding().recyclerView.setItemAnimator(new DefaultItemAnimator());
                    // A new adapter is set on every successful response, replacing the previous
                    // one rather than updating it.
                    fragment.getBinding().recyclerView.setAdapter(adapter);
                }
            } else {
                // Messages anchor on the activity's decor view and are dropped when getActivity is
                // null.
                Activity activity = fragment.getActivity();
                if (activity != null) {
                    Window window = activity.getWindow();
                    if (window != null) {
                        View view = window.getDecorView();
                        fragment.showSnackBar(
                                view,
                                model.getResponseMessage());
                    }
                }
            }
        } else {
            Activity activity = fragment.getActivity();
            if (activity != null) {
                Window window = activity.getWindow();
                if (window != null) {
                    View view = window.getDecorView();
                    // A null model gets the generic R.string.error_api text instead of a server
                    // message.
                    String string = fragment.getString(R.string.error_api);
                    fragment.showSnackBar(
                            view,
                            string);
                }
            }
        }
    }

    /** Entry point used by the RDDM list observer. */
    public static void handleRddmList(RDDMFragment fragment, DataModel.RDDMResponseModel model) {
        processRddmList(
                fragment,
                model);
    }

    /**
     * Pairs showLoader with the stopLoader in processRddmList; getViewLifecycleOwner throws when
     * there is no view, so call this only while the view exists.
     */
    public final void getRDDMList(String user_code) {
        FragmentActivity activity = this.requireActivity();
        this.showLoader(activity);
        // The observer is bound to this fragment's view lifecycle; the previous one is removed
        // first.
        this.trackRddm(this.viewModel.getRDDM(user_code)).observe(
                this.getViewLifecycleOwner(), model -> handleRddmList(this, model));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this._binding = FragmentRddmBinding.inflate(
                inflater,
                container,
                false);
        FragmentActivity activity = this.requireActivity();
        ViewModelFactory viewModelFactory = new ViewModelFactory(activity.getApplication());
        FragmentActivity owner = this.requireActivity();
        this.viewModel = new ViewModelProvider(owner, viewModelFactory).get(ProfileViewModel.class);
        // Logs an analytics event named Rddm each time the view is created.
        new CommonUtility().firebaseLogEvent("Rddm");
        return this.getBinding().getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this._binding = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = this.requireActivity();
        // Runs on every resume, so returning to this screen refetches the list; without a network
        // connection no request is made and no loader is shown, only a snackbar.
        if (this.isNetworkConnected(activity)) {
            // An unset user code falls back to the empty string and is still sent to getRDDM.
            String userCode = AppPreferences.INSTANCE.getString("user_code", "");
            this.getRDDMList(userCode);
        } else {
            Activity hostActivity = this.getActivity();
            if (hostActivity != null) {
                Window window = hostActivity.getWindow();
                if (window != null) {
                    View view = window.getDecorView();
                    String string = this.getString(R.string.error_internet_connection);
                    this.showSnackBar(
                            view,
                            string);
                }
            }
        }
    }
}
