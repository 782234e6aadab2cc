/*
 * Gives typed access to a CoordinatorLayout root holding an included change-password layout, a
 * FloatingActionButton and a MaterialToolbar. inflate creates the tree from
 * R.layout.fragment_change_password and passes it to bind, which looks up each child by ID in a
 * fixed order, wraps the included layout in its own LayoutChangePasswordBinding and throws a
 * NullPointerException naming the first ID that is missing.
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
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrelio.android.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutChangePasswordBinding layoutChangePassword;

  @NonNull
  public final FloatingActionButton submit;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentChangePasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutChangePasswordBinding layoutChangePassword,
      @NonNull FloatingActionButton submit, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutChangePassword = layoutChangePassword;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root itself; attaching afterwards with
    // addView requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_change_password;
      View layoutChangePassword = rootView.findViewById(id);
      if (layoutChangePassword == null) {
        break missingId;
      }
      // The nested binding is created as soon as the included view is found, so it already exists
      // when a later lookup fails; for example, a missing submit still throws, naming the submit
      // ID, after LayoutChangePasswordBinding.bind has run.
      LayoutChangePasswordBinding binding_layoutChangePassword =
          LayoutChangePasswordBinding.bind(layoutChangePassword);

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

      return new FragmentChangePasswordBinding((CoordinatorLayout) rootView,
          binding_layoutChangePassword, submit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
