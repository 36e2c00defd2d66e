/*
 * Holds typed references to one language row: a CardView root and a radio button inside it.
 * inflate builds the row, and bind finds the radio button by id, throwing with its resource name
 * if it is absent.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class LayoutLanguageRowItemBinding {
   @NonNull
   private final CardView rootView;

   /**
    * Set by bind to the root itself rather than looked up, so it equals getRoot().
    */
   @NonNull
   public final CardView cardView;

   @NonNull
   public final RadioButton radioButton;

   private LayoutLanguageRowItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
       @NonNull RadioButton radioButton) {
      this.rootView = rootView;
      this.cardView = cardView;
      this.radioButton = radioButton;
   }

   @NonNull
   public CardView getRoot() {
      return rootView;
   }

   @NonNull
   public static LayoutLanguageRowItemBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   @NonNull
   public static LayoutLanguageRowItemBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // The parent only supplies layout params. The row is attached afterwards when requested,
      // which needs a non-null parent.
      View root = inflater.inflate(R.layout.layout_language_row_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

   @NonNull
   public static LayoutLanguageRowItemBinding bind(@NonNull View rootView) {
      // Breaks out with the id of the required child view if it is missing.
      int id;
      missingId: {
        // If the layout root is not a CardView, this cast throws ClassCastException before any
        // lookup.
        CardView cardView = (CardView) rootView;

        id = R.id.radioButton;
        RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(rootView, id);
        if (radioButton == null) {
          break missingId;
        }

        return new LayoutLanguageRowItemBinding((CardView) rootView, cardView, radioButton);
      }
      // Only the radioButton lookup can break, so the message always names that id.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
