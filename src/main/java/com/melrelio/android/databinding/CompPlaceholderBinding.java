/*
 * Wraps a layout consisting of one TextView: the root doubles as the placeholder field, so both
 * fields reference the same view.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompPlaceholderBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView placeholder;

  public CompPlaceholderBinding(@NonNull TextView rootView, @NonNull TextView placeholder) {
    this.rootView = rootView;
    this.placeholder = placeholder;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompPlaceholderBinding bind(@NonNull View rootView) {
    // A null root would pass the cast below silently, so it is rejected here with the message
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView placeholder = (TextView) rootView;
    return new CompPlaceholderBinding(placeholder, placeholder);
  }
}
