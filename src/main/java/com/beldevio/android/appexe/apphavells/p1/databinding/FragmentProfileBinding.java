/*
 * Binds the fragment_profile layout, a LinearLayout root holding a TabLayout and a ViewPager, to
 * typed fields. bind requires both children, checks tabs first, and throws naming whichever is
 * missing first. The inflate overloads inflate the layout and pass its root to bind.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBinding {
   private final LinearLayout rootView;
   public final TabLayout tabs;
   public final ViewPager viewPager;
   private FragmentProfileBinding(LinearLayout rootView, TabLayout tabs, ViewPager viewPager) {
      this.rootView = rootView;
      this.tabs = tabs;
      this.viewPager = viewPager;
   }

   public View getRoot() {
      return getRootLayout();
   }

   public LinearLayout getRootLayout() {
      return this.rootView;
   }
   /**
    * With only two lookups there are two failure paths. If tabs is null, viewPager is never looked
    * up and i still holds R.id.tabs. If tabs exists but viewPager does not, i holds
    * R.id.viewPager.
    */
   public static FragmentProfileBinding bind(View rootView) {
      int i;
      String missingId;
      i = R.id.tabs;
      View tabs = ViewBindings.findChildViewById(rootView, R.id.tabs);
      if (tabs != null) {
         i= R.id.viewPager;
         View viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
         if (viewPager != null)
            return new FragmentProfileBinding((LinearLayout)rootView, 
               (TabLayout)tabs, (ViewPager)viewPager);
      } 
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   public static FragmentProfileBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * Inflates without attaching so bind receives the layout root. The root is added to parent only
    * when attachToParent is true, which then requires a non-null parent.
    */
   public static FragmentProfileBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile, parent, false);
      if (attachToParent)
         parent.addView(root);
      return bind(root);
   }
}
