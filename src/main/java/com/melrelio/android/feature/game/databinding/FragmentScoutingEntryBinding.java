/*
 * Wraps an already inflated ConstraintLayout as a binding with no child views; it has no inflate
 * or bind method, so callers construct it directly with the root.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentScoutingEntryBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  public FragmentScoutingEntryBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
