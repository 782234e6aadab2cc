package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Same shape as the plain section binding, with an added ImageView. All references are final and
 * set once in the constructor, and callers must pass non-null views.
 */
public final class CompHowToPlaySectionImageBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView index;

  @NonNull
  public final TextView message;

  @NonNull
  public final TextView title;

  public CompHowToPlaySectionImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView image, @NonNull TextView index, @NonNull TextView message,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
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
