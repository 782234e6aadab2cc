/*
 * Inflates and binds the scouting intro screen, a ConstraintLayout with an action-button
 * component, several image views, two text views, a CurveView, guidelines, barriers and a
 * ViewStub. inflate loads fragment_scouting_intro and passes it to bind. bind binds the action
 * button through CompPenaltyActionButtonBinding.bind, then looks up every other view in
 * alphabetical id order, so that order decides which missing id gets reported. The first id not
 * found ends binding with a NullPointerException naming it; the root cast happens last.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.CurveView;
import com.melrelio.android.game.R;

public final class FragmentScoutingIntroBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the action button include; its views are reached through this field.
   */
  @NonNull
  public final CompPenaltyActionButtonBinding actionButton;

  @NonNull
  public final ImageView cardImage;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final TextView coinsOverlay;

  @NonNull
  public final TextView gameStartsIn;

  @NonNull
  public final ImageView hexagon;

  /**
   * A ViewStub, not inflated content; after inflating, the stub leaves the hierarchy and its
   * content must be bound separately, while this field still points to the detached stub.
   */
  @NonNull
  public final ViewStub scoutingProgress;

  public FragmentScoutingIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompPenaltyActionButtonBinding actionButton, @NonNull AppCompatImageView background,
      @NonNull CurveView bottomPanel, @NonNull ImageView cardImage, @NonNull ImageView closeIcon,
      @NonNull TextView coinsOverlay, @NonNull TextView gameStartsIn,
      @NonNull Guideline guideCardBottom, @NonNull Guideline guideEnd,
      @NonNull Guideline guideStart, @NonNull Barrier headerStatsBarrier,
      @NonNull Barrier headerStatsGuideEnd, @NonNull ImageView hexagon,
      @NonNull ViewStub scoutingProgress, @NonNull ImageView talentImage) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.cardImage = cardImage;
    this.closeIcon = closeIcon;
    this.coinsOverlay = coinsOverlay;
    this.gameStartsIn = gameStartsIn;
    this.hexagon = hexagon;
    this.scoutingProgress = scoutingProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoutingIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoutingIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params; attaching is done below, and attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_scouting_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoutingIntroBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      View actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }
      // A view missing inside the action button throws from the nested bind with that inner id, so
      // later lookups here are never made.
      CompPenaltyActionButtonBinding binding_actionButton = CompPenaltyActionButtonBinding.bind(actionButton);

      id = R.id.background;
      AppCompatImageView background = rootView.findViewById(id);
      if (background == null) {
        break missingId;
      }

      id = R.id.bottom_panel;
      // bottom_panel must be a CurveView; another view type under that id fails the typed
      // assignment with ClassCastException.
      CurveView bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      id = R.id.card_image;
      ImageView cardImage = rootView.findViewById(id);
      if (cardImage == null) {
        break missingId;
      }

      id = R.id.close_icon;
      ImageView closeIcon = rootView.findViewById(id);
      if (closeIcon == null) {
        break missingId;
      }

      id = R.id.coins_overlay;
      TextView coinsOverlay = rootView.findViewById(id);
      if (coinsOverlay == null) {
        break missingId;
      }

      id = R.id.game_starts_in;
      TextView gameStartsIn = rootView.findViewById(id);
      if (gameStartsIn == null) {
        break missingId;
      }

      id = R.id.guide_card_bottom;
      Guideline guideCardBottom = rootView.findViewById(id);
      if (guideCardBottom == null) {
        break missingId;
      }

      id = R.id.guide_end;
      Guideline guideEnd = rootView.findViewById(id);
      if (guideEnd == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      id = R.id.header_stats_barrier;
      Barrier headerStatsBarrier = rootView.findViewById(id);
      if (headerStatsBarrier == null) {
        break missingId;
      }

      id = R.id.header_stats_guide_end;
      // header_stats_guide_end is looked up as a Barrier, not a Guideline, so the layout must
      // declare it as a Barrier for this assignment to succeed.
      Barrier headerStatsGuideEnd = rootView.findViewById(id);
      if (headerStatsGuideEnd == null) {
        break missingId;
      }

      id = R.id.hexagon;
      ImageView hexagon = rootView.findViewById(id);
      if (hexagon == null) {
        break missingId;
      }

      id = R.id.scouting_progress;
      ViewStub scoutingProgress = rootView.findViewById(id);
      if (scoutingProgress == null) {
        break missingId;
      }

      id = R.id.talent_image;
      ImageView talentImage = rootView.findViewById(id);
      if (talentImage == null) {
        break missingId;
      }

      // Every lookup has succeeded by this point; only the root cast can still fail.
      return new FragmentScoutingIntroBinding((ConstraintLayout) rootView, binding_actionButton,
          background, bottomPanel, cardImage, closeIcon, coinsOverlay, gameStartsIn,
          guideCardBottom, guideEnd, guideStart, headerStatsBarrier, headerStatsGuideEnd, hexagon,
          scoutingProgress, talentImage);
    }
    // The message carries the package:type/entry name of the first missing id; for example, one
    // ending in id/talent_image when only the talent image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
