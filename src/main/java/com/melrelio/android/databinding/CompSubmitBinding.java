/*
 * Binds a layout with any root type to its submit FloatingActionButton. bind requires a view with
 * the submit id within the root's tree and otherwise throws a NullPointerException naming that id.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.melrelio.android.R;

public final class CompSubmitBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final FloatingActionButton submit;

  public CompSubmitBinding(@NonNull View rootView, @NonNull FloatingActionButton submit) {
    this.rootView = rootView;
    this.submit = submit;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompSubmitBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.submit;
      FloatingActionButton submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // Unlike the other bindings, the root is kept as a plain View with no cast, so any container
      // type is accepted.
      return new CompSubmitBinding(rootView, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
