/*
 * Binds the views of a stream component under a ConstraintLayout root: an R5VideoView, a
 * placeholder image, a progress bar, a guideline and two text views. bind casts the root first,
 * then resolves each child by id in a fixed order. It throws a NullPointerException naming the
 * first child it cannot find, and the resulting object exposes the views as final fields.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;
import com.veldano.streaming.view.R5VideoView;

public final class CompStreamBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView imPlaceholder;

  @NonNull
  public final ProgressBar progress;

  /**
   * Holds the R5VideoView from the streaming library; this binding only keeps the reference and
   * starts or stops nothing on it.
   */
  @NonNull
  public final R5VideoView rvvStream;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TextView tvReconnect;

  @NonNull
  public final TextView tvStreamInfo;

  public CompStreamBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flStream, @NonNull ImageView imPlaceholder,
      @NonNull ProgressBar progress, @NonNull R5VideoView rvvStream,
      @NonNull Guideline topGuideline, @NonNull TextView tvReconnect,
      @NonNull TextView tvStreamInfo) {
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompStreamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast to ConstraintLayout before any lookup, so a root of another type fails
      // with ClassCastException even if every child id is present.
      ConstraintLayout flStream = (ConstraintLayout) rootView;

      id = R.id.im_placeholder;
      ImageView imPlaceholder = rootView.findViewById(id);
      if (imPlaceholder == null) {
        break missingId;
      }

      // findViewById searches only rootView's subtree, so when this component sits inside a larger
      // screen, views elsewhere carrying the same id are not picked up.
      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rvv_stream;
      R5VideoView rvvStream = rootView.findViewById(id);
      if (rvvStream == null) {
        break missingId;
      }

      id = R.id.top_guideline;
      Guideline topGuideline = rootView.findViewById(id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.tv_reconnect;
      TextView tvReconnect = rootView.findViewById(id);
      if (tvReconnect == null) {
        break missingId;
      }

      id = R.id.tv_stream_info;
      TextView tvStreamInfo = rootView.findViewById(id);
      if (tvStreamInfo == null) {
        break missingId;
      }

      return new CompStreamBinding((ConstraintLayout) rootView, flStream, imPlaceholder, progress,
          rvvStream, topGuideline, tvReconnect, tvStreamInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
