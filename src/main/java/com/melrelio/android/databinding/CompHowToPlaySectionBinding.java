package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Holds index, title and message TextViews under a ConstraintLayout root. Fields are final, so
 * each inflated view needs its own binding.
 */
public final class CompHowToPlaySectionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public CompHowToPlaySectionBinding(@NonNull ConstraintLayout rootView, @NonNull TextView index,
      @NonNull TextView message, @NonNull TextView title) {
    this.rootView = rootView;
    this.index = index;
    this.message = message;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
