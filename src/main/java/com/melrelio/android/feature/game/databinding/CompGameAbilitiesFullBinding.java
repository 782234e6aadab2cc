package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.widget.abilities.ClippingBackgroundView;

/**
 * The three products share the CompGameAbilitiesItemBinding type and are reached as
 * productX.field. Changing a field on the item binding therefore affects all three.
 */
public final class CompGameAbilitiesFullBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompGameAbilitiesItemBinding productCaffeine;

  @NonNull
  public final CompGameAbilitiesItemBinding productNitrate;

  @NonNull
  public final CompGameAbilitiesItemBinding productPrepump;

  public CompGameAbilitiesFullBinding(@NonNull ConstraintLayout rootView,
      @NonNull ClippingBackgroundView firstDivider, @NonNull Space guideBackground,
      @NonNull CompGameAbilitiesItemBinding productCaffeine,
      @NonNull CompGameAbilitiesItemBinding productNitrate,
      @NonNull CompGameAbilitiesItemBinding productPrepump,
      @NonNull ClippingBackgroundView secondDivider) {
    this.rootView = rootView;
    this.productCaffeine = productCaffeine;
    this.productNitrate = productNitrate;
    this.productPrepump = productPrepump;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
