/*
 * Binds the sign-in layout, which holds an included email-and-password block and a submit button.
 * bind finds the include by ID and delegates to LayoutEmailPasswordBinding.bind for the views
 * inside it, then looks up submit. The nested binding is therefore built before submit is checked.
 * A missing ID, here or in the nested layouts, ends with a NullPointerException naming it.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrelio.android.R;

public final class FragmentSignInBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * Nested binding for the included block; its fields layoutEmail, password, passwordInput and
   * toolbar lead to the views inside.
   */
  @NonNull
  public final LayoutEmailPasswordBinding layoutEmailPassword;

  @NonNull
  public final FloatingActionButton submit;

  public FragmentSignInBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LayoutEmailPasswordBinding layoutEmailPassword,
      @NonNull FloatingActionButton submit) {
    this.rootView = rootView;
    this.layoutEmailPassword = layoutEmailPassword;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignInBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is fetched as a plain View; the nested bind checks its type and its children.
      id = R.id.layout_email_password;
      View layoutEmailPassword = rootView.findViewById(id);
      if (layoutEmailPassword == null) {
        break missingId;
      }
      // A missing view inside the block throws from the nested bind, so the error path below never
      // reports nested IDs.
      LayoutEmailPasswordBinding binding_layoutEmailPassword =
          LayoutEmailPasswordBinding.bind(layoutEmailPassword);

      id = R.id.submit;
      FloatingActionButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a CoordinatorLayout.
      return new FragmentSignInBinding((CoordinatorLayout) rootView, binding_layoutEmailPassword,
          submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
