/*
 * Binds a layout whose root is itself a RecyclerView, so that root is the only view this binding
 * exposes.
 */
package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class CompVideosBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rootView;

  public CompVideosBinding(@NonNull RecyclerView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Null throws a NullPointerException with message rootView; a root that is not a RecyclerView
   * fails the cast with a ClassCastException.
   */
  @NonNull
  public static CompVideosBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new CompVideosBinding((RecyclerView) rootView);
  }
}
