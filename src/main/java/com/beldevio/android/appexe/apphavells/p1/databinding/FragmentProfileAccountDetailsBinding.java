/*
 * Binds the fragment_profile_account_details layout, whose root is a LinearLayout, to thirteen
 * typed child references: back and submit buttons, six EditText fields, a TextView, an
 * AutoCompleteTextView, an ImageButton and two nested LinearLayouts. inflate builds the view tree
 * and passes its root to bind. bind resolves every child by ID before the private constructor
 * stores them in final fields. If any child ID is absent, bind throws instead of returning a
 * partly filled object, so a caller holding an instance can use every public field without a null
 * check.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentProfileAccountDetailsBinding {
   /**
    * Root of the inflated layout. bind casts the view it receives to LinearLayout, so a root of
    * any other type fails at that cast with ClassCastException.
    */
   private final LinearLayout rootView;
   public final Button btnBack;
   public final Button btnSubmit;
   public final EditText currentStatus;
   public final TextView gstEverify;
   public final LinearLayout gstLayout;
   public final EditText gstNo;
   public final AutoCompleteTextView gstTypeAutoText;
   public final ImageButton gstTypeButton;
   public final LinearLayout gstTypeLayout;
   public final EditText lastActDate;
   public final EditText regDate;
   public final EditText status;
   public final EditText subType;
   private FragmentProfileAccountDetailsBinding(LinearLayout rootView, Button btnBack, Button btnSubmit, EditText currentStatus, TextView gstEverify, LinearLayout gstLayout, EditText gstNo, AutoCompleteTextView gstTypeAutoText, ImageButton gstTypeButton, LinearLayout gstTypeLayout, EditText lastActDate, EditText regDate, EditText status, EditText subType) {
      this.rootView = rootView;
      this.btnBack = btnBack;
      this.btnSubmit = btnSubmit;
      this.currentStatus = currentStatus;
      this.gstEverify = gstEverify;
      this.gstLayout = gstLayout;
      this.gstNo = gstNo;
      this.gstTypeAutoText = gstTypeAutoText;
      this.gstTypeButton = gstTypeButton;
      this.gstTypeLayout = gstTypeLayout;
      this.lastActDate = lastActDate;
      this.regDate = regDate;
      this.status = status;
      this.subType = subType;
   }

   /**
    * Delegates to getRootLayout, so both getters return the same object, typed differently.
    */
   public View getRoot() {
      return getRootLayout();
   }

   public LinearLayout getRootLayout() {
      return this.rootView;
   }
   /**
    * Runs thirteen lookups in the fixed order of the fields, each nested inside the previous null
    * check. Example: if btn_back and btn_submit are found but currentStatus is not, i was last set
    * to R.id.currentStatus and control falls out of the nesting. The exception then names
    * currentStatus even when later IDs such as gstNo are missing too.
    */
   public static FragmentProfileAccountDetailsBinding bind(View rootView) {
      int i;
      String missingId;
      i = R.id.btn_back;
      View btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
      if (btnBack != null) {
         i= R.id.btn_submit;
         View btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
         if (btnSubmit != null) {
            i= R.id.currentStatus;
            View currentStatus = ViewBindings.findChildViewById(rootView, R.id.currentStatus);
            if (currentStatus != null) {
               i= R.id.gstEverify;
               View gstEverify = ViewBindings.findChildViewById(rootView, R.id.gstEverify);
               if (gstEverify != null) {
                  i= R.id.gstLayout;
                  View gstLayout = ViewBindings.findChildViewById(rootView, R.id.gstLayout);
                  if (gstLayout != null) {
                     i= R.id.gstNo;
                     View gstNo = ViewBindings.findChildViewById(rootView, R.id.gstNo);
                     if (gstNo != null) {
                        i= R.id.gstTypeAutoText;
                        View gstTypeAutoText = ViewBindings.findChildViewById(rootView, R.id.gstTypeAutoText);
                        if (gstTypeAutoText != null) {
                           i= R.id.gstTypeButton;
                           View gstTypeButton = ViewBindings.findChildViewById(rootView, R.id.gstTypeButton);
                           if (gstTypeButton != null) {
                              i= R.id.gstTypeLayout;
                              View gstTypeLayout = ViewBindings.findChildViewById(rootView, R.id.gstTypeLayout);
                              if (gstTypeLayout != null) {
                                 i= R.id.lastActDate;
                                 View lastActDate = ViewBindings.findChildViewById(rootView, R.id.lastActDate);
                                 if (lastActDate != null) {
                                    i= R.id.regDate;
                                    View regDate = ViewBindings.findChildViewById(rootView, R.id.regDate);
                                    if (regDate != null) {
                                       i= R.id.status;
                                       View status = ViewBindings.findChildViewById(rootView, R.id.status);
                                       if (status != null) {
                                          i= R.id.subType;
                                          View subType = ViewBindings.findChildViewById(rootView, R.id.subType);
                                          // Reached only when all thirteen lookups succeeded. Each
                                          // cast assumes the layout declares that ID with the
                                          // matching widget type, otherwise it throws
                                          // ClassCastException here.
                                          if (subType != null)
                                             return new FragmentProfileAccountDetailsBinding((LinearLayout)rootView, 
                                                (Button)btnBack, (Button)btnSubmit, (EditText)currentStatus, 
                                                (TextView)gstEverify, (LinearLayout)gstLayout, (EditText)gstNo, 
                                                (AutoCompleteTextView)gstTypeAutoText, 
                                                (ImageButton)gstTypeButton, (LinearLayout)gstTypeLayout, 
                                                (EditText)lastActDate, (EditText)regDate, (EditText)status, 
                                                (EditText)subType);
                                       }
                                    }
                                 }
                              }
                           }
                        }
                     }
                  }
               }
            }
         }
      } 
        // Shared failure exit for every nested branch. Because i is updated before each lookup, it
        // names exactly the ID whose lookup returned null.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Passes no parent, so the root is inflated without a parent's layout params and is not
    * attached anywhere. The caller must add it to a container itself.
    */
   public static FragmentProfileAccountDetailsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * The layout is inflated with attachToRoot false so the returned view is the layout root that
    * bind expects. It is attached to parent only when asked, and a true attachToParent with a null
    * parent fails on addView.
    */
   public static FragmentProfileAccountDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile_account_details, parent, false);
      if (attachToParent)
         parent.addView(root);
      return bind(root);
   }
}
