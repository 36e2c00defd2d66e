/*
 * Hosts a scheme's gift slab fragment and a rendered HTML note, configured by intent extras.
 * onCreate reads the extras and switches between login mode (no toolbar, a login note, and a close
 * cross unless the scheme is mandatory) and normal mode (a titled toolbar with up navigation).
 * After recreation it keeps the fragment the manager restored; otherwise it builds
 * SchemeGiftSlabFragment or DMSGiftSlabFragment from the same five values and places it in
 * frameLayout. The cross either blocks with a snackbar or goes to HomeActivity.
 */
package com.beldevio.android.appexe.apphavells.p1.ui.schemedetails;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.databinding.ActivitySchemeDetailsBinding;
import com.beldevio.android.appexe.apphavells.p1.ui.HomeActivity;
import com.beldevio.android.appexe.apphavells.p1.ui.base.BaseActivity;

public final class SchemeDetailsActivity extends BaseActivity {
    /**
     * Holds the restored fragment after recreation, or the one built in onCreate.
     */
    private Fragment fragment;
    private ActivitySchemeDetailsBinding binding;

    public final Fragment getFragment() {
        return this.fragment;
    }

    public final void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivitySchemeDetailsBinding binding = ActivitySchemeDetailsBinding.inflate(this.getLayoutInflater());
        this.binding = binding;
        this.setContentView(binding.getRoot());
        String ruleCode = this.getIntent().getStringExtra("ruleCode");
        String ruleName = this.getIntent().getStringExtra("ruleName");
        String attachment = this.getIntent().getStringExtra("attachment");
        // All three flags default to false when the extra is absent, which selects normal mode,
        // the DMS fragment and a non-mandatory scheme.
        boolean isLoginDisplay = this.getIntent().getBooleanExtra("isLoginDisplay", false);
        boolean isDefaultLayout = this.getIntent().getBooleanExtra("isDefaultLayout", false);
        boolean isMandatory = this.getIntent().getBooleanExtra("isMandatory", false);
        String notification = this.getIntent().getStringExtra("notification");
        View toolbarView = this.findViewById(R.id.toolbar);
        Toolbar toolbar = (Toolbar) toolbarView;
        this.setSupportActionBar(toolbar);
        // The notification extra is rendered as HTML into the note text.
        binding.txtNote.setText(Html.fromHtml(notification, 0));
        // In login mode the toolbar is gone and the cross is shown only when the scheme is not
        // mandatory, so the user cannot close it and must submit.
        if (isLoginDisplay) {
            toolbar.setVisibility(8);
            binding.loginNoteText.setVisibility(0);
            if (isMandatory) {
                binding.imgCross.setVisibility(8);
            } else {
                binding.imgCross.setVisibility(0);
            }
        } else {
            toolbar.setVisibility(0);
            binding.loginNoteText.setVisibility(8);
            ActionBar supportActionBar = this.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setTitle("Scheme Details");
            }

            supportActionBar = this.getSupportActionBar();
            if (supportActionBar != null) {
                supportActionBar.setDisplayHomeAsUpEnabled(true);
            }
        }

        // The fragment manager is consulted only when there is saved state, so a fresh launch
        // always builds a new fragment.
        Fragment restoredFragment = savedInstanceState == null ? null : this.getSupportFragmentManager().findFragmentById(R.id.frameLayout);
        if (restoredFragment != null) {
            this.fragment = restoredFragment;
        } else if (isDefaultLayout) {
            SchemeGiftSlabFragment.Companion companion = SchemeGiftSlabFragment.Companion;
            this.fragment = new SchemeGiftSlabFragment(ruleName, ruleCode, isLoginDisplay, notification, attachment);
        } else {
            this.fragment = new DMSGiftSlabFragment(ruleName, ruleCode, isLoginDisplay, notification, attachment);
        }

        FragmentManager supportFragmentManager = this.getSupportFragmentManager();
        FragmentTransaction transaction = supportFragmentManager.beginTransaction();
        Fragment currentFragment = this.fragment;
        // Replacing only a newly built fragment keeps a restored one from being replaced by a
        // second copy on rotation.
        if (restoredFragment == null) {
            transaction.replace(R.id.frameLayout, currentFragment);
            transaction.commit();
        }
        binding.imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
                // A mandatory scheme keeps the user on this screen and shows a prompt to submit
                // the slab instead.
                if (isMandatory) {
                    LinearLayout root = SchemeDetailsActivity.this.binding.getRoot();
                    String message = SchemeDetailsActivity.this.getString(R.string.please_submit_the_slab);
                    SchemeDetailsActivity.this.showSnackBar(root, message);
                } else {
                    // Finishing after starting HomeActivity removes this screen from the back
                    // stack.
                    SchemeDetailsActivity.this.startActivity(new Intent(SchemeDetailsActivity.this, HomeActivity.class));
                    SchemeDetailsActivity.this.finish();
                }
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This item id closes the screen; other items go to the superclass.
        if (item.getItemId() == 16908332) {
            this.finish();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }
}
