/*
 * Binds the sign-up step that holds first- and last-name fields and a toolbar. inflate builds the
 * tree from R.layout.fragment_sign_up_personal, optionally attaches it, and then performs the
 * lookups itself on the new root instead of delegating. The binding can thus be obtained only
 * through inflate or the public constructor. Each text-input layout and its inner edit text are
 * checked separately, and the first missing ID ends with a NullPointerException naming it.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.melrelio.android.R;

public final class FragmentSignUpPersonalBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Outer text-input layout for the first name; its edit text is held separately in
   * firstNameInput, and lastName and lastNameInput follow the same split.
   */
  @NonNull
  public final TextInputLayout firstName;

  @NonNull
  public final TextInputEditText firstNameInput;

  @NonNull
  public final TextInputLayout lastName;

  @NonNull
  public final TextInputEditText lastNameInput;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentSignUpPersonalBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextInputLayout firstName, @NonNull TextInputEditText firstNameInput,
      @NonNull TextInputLayout lastName, @NonNull TextInputEditText lastNameInput,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.firstName = firstName;
    this.firstNameInput = firstNameInput;
    this.lastName = lastName;
    this.lastNameInput = lastNameInput;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpPersonalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_up_personal, parent, false);
    // Attaching happens before the lookups, so if an ID is missing, root has already been added to
    // parent when the exception is thrown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Records each lookup's target ID so the error path can name the one that failed.
    int id;
    missingId: {
      // Lookups run on root in this order: first name, first name input, last name, last name
      // input, toolbar.
      id = R.id.first_name;
      TextInputLayout firstName = root.findViewById(id);
      if (firstName == null) {
        break missingId;
      }

      id = R.id.first_name_input;
      TextInputEditText firstNameInput = root.findViewById(id);
      if (firstNameInput == null) {
        break missingId;
      }

      id = R.id.last_name;
      TextInputLayout lastName = root.findViewById(id);
      if (lastName == null) {
        break missingId;
      }

      id = R.id.last_name_input;
      TextInputEditText lastNameInput = root.findViewById(id);
      if (lastNameInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = root.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The root is cast only after all five views are found; a root of another type throws
      // ClassCastException.
      return new FragmentSignUpPersonalBinding((CoordinatorLayout) root, firstName,
          firstNameInput, lastName, lastNameInput, toolbar);
    }
    // A missing last_name_input, for example, produces a message ending in ":id/last_name_input".
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
