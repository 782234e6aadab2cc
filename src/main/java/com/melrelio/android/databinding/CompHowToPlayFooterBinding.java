/*
 * Wraps a layout whose root is itself a single TextView, so the root and the message field hold
 * the same view; bind does no id lookup and only casts the view it is given.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompHowToPlayFooterBinding implements ViewBinding {
  @NonNull
  public final TextView rootView;

  @NonNull
  public final TextView message;

  public CompHowToPlayFooterBinding(@NonNull TextView rootView, @NonNull TextView message) {
    this.rootView = rootView;
    this.message = message;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompHowToPlayFooterBinding bind(@NonNull View rootView) {
    // A null cast would not throw, so a null root is rejected here with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    TextView message = (TextView) rootView;
    return new CompHowToPlayFooterBinding(message, message);
  }
}
