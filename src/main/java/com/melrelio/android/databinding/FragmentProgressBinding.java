/*
 * Binds a layout whose only referenced view is its FrameLayout root. bind therefore needs no child
 * lookups: it checks the given view and casts it. inflate builds the tree from
 * R.layout.fragment_progress and delegates to bind.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;

public final class FragmentProgressBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  public FragmentProgressBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProgressBinding bind(@NonNull View rootView) {
    // An explicit check turns a null argument into a NullPointerException with the message
    // "rootView" before the cast; a non-null root that is not a FrameLayout fails the cast with
    // ClassCastException instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    return new FragmentProgressBinding((FrameLayout) rootView);
  }
}
