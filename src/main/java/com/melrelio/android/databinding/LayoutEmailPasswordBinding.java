/*
 * Binds a LinearLayout block containing an included email field, a password field with its edit
 * text, and a toolbar; the sign-in and sign-up email bindings nest it. bind resolves the include
 * through LayoutEmailBinding.bind first, then looks up password, password_input and toolbar in
 * that order. The first missing ID, here or in the nested email layout, ends with a
 * NullPointerException naming it.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrelio.android.R;

public final class LayoutEmailPasswordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Nested binding; the email layout and its edit text are reached as layoutEmail.email and
   * layoutEmail.emailInput.
   */
  @NonNull
  public final LayoutEmailBinding layoutEmail;

  @NonNull
  public final TextInputLayout password;

  @NonNull
  public final TextInputEditText passwordInput;

  @NonNull
  public final MaterialToolbar toolbar;

  public LayoutEmailPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutEmailBinding layoutEmail, @NonNull TextInputLayout password,
      @NonNull TextInputEditText passwordInput, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutEmail = layoutEmail;
    this.password = password;
    this.passwordInput = passwordInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmailPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is found here by layout_email, while the nested bind searches inside it for
      // email_input, so the two IDs sit at different levels of the tree.
      id = R.id.layout_email;
      View layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }
      // If email_input is missing, the nested bind throws with that name, and this method's error
      // path is never reached.
      LayoutEmailBinding binding_layoutEmail = LayoutEmailBinding.bind(layoutEmail);

      id = R.id.password;
      TextInputLayout password = rootView.findViewById(id);
      if (password == null) {
        break missingId;
      }

      id = R.id.password_input;
      TextInputEditText passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the block's root is not a LinearLayout.
      return new LayoutEmailPasswordBinding((LinearLayout) rootView, binding_layoutEmail, password,
          passwordInput, toolbar);
    }
    // A missing password_input, for example, produces a message ending in ":id/password_input".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
