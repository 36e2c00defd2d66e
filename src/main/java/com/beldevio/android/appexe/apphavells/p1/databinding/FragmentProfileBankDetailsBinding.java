/*
 * Binds the fragment_profile_bank_details layout, a LinearLayout root, to nine typed children: a
 * nested LinearLayout, five EditText fields, a TextView, and back and submit buttons. The flow
 * matches the other bindings here. inflate creates the tree, and bind finds each child by ID in
 * field order. bind then either returns a fully populated instance or throws a
 * NullPointerException naming the first ID it could not find. The buttons use the same btn_back
 * and btn_submit IDs as the account-details layout. Each binding searches only under its own root,
 * so the shared IDs resolve to this layout's buttons.
 */
package com.beldevio.android.appexe.apphavells.p1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beldevio.android.appexe.apphavells.p1.R;

import androidx.viewbinding.ViewBindings;

public final class FragmentProfileBankDetailsBinding {
   /**
    * Typed root returned by getRootLayout. bind casts its argument to LinearLayout, so the
    * layout's root must be that type.
    */
   private final LinearLayout rootView;
   public final LinearLayout bankAccLayout;
   public final EditText bankAccNumber;
   public final EditText bankAddress;
   public final TextView bankEverify;
   public final EditText bankName;
   public final Button btnBack;
   public final Button btnSubmit;
   public final EditText ifscCode;
   public final EditText nameAsPerBankAcc;
   private FragmentProfileBankDetailsBinding(LinearLayout rootView, LinearLayout bankAccLayout, EditText bankAccNumber, EditText bankAddress, TextView bankEverify, EditText bankName, Button btnBack, Button btnSubmit, EditText ifscCode, EditText nameAsPerBankAcc) {
      this.rootView = rootView;
      this.bankAccLayout = bankAccLayout;
      this.bankAccNumber = bankAccNumber;
      this.bankAddress = bankAddress;
      this.bankEverify = bankEverify;
      this.bankName = bankName;
      this.btnBack = btnBack;
      this.btnSubmit = btnSubmit;
      this.ifscCode = ifscCode;
      this.nameAsPerBankAcc = nameAsPerBankAcc;
   }

   public View getRoot() {
      return getRootLayout();
   }

   public LinearLayout getRootLayout() {
      return this.rootView;
   }
   /**
    * Nine nested lookups, starting with bankAccLayout and ending with nameAsPerBankAcc. Example:
    * if the first five IDs are found but btn_back is not, i equals R.id.btn_back when the nesting
    * unwinds. The exception then names btn_back, and btn_submit, ifscCode and nameAsPerBankAcc are
    * never looked up.
    */
   public static FragmentProfileBankDetailsBinding bind(View rootView) {
      int i;
      String missingId;
      i= R.id.bankAccLayout;
      View bankAccLayout = ViewBindings.findChildViewById(rootView, R.id.bankAccLayout);
      if (bankAccLayout != null) {
         i= R.id.bankAccNumber;
         View bankAccNumber = ViewBindings.findChildViewById(rootView, R.id.bankAccNumber);
         if (bankAccNumber != null) {
            i= R.id.bankAddress;
            View bankAddress = ViewBindings.findChildViewById(rootView, R.id.bankAddress);
            if (bankAddress != null) {
               i= R.id.bankEverify;
               View bankEverify = ViewBindings.findChildViewById(rootView, R.id.bankEverify);
               if (bankEverify != null) {
                  i= R.id.bankName;
                  View bankName = ViewBindings.findChildViewById(rootView, R.id.bankName);
                  if (bankName != null) {
                     i= R.id.btn_back;
                     View btnBack = ViewBindings.findChildViewById(rootView, R.id.btn_back);
                     if (btnBack != null) {
                        i= R.id.btn_submit;
                        View btnSubmit = ViewBindings.findChildViewById(rootView, R.id.btn_submit);
                        if (btnSubmit != null) {
                           i= R.id.ifscCode;
                           View ifscCode = ViewBindings.findChildViewById(rootView, R.id.ifscCode);
                           if (ifscCode != null) {
                              i= R.id.nameAsPerBankAcc;
                              View nameAsPerBankAcc = ViewBindings.findChildViewById(rootView, R.id.nameAsPerBankAcc);
                              // The instance is built only after every lookup returned non-null.
                              // The casts assume each ID is declared with the widget type of its
                              // field.
                              if (nameAsPerBankAcc != null)
                                 return new FragmentProfileBankDetailsBinding((LinearLayout)rootView, 
                                    (LinearLayout)bankAccLayout, (EditText)bankAccNumber, (EditText)bankAddress, 
                                    (TextView)bankEverify, (EditText)bankName, (Button)btnBack, 
                                    (Button)btnSubmit, (EditText)ifscCode, 
                                    (EditText)nameAsPerBankAcc);
                           }
                        }
                     }
                  }
               }
            }
         }
      } 
        // Single exit for all failed lookups. i holds the last ID assigned, which is the one that
        // came back null.
        missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }

   /**
    * Convenience overload with no parent and no attachment. The caller places the returned root
    * into its own container.
    */
   public static FragmentProfileBankDetailsBinding inflate(LayoutInflater inflater) {
      return inflate(inflater, null, false);
   }

   /**
    * attachToRoot is kept false so that inflate returns the layout root rather than parent.
    * Attaching is done separately and needs a non-null parent when attachToParent is true.
    */
   public static FragmentProfileBankDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
      View root = inflater.inflate(R.layout.fragment_profile_bank_details, parent, false);
      if (attachToParent)
         parent.addView(root);
      return bind(root);
   }
}
