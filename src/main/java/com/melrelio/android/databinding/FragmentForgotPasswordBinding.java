/*
 * Gives typed access to a CoordinatorLayout root holding an included email layout, a
 * FloatingActionButton and a MaterialToolbar. inflate creates the tree from
 * R.layout.fragment_forgot_password and passes it to bind, which checks layout_email, submit and
 * toolbar in that order, wraps the included layout in its own LayoutEmailBinding and throws a
 * NullPointerException naming the first missing ID.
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

public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LayoutEmailBinding layoutEmail;

  @NonNull
  public final FloatingActionButton submit;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentForgotPasswordBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmailBinding layoutEmail, @NonNull FloatingActionButton submit,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.layoutEmail = layoutEmail;
    this.submit = submit;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root, not parent; with attachToParent
    // true, parent must be non-null since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.layout_email;
      View layoutEmail = rootView.findViewById(id);
      if (layoutEmail == null) {
        break missingId;
      }
      // The nested binding is built as soon as layout_email is found; if toolbar is then missing,
      // the error names the toolbar ID and the nested binding is dropped.
      LayoutEmailBinding binding_layoutEmail = LayoutEmailBinding.bind(layoutEmail);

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

      return new FragmentForgotPasswordBinding((CoordinatorLayout) rootView, binding_layoutEmail,
          submit, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
