package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

import eightbitlab.com.blurview.BlurView;

/**
 * Root and card are both MaterialCardView. getRoot returns rootView, so card is a separate
 * reference despite having the same type.
 */
public final class CompScoutingRoomBinding implements ViewBinding {
  @NonNull
  public final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView background;

  @NonNull
  public final AppCompatImageView backgroundCopy;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final ConstraintLayout eventItemWrapper;

  @NonNull
  public final BlurView ribbon;

  /**
   * ribbon is a BlurView from the blurview library. background and backgroundCopy are two distinct
   * AppCompatImageView references.
   */
  public CompScoutingRoomBinding(@NonNull MaterialCardView rootView,
      @NonNull AppCompatImageView background, @NonNull AppCompatImageView backgroundCopy,
      @NonNull MaterialCardView card, @NonNull ConstraintLayout eventItemWrapper,
      @NonNull Guideline guideBox, @NonNull Guideline guideEnd, @NonNull Guideline guideStart,
      @NonNull TextView liveTag, @NonNull BlurView ribbon, @NonNull AppCompatTextView ribbonMiddle,
      @NonNull Barrier ribbonMiddleBarrierBottom, @NonNull Barrier ribbonMiddleBarrierTop,
      @NonNull AppCompatTextView ribbonTop) {
    this.rootView = rootView;
    this.background = background;
    this.backgroundCopy = backgroundCopy;
    this.card = card;
    this.eventItemWrapper = eventItemWrapper;
    this.ribbon = ribbon;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
