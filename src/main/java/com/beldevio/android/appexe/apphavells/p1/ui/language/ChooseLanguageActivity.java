/*
 * Shows the languages returned by LanguageViewModel in a two-column grid and stores the one the
 * user picks. onCreate builds the view, view model and toolbar, starts the fetch, then attaches a
 * touch listener. The grid's adapter is only set when onLanguageListResult receives a response
 * with code "000" and at least one language. Picking a language by tap or long press saves its
 * code and name to AppPreferences and applies the locale. It then opens HomeActivity when the
 * launching intent carried isHome true, or LoginActivity otherwise, and closes this screen.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.language;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.SamparkApplication;
import com.beldevio.android.appexe.apphavells.p1.ViewModelFactory;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivityChooseLanguageBinding;
import com.beldevio.android.appexe.apphavells.p1.interface_.ItemClickListener;
import com.beldevio.android.appexe.apphavells.p1.models.DataModel;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.RecyclerTouchListener;
import com.beldevio.android.appexe.apphavells.p1.ui.language.adapter.LanguageAdapter;
import com.beldevio.android.appexe.apphavells.p1.ui.language.viewmodel.LanguageViewModel;
import com.beldevio.android.appexe.apphavells.p1.ui.login.LoginActivity;
import com.beldevio.android.appexe.apphavells.p1.utils.AppPreferences;

import java.util.ArrayList;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;

public final class ChooseLanguageActivity extends BaseActivity {
    private ActivityChooseLanguageBinding binding;
    private LanguageViewModel viewModel;
    /**
     * Starts empty and is swapped for the response list. The click handlers index into it by row
     * position, so it must stay in step with the adapter's list; both are set from the same list.
     */
    private ArrayList<DataModel.LanguageModel> languageList = new ArrayList<>();
    /**
     * Set from the isHome extra, and false when the extra is absent; it decides which screen opens
     * after a choice.
     */
    private boolean isHome;
    /**
     * Stays null until a usable response arrives.
     */
    private LanguageAdapter languageAdapter;

    private final void getLanguageList() {
        // When offline, only a snackbar is shown: no loader starts and the grid stays empty.
        if (isNetworkConnected(this)) {
            showLoader(this);
            // The loader shown just before is hidden in onLanguageListResult. With this activity
            // as the lifecycle owner, results arrive only while it is started, and the observer is
            // dropped on destroy.
            viewModel.getLanguageList().observe(this, model -> onLanguageListResult(this, model));
        } else {
            LinearLayout layout = binding.getRoot();
            String message = getString(R.string.error_internet_connection);
            this.showSnackBar(layout, message);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding and view model must exist before getLanguageList runs, because it reads
        // both.
        binding = ActivityChooseLanguageBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        Application application = getApplication();
        viewModel = (LanguageViewModel) new ViewModelProvider(this, new ViewModelFactory(application)).get(LanguageViewModel.class);
        View view = findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) view;
        setSupportActionBar(toolbar);
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle(getString(R.string.choose_language));
        }

        actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        isHome = getIntent().getBooleanExtra("isHome", false);
        // The fetch starts before the touch listener is attached, and rows only appear once the
        // response is handled.
        getLanguageList();
        RecyclerView recyclerView = binding.recyclerView;
        // Store the picked language, apply it, then continue to home or login
        ItemClickListener touchListener = new ItemClickListener() {

            @Override
            @SuppressLint({"NotifyDataSetChanged"})
            public void onClick(View view, int position) {
                // The code and name are saved before setLocale runs, and both keys are overwritten
                // on each choice.
                AppPreferences.INSTANCE.putString("language_key", languageList.get(position).getSLanguageCode());
                AppPreferences.INSTANCE.putString("language_name", languageList.get(position).getSLanguage());
                // Rebinds every row of the current grid.
                languageAdapter.notifyDataSetChanged();
                SamparkApplication.Companion.getLocaleManager().setLocale(ChooseLanguageActivity.this);
                if (isHome) {
                    final Intent intent = new Intent(ChooseLanguageActivity.this, HomeActivity.class);
                    ChooseLanguageActivity.this.startActivity(intent);
                    // Finishing removes this screen from the back stack, so Back from the next
                    // screen does not return here.
                    ChooseLanguageActivity.this.finish();
                } else {
                    final Intent intent = new Intent(ChooseLanguageActivity.this, LoginActivity.class);
                    ChooseLanguageActivity.this.startActivity(intent);
                    ChooseLanguageActivity.this.finish();
                }
            }

            @Override
            public void onLongClick(View view, int position) {
                // A long press repeats the tap handling exactly.
                AppPreferences.INSTANCE.putString("language_key", languageList.get(position).getSLanguageCode());
                AppPreferences.INSTANCE.putString("language_name", languageList.get(position).getSLanguage());
                languageAdapter.notifyDataSetChanged();
                SamparkApplication.Companion.getLocaleManager().setLocale(ChooseLanguageActivity.this);
                if (isHome) {
                    final Intent intent = new Intent(ChooseLanguageActivity.this, HomeActivity.class);
                    ChooseLanguageActivity.this.startActivity(intent);
                    ChooseLanguageActivity.this.finish();
                } else {
                    final Intent intent = new Intent(ChooseLanguageActivity.this, LoginActivity.class);
                    ChooseLanguageActivity.this.startActivity(intent);
                    ChooseLanguageActivity.this.finish();
                }
            }
        };
        RecyclerTouchListener recyclerTouchListener = new RecyclerTouchListener(this, recyclerView, touchListener);
        recyclerView.addOnItemTouchListener(recyclerTouchListener);
    }

    private static void onLanguageListResult(ChooseLanguageActivity activity, DataModel.LanguageResponseModel model) {
        // Runs first so the loader is hidden on every outcome.
        activity.stopLoader();
        if (model != null) {
            // Putting the constant first means a null response code does not throw; it goes to the
            // server-message branch instead.
            if ("000".equals(model.getResponseCode())) {
                if (model.getResponseData().size() > 0) {
                    activity.languageList = model.getResponseData();
                    activity.languageAdapter = new LanguageAdapter(activity, activity.languageList);
                    // Uses two spans, so, for example, five languages fill three rows, with the
                    // last row holding one cell.
                    GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
                    RecyclerView recyclerView = activity.binding.recyclerView;
                    recyclerView.setLayoutManager(layoutManager);
                    activity.binding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView = activity.binding.recyclerView;
                    recyclerView.setAdapter(activity.languageAdapter);
                } else {
                    LinearLayout root = activity.binding.getRoot();
                    // Code "000" with an empty list leaves the earlier empty list and null adapter
                    // in place.
                    activity.showSnackBar(root, model.getResponseMessage());
                }
            } else {
                LinearLayout root = activity.binding.getRoot();
                activity.showSnackBar(root, model.getResponseMessage());
            }
        } else {
            LinearLayout root = activity.binding.getRoot();
            // A null model gets the app's generic API error text instead of a server message.
            String message = activity.getString(R.string.error_api);
            activity.showSnackBar(root, message);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreate, and finishing returns to the
        // screen below in the back stack. Other items go to the base class.
        if (item.getItemId() == android.R.id.home) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
