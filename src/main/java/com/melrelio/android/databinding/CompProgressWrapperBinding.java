/*
 * Wraps a layout with no bound children: bind only checks the view for null and casts it to
 * LinearLayout.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompProgressWrapperBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CompProgressWrapperBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompProgressWrapperBinding bind(@NonNull View rootView) {
    // Without this check, a null root would pass the cast and be stored as the root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CompProgressWrapperBinding((LinearLayout) rootView);
  }
}
