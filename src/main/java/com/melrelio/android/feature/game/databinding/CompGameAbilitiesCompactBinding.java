/*
 * Binds the compact abilities layout: a Layer, a ClippingBackgroundView background and three
 * ImageViews named caffeine, nitrate and prepump. bind finds each one by id, in alphabetical order
 * of id, and fails on the first one missing. The root is kept as a plain View, so no cast limits
 * its type.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Layer;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.widget.abilities.ClippingBackgroundView;
import com.melrelio.android.game.R;

public final class CompGameAbilitiesCompactBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final Layer abilitiesCompact;

  @NonNull
  public final ImageView caffeine;

  @NonNull
  public final ClippingBackgroundView compactBackground;

  @NonNull
  public final ImageView nitrate;

  @NonNull
  public final ImageView prepump;

  public CompGameAbilitiesCompactBinding(@NonNull View rootView,
      @NonNull Layer abilitiesCompact, @NonNull ImageView caffeine,
      @NonNull ClippingBackgroundView compactBackground, @NonNull ImageView nitrate,
      @NonNull ImageView prepump) {
    this.rootView = rootView;
    this.abilitiesCompact = abilitiesCompact;
    this.caffeine = caffeine;
    this.compactBackground = compactBackground;
    this.nitrate = nitrate;
    this.prepump = prepump;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameAbilitiesCompactBinding bind(@NonNull View rootView) {
    // Left holding the id of the failing lookup when the block is exited by break.
    int id;
    missingId: {
      id = R.id.abilities_compact;
      Layer abilitiesCompact = rootView.findViewById(id);
      if (abilitiesCompact == null) {
        break missingId;
      }

      // If caffeine and nitrate were both absent, the break happens here and only caffeine is
      // named, since nitrate is checked later.
      id = R.id.caffeine;
      ImageView caffeine = rootView.findViewById(id);
      if (caffeine == null) {
        break missingId;
      }

      id = R.id.compact_background;
      ClippingBackgroundView compactBackground = rootView.findViewById(id);
      if (compactBackground == null) {
        break missingId;
      }

      id = R.id.nitrate;
      ImageView nitrate = rootView.findViewById(id);
      if (nitrate == null) {
        break missingId;
      }

      id = R.id.prepump;
      ImageView prepump = rootView.findViewById(id);
      if (prepump == null) {
        break missingId;
      }

      // rootView is passed without a cast, so the root itself can never cause a ClassCastException
      // here.
      return new CompGameAbilitiesCompactBinding(rootView, abilitiesCompact, caffeine,
          compactBackground, nitrate, prepump);
    }
    // The id is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
