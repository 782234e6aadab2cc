/*
 * Holds a LinearLayout root with a coinAmount TextView and a range TextView, built through its
 * public constructor, which stores the three views as given.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class CompLeaderboardRewardBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView coinAmount;

  @NonNull
  public final TextView range;

  public CompLeaderboardRewardBinding(@NonNull LinearLayout rootView,
      @NonNull TextView coinAmount, @NonNull TextView range) {
    this.rootView = rootView;
    this.coinAmount = coinAmount;
    this.range = range;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
