/*
 * Binds one ability slot: a ConstraintLayout with the ability's image and title, an active icon, a
 * buy button, a clipping background, a glow view and a Group for the inactive state, plus a
 * Barrier and two Guidelines. bind requires all ten children, resolves them by id in a fixed order
 * and throws on the first one missing. The same item binding type serves each of the three product
 * slots in CompGameAbilitiesFullBinding.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.melrelio.android.feature.game.screen.widget.abilities.ClippingBackgroundView;
import com.melrelio.android.game.R;

public final class CompGameAbilitiesItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView abilityImage;

  @NonNull
  public final TextView abilityTitle;

  @NonNull
  public final ImageView activeIcon;

  @NonNull
  public final MaterialButton buyButton;

  @NonNull
  public final ClippingBackgroundView clippingBackground;

  @NonNull
  public final View glow;

  /**
   * A ConstraintLayout Group, so changing its visibility applies to every view the layout lists as
   * a member.
   */
  @NonNull
  public final Group inactiveGroup;

  public CompGameAbilitiesItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView abilityImage, @NonNull TextView abilityTitle,
      @NonNull ImageView activeIcon, @NonNull Barrier barrier, @NonNull MaterialButton buyButton,
      @NonNull ClippingBackgroundView clippingBackground, @NonNull View glow,
      @NonNull Guideline guideBackground, @NonNull Guideline guideBottomContent,
      @NonNull Group inactiveGroup) {
    this.rootView = rootView;
    this.abilityImage = abilityImage;
    this.abilityTitle = abilityTitle;
    this.activeIcon = activeIcon;
    this.buyButton = buyButton;
    this.clippingBackground = clippingBackground;
    this.glow = glow;
    this.inactiveGroup = inactiveGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameAbilitiesItemBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, after a break, it names the child that was not found.
    int id;
    missingId: {
      id = R.id.ability_image;
      ImageView abilityImage = rootView.findViewById(id);
      if (abilityImage == null) {
        break missingId;
      }

      id = R.id.ability_title;
      TextView abilityTitle = rootView.findViewById(id);
      if (abilityTitle == null) {
        break missingId;
      }

      id = R.id.active_icon;
      ImageView activeIcon = rootView.findViewById(id);
      if (activeIcon == null) {
        break missingId;
      }

      // Layout helpers such as this Barrier and the Guidelines below are required like any visible
      // child. If one is removed from the layout, bind throws naming it.
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.buy_button;
      MaterialButton buyButton = rootView.findViewById(id);
      if (buyButton == null) {
        break missingId;
      }

      id = R.id.clipping_background;
      ClippingBackgroundView clippingBackground = rootView.findViewById(id);
      if (clippingBackground == null) {
        break missingId;
      }

      id = R.id.glow;
      // glow is typed as a plain View, so a view of any type under that id satisfies the lookup.
      View glow = rootView.findViewById(id);
      if (glow == null) {
        break missingId;
      }

      id = R.id.guide_background;
      Guideline guideBackground = rootView.findViewById(id);
      if (guideBackground == null) {
        break missingId;
      }

      id = R.id.guide_bottom_content;
      Guideline guideBottomContent = rootView.findViewById(id);
      if (guideBottomContent == null) {
        break missingId;
      }

      id = R.id.inactive_group;
      Group inactiveGroup = rootView.findViewById(id);
      if (inactiveGroup == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException when the slot's root is another view
      // type.
      return new CompGameAbilitiesItemBinding((ConstraintLayout) rootView, abilityImage,
          abilityTitle, activeIcon, barrier, buyButton, clippingBackground, glow, guideBackground,
          guideBottomContent, inactiveGroup);
    }
    // For example, a slot lacking buy_button breaks with id holding buy_button, and the message
    // ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
