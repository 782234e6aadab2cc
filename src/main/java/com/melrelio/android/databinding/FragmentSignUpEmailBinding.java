/*
 * Binds a CoordinatorLayout-rooted layout around the shared email-and-password block. inflate
 * builds the tree from R.layout.fragment_sign_up_email and calls bind. bind makes a single lookup
 * for the include and leaves everything inside it to LayoutEmailPasswordBinding.bind. Compared
 * with the sign-in binding, there is no submit button to find.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class FragmentSignUpEmailBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Leads to the email field, password field and toolbar of the included block through its own
   * fields.
   */
  @NonNull
  public final LayoutEmailPasswordBinding layoutEmailPassword;

  public FragmentSignUpEmailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmailPasswordBinding layoutEmailPassword) {
    this.rootView = rootView;
    this.layoutEmailPassword = layoutEmailPassword;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpEmailBinding bind(@NonNull View rootView) {
    // With a single lookup, id can only hold layout_email when the error path runs.
    int id;
    missingId: {
      id = R.id.layout_email_password;
      View layoutEmailPassword = rootView.findViewById(id);
      if (layoutEmailPassword == null) {
        break missingId;
      }
      // Views missing inside the included block raise their own exception from within this call.
      LayoutEmailPasswordBinding binding_layoutEmailPassword =
          LayoutEmailPasswordBinding.bind(layoutEmailPassword);

      return new FragmentSignUpEmailBinding((CoordinatorLayout) rootView,
          binding_layoutEmailPassword);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
