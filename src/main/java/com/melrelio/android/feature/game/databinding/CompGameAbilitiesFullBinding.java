/*
 * Binds the full abilities panel, a ConstraintLayout holding two ClippingBackgroundView dividers,
 * a Space and three product slots. Each slot is bound through CompGameAbilitiesItemBinding: bind
 * resolves the slot's root by id and runs that item bind on it straight away. The panel binding
 * exposes the three item bindings rather than their views.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.widget.abilities.ClippingBackgroundView;
import com.melrelio.android.game.R;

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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameAbilitiesFullBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.first_divider;
      ClippingBackgroundView firstDivider = rootView.findViewById(id);
      if (firstDivider == null) {
        break missingId;
      }

      id = R.id.guide_background;
      Space guideBackground = rootView.findViewById(id);
      if (guideBackground == null) {
        break missingId;
      }

      id = R.id.product_caffeine;
      // Fetched as a plain View because the item bind does the typed work. A missing slot breaks
      // out here with id set to product_caffeine.
      View productCaffeine = rootView.findViewById(id);
      if (productCaffeine == null) {
        break missingId;
      }
      // The item bind runs before the later slots are looked up. A view missing inside this slot
      // therefore throws from the item bind, even when later ids are also missing.
      CompGameAbilitiesItemBinding binding_productCaffeine = CompGameAbilitiesItemBinding.bind(productCaffeine);

      id = R.id.product_nitrate;
      View productNitrate = rootView.findViewById(id);
      if (productNitrate == null) {
        break missingId;
      }
      CompGameAbilitiesItemBinding binding_productNitrate = CompGameAbilitiesItemBinding.bind(productNitrate);

      id = R.id.product_prepump;
      View productPrepump = rootView.findViewById(id);
      if (productPrepump == null) {
        break missingId;
      }
      CompGameAbilitiesItemBinding binding_productPrepump = CompGameAbilitiesItemBinding.bind(productPrepump);

      id = R.id.second_divider;
      ClippingBackgroundView secondDivider = rootView.findViewById(id);
      if (secondDivider == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws ClassCastException.
      return new CompGameAbilitiesFullBinding((ConstraintLayout) rootView, firstDivider,
          guideBackground, binding_productCaffeine, binding_productNitrate, binding_productPrepump,
          secondDivider);
    }
    // Only lookups made directly in this method reach here. Failures inside the item binds throw
    // from those methods instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
