/*
 * Holds typed references to the views of the fragment_my_profile layout: a FrameLayout root with a
 * SwitchCompat, a NonSwipeViewPager, a StepperIndicator and a TextView. Either inflate overload
 * builds the view tree and passes its root to bind. bind looks up each child by ID and returns a
 * new instance only when all four are found. Otherwise it throws an exception naming the first ID
 * it could not find. The constructor is private and every field is final and set once, so callers
 * get an instance only through bind or inflate.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.NonSwipeViewPager;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.StepperIndicator;

import androidx.viewbinding.ViewBindings;

public final class FragmentMyProfileBinding {
   private final FrameLayout rootView;
   public final SwitchCompat editProfile;
   public final NonSwipeViewPager profileViewpager;
   public final StepperIndicator stepperIndicator;
   public final TextView underEditProfileText;
   private FragmentMyProfileBinding(FrameLayout rootView, SwitchCompat editProfile, NonSwipeViewPager profileViewpager, StepperIndicator stepperIndicator, TextView underEditProfileText) {
      this.rootView = rootView;
      this.editProfile = editProfile;
      this.profileViewpager = profileViewpager;
      this.stepperIndicator = stepperIndicator;
      this.underEditProfileText = underEditProfileText;
   }

   /**
    * Returns the same object as getRootLayout, typed as a plain View for callers that only need to
    * attach or display it.
    */
   public View getRoot() {
      return getRootLayout();
   }

   public FrameLayout getRootLayout() {
      return this.rootView;
   }
   /**
    * Checks the four IDs in field order and stops at the first absent one, so if several are
    * missing only the first is reported. rootView must itself be a FrameLayout, or the cast in the
    * constructor call throws ClassCastException.
    */
   public static FragmentMyProfileBinding bind(View rootView) {
      int i;
      String missingId;
      i = R.id.editProfile;
      View editProfile = ViewBindings.findChildViewById(rootView, R.id.editProfile);
      if (editProfile != null) {
         i = R.id.profile_viewpager;
         View profileViewpager = ViewBindings.findChildViewById(rootView, R.id.profile_viewpager);
         if (profileViewpager != null) {
            i= R.id.stepper_indicator;
            View stepperIndicator = ViewBindings.findChildViewById(rootView, R.id.stepper_indicator);
            if (stepperIndicator != null) {
               i= R.id.underEditProfileText;
               View underEditProfileText = ViewBindings.findChildViewById(rootView, R.id.underEditProfileText);
               if (underEditProfileText != null)
                  return new FragmentMyProfileBinding((FrameLayout)rootView, 
                      (SwitchCompat)editProfile, (NonSwipeViewPager)profileViewpager, 
                      (StepperIndicator)stepperIndicator, 
                      (TextView)underEditProfileText);
            }
         }
      } 
        // When control reaches here, i holds the ID whose lookup returned null. getResourceName
        // turns it into a package:type/name string for the message.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FragmentMyProfileBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates with attachToRoot false so that inflate returns the layout's own root rather than
    * parent, which is the view bind needs. parent is still passed so the root gets layout params
    * for it. The root is added by hand only when attachToParent is true, and in that case parent
    * must be non-null.
    */
   public static FragmentMyProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_my_profile, parent, false);
      if (attachToParent)
         parent.addView(root);
      return bind(root);
   }
}
