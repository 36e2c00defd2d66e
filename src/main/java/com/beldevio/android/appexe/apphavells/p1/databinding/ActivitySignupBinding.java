/*
 * Binds activity_signup, whose LinearLayout root holds two custom views from the app's customviews
 * package: a NonSwipeViewPager and a StepperIndicator. inflate builds the tree and bind resolves
 * both IDs in order, then constructs the object. If either ID is missing, bind throws instead.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.beldevio.android.appexe.apphavells.p1.R;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.NonSwipeViewPager;
import com.beldevio.android.appexe.apphavells.p1.ui.customviews.StepperIndicator;

import androidx.viewbinding.ViewBindings;

public final class ActivitySignupBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NonSwipeViewPager signupViewpager;

  @NonNull
  public final StepperIndicator stepperIndicator;

  private ActivitySignupBinding(@NonNull LinearLayout rootView,
      @NonNull NonSwipeViewPager signupViewpager, @NonNull StepperIndicator stepperIndicator) {
    this.rootView = rootView;
    this.signupViewpager = signupViewpager;
    this.stepperIndicator = stepperIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so a given parent supplies LayoutParams. A true attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_signup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The resource IDs use underscores while the fields use camelCase, so the layout must be
      // searched for signup_viewpager and stepper_indicator, not for the field names.
      id = R.id.signup_viewpager;
      // The cast requires the view under this ID to be a NonSwipeViewPager or a subclass; any
      // other class throws ClassCastException.
      NonSwipeViewPager signupViewpager = (NonSwipeViewPager) ViewBindings.findChildViewById(rootView, id);
      if (signupViewpager == null) {
        break missingId;
      }

      id = R.id.stepper_indicator;
      StepperIndicator stepperIndicator = (StepperIndicator) ViewBindings.findChildViewById(rootView, id);
      if (stepperIndicator == null) {
        break missingId;
      }

      return new ActivitySignupBinding((LinearLayout) rootView, signupViewpager, stepperIndicator);
    }
    // If signup_viewpager is absent, id still equals R.id.signup_viewpager and that name is
    // reported, even if stepper_indicator is absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
