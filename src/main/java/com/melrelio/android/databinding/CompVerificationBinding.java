/*
 * Wraps a LinearLayout root with no bound children, built only through its constructor, and
 * getRoot returns that same layout.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompVerificationBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public CompVerificationBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
