/*
 * Holds typed references to the views of a stream component whose root is a ConstraintLayout, so
 * callers read views from public final fields instead of looking them up. The constructor stores
 * each view it receives, and getRoot returns the top-level layout so the component can be attached
 * or measured as one view.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.veldano.streaming.view.R5VideoView;

public final class CompStreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imPlaceholder;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final R5VideoView rvvStream;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvStreamInfo;

  public CompStreamBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout view,
      @NonNull ImageView imPlaceholder, @NonNull ProgressBar progress,
      @NonNull R5VideoView rvvStream, @NonNull Guideline topGuideline,
      @NonNull TextView tvReconnect, @NonNull TextView tvStreamInfo) {
    this.rootView = rootView;
    this.imPlaceholder = imPlaceholder;
    this.progress = progress;
    this.rvvStream = rvvStream;
    this.topGuideline = topGuideline;
    this.tvReconnect = tvReconnect;
    this.tvStreamInfo = tvStreamInfo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
