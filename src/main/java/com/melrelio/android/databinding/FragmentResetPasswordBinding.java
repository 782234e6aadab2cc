/*
 * Binds the reset-password layout. inflate builds the tree from R.layout.fragment_reset_password,
 * and bind finds by ID a text-input layout, its edit text, a progress bar, a submit button and a
 * toolbar before constructing the binding. The lookups run in a fixed order, and the first missing
 * ID ends bind with a NullPointerException that names it. The root is cast to CoordinatorLayout
 * and returned by getRoot.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrelio.android.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final TextInputLayout newPassword;

  @NonNull
  public final FloatingActionButton submit;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * Only newPassword, submit and toolbar are stored, but all five views must be non-null, because
   * bind rejects any layout that lacks one of them.
   */
  public FragmentResetPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout newPassword, @NonNull TextInputEditText newPasswordInput,
      @NonNull ProgressBar progress, @NonNull FloatingActionButton submit,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.newPassword = newPassword;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the inflated root, with parent only supplying layout
    // parameters; attaching happens on the next line when requested.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Holds the ID currently being searched, so the failure path can name it.
    int id;
    missingId: {
      id = R.id.new_password;
      TextInputLayout newPassword = rootView.findViewById(id);
      if (newPassword == null) {
        break missingId;
      }

      id = R.id.new_password_input;
      TextInputEditText newPasswordInput = rootView.findViewById(id);
      if (newPasswordInput == null) {
        break missingId;
      }

      // findViewById searches only rootView and its descendants, so views with the common IDs
      // progress or toolbar elsewhere in the window do not satisfy these checks.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.submit;
      FloatingActionButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root cast runs last, after every lookup has succeeded; a non-CoordinatorLayout root
      // throws ClassCastException here.
      return new FragmentResetPasswordBinding((CoordinatorLayout) rootView, newPassword,
          newPasswordInput, progress, submit, toolbar);
    }
    // Runs only after a break; a missing submit, for example, produces a message ending in
    // ":id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
