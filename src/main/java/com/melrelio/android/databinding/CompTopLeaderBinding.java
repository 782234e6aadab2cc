/*
 * Holds typed references to an avatar image, five TextViews and a ConstraintLayout Group, all
 * under a ConstraintLayout root. The constructor is its only way in, so a caller finds these views
 * itself and passes them in; getRoot then returns the root.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class CompTopLeaderBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView goals;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView points;

  @NonNull
  public final TextView rank;

  /**
   * A ConstraintLayout Group lets the views it lists be shown or hidden together through this one
   * reference.
   */
  @NonNull
  public final Group reward;

  public CompTopLeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView avatar, @NonNull TextView coinAmount, @NonNull TextView gets,
      @NonNull TextView goals, @NonNull TextView name, @NonNull TextView points,
      @NonNull TextView rank, @NonNull Group reward) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.coinAmount = coinAmount;
    this.goals = goals;
    this.name = name;
    this.points = points;
    this.rank = rank;
    this.reward = reward;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
