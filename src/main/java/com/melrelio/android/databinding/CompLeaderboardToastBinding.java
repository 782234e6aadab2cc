/*
 * Wraps a FrameLayout root and exposes its toastSufix TextView. Instances come from the public
 * constructor, which is handed the views directly rather than looking them up.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompLeaderboardToastBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView toastSufix;

  public CompLeaderboardToastBinding(@NonNull FrameLayout rootView, @NonNull TextView toastPrefix,
      @NonNull TextView toastSufix) {
    this.rootView = rootView;
    this.toastSufix = toastSufix;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
