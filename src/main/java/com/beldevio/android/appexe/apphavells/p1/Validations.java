/*
 * Checks email and password input and reports problems on a Material TextInputLayout. Each method
 * first clears the layout's error and then returns at the first failed rule, leaving that rule's
 * message shown and enabled. A passing value ends with the error display disabled. Error text
 * comes from string resources through the Context given to the constructor.
 */
package com.beldevio.android.appexe.apphavells.p1;

import android.content.Context;
import android.util.Patterns;

import com.google.android.material.textfield.TextInputLayout;

public class Validations  {

    private Context context;
    /**
     * Inclusive bounds: passwords of 8 to 15 characters pass the length checks.
     */
    final int passMinLength = 8;
    final int passMaxLength = 15;
    /**
     * Substrings a password must not contain; only a space is listed, and it gets its own message.
     */
    final String pass_Invalid_Chars [] = {" "};

    public Validations(Context context) {
        this.context = context;
    }

    /**
     * Returns false with the empty-email message for null or empty input, and with the invalid
     * message when Patterns.EMAIL_ADDRESS does not match the whole string. Otherwise it returns
     * true.
     */
    public boolean isValidEmailID(String email, TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        if (email != null) {
            if (email.isEmpty()) {
                textInputLayout.setError(context.getString(R.string.err_email_empty));
                textInputLayout.setErrorEnabled(true);
                return false;
            } else {
                textInputLayout.setErrorEnabled(false);
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                textInputLayout.setError(context.getString(R.string.err_email_invalid));
                textInputLayout.setErrorEnabled(true);
                return false;
            } else {
                textInputLayout.setErrorEnabled(false);
                return true;
            }
        }
        } else {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(context.getString(R.string.err_email_empty));
            return false;
        }


    }


    /**
     * Checks emptiness, then minimum length, then maximum length, then forbidden substrings. For
     * example, "abc def12" (9 characters) passes both length checks but fails on the space. Both
     * "abcdefghijklmnop" (16 characters) and "abc" fail on length.
     */
    public boolean isValidPassword(String pass, TextInputLayout textInputLayout) {
        textInputLayout.setError(null);
        if (pass != null) {
            if (pass.isEmpty()) {
                textInputLayout.setErrorEnabled(true);
                textInputLayout.setError(context.getString(R.string.err_pass_empty));
                return false;
            } else {
                textInputLayout.setErrorEnabled(false);
                int length = pass.length();
                //Validate password length
                if (length < passMinLength) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(context.getString(R.string.err_pass_min_length));
                    return false;
                } else {
                    // Disabling the error between checks clears the display, so a later failing
                    // check starts without the earlier state.
                    textInputLayout.setErrorEnabled(false);
                }

                if (length > passMaxLength) {
                    textInputLayout.setErrorEnabled(true);
                    textInputLayout.setError(context.getString(R.string.err_pass_max_length));
                    return false;
                } else {
                    textInputLayout.setErrorEnabled(false);
                }

                //Validate illegal characters in password
                for (int i = 0; i < pass_Invalid_Chars.length; i++) {
                    if (pass.contains(pass_Invalid_Chars[i])) {
                        if (pass_Invalid_Chars[i].equals(" ")) {
                            textInputLayout.setErrorEnabled(true);
                            textInputLayout.setError(context.getString(R.string.password_connot_contain_white_space));
                        } else {
                            textInputLayout.setErrorEnabled(true);
                            // For any forbidden entry other than a space, the message is the
                            // resource text plus the offending string and a closing quote.
                            textInputLayout.setError(context.getString(R.string.password_cannot_contain) + pass_Invalid_Chars[i] + "\"");
                        }
                        return false;
                    }
                }
            return true;

            }
        } else {
            textInputLayout.setErrorEnabled(true);
            textInputLayout.setError(context.getString(R.string.err_pass_empty));
            return false;
        }
    }
}
