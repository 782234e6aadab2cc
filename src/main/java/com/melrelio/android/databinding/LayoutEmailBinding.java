/*
 * Binds an email field whose TextInputLayout is the layout root, exposing it as both rootView and
 * email, together with the edit text inside it. bind makes a single lookup, for email_input, and
 * its absence ends with a NullPointerException naming that ID.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrelio.android.R;

public final class LayoutEmailBinding implements ViewBinding {
  @NonNull
  public final TextInputLayout rootView;

  @NonNull
  public final TextInputLayout email;

  @NonNull
  public final TextInputEditText emailInput;

  public LayoutEmailBinding(@NonNull TextInputLayout rootView, @NonNull TextInputLayout email,
      @NonNull TextInputEditText emailInput) {
    this.rootView = rootView;
    this.email = email;
    this.emailInput = emailInput;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.email_input;
      TextInputEditText emailInput = rootView.findViewById(id);
      if (emailInput == null) {
        break missingId;
      }

      // No lookup is needed because the root itself is the email layout; a root of another type
      // throws ClassCastException.
      TextInputLayout email = (TextInputLayout) rootView;

      // rootView and email receive the same object.
      return new LayoutEmailBinding((TextInputLayout) rootView, email, emailInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
