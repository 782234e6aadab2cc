/*
 * Wraps an end-of-game panel layout whose root must be a MultiListenerMotionLayout and exposes its
 * child views as final fields. The static bind walks a fixed list of ids under the given root with
 * one findViewById per id and stops at the first view it cannot find. The hexagon child is handed
 * to CompGameEndHexagonBinding.bind, so its own children are reached through a nested binding. The
 * constructor runs only when every lookup succeeds. Otherwise the id tried last is turned into its
 * resource name and reported in a NullPointerException.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.extensions.MultiListenerMotionLayout;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.CurveView;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.HexagonOverlayView;
import com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd.TitleTextView;
import com.melrelio.android.game.R;

/**
 * Holds references only and does not inflate, show or hide anything, so callers drive the panel
 * through the fields below.
 */
public final class CompGameEndPanelBinding implements ViewBinding {
  @NonNull
  public final MultiListenerMotionLayout rootView;

  @NonNull
  public final CurveView bottomPanel;

  @NonNull
  public final View gameEndClickHandler;

  @NonNull
  public final ViewStub gameEndContent;

  @NonNull
  public final CompGameEndHexagonBinding gameEndHexagon;

  @NonNull
  public final HexagonOverlayView gameEndHexagonOverlay;

  @NonNull
  public final AppCompatTextView gameEndPanelDescription;

  @NonNull
  public final TitleTextView gameEndPanelTitle;

  @NonNull
  public final Group gameEndTexts;

  /**
   * Normally called from bind, which passes only non-null views found under the same root, with
   * gameEnd being that root again.
   */
  public CompGameEndPanelBinding(@NonNull MultiListenerMotionLayout rootView,
      @NonNull CurveView bottomPanel, @NonNull MultiListenerMotionLayout gameEnd,
      @NonNull View gameEndClickHandler, @NonNull ViewStub gameEndContent,
      @NonNull CompGameEndHexagonBinding gameEndHexagon,
      @NonNull HexagonOverlayView gameEndHexagonOverlay,
      @NonNull AppCompatTextView gameEndPanelDescription,
      @NonNull Guideline gameEndPanelGuideEnd, @NonNull Guideline gameEndPanelGuideStart,
      @NonNull Guideline gameEndPanelGuideTop, @NonNull TitleTextView gameEndPanelTitle,
      @NonNull Group gameEndTexts, @NonNull Guideline guideStart) {
    this.rootView = rootView;
    this.bottomPanel = bottomPanel;
    this.gameEndClickHandler = gameEndClickHandler;
    this.gameEndContent = gameEndContent;
    this.gameEndHexagon = gameEndHexagon;
    this.gameEndHexagonOverlay = gameEndHexagonOverlay;
    this.gameEndPanelDescription = gameEndPanelDescription;
    this.gameEndPanelTitle = gameEndPanelTitle;
    this.gameEndTexts = gameEndTexts;
  }

  @Override
  @NonNull
  public MultiListenerMotionLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameEndPanelBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is a single exit. Each failed lookup breaks out with id still set to the
    // id just searched, skipping the return and reaching the exception code after the block.
    missingId: {
      id = R.id.bottom_panel;
      // The generic findViewById casts to the declared type, so a view with this id but of another
      // class raises ClassCastException instead of the missing-view error.
      CurveView bottomPanel = rootView.findViewById(id);
      if (bottomPanel == null) {
        break missingId;
      }

      // The cast comes after the first lookup, so a root of the wrong type that also lacks
      // bottom_panel fails with the NullPointerException, not a ClassCastException.
      MultiListenerMotionLayout gameEnd = (MultiListenerMotionLayout) rootView;

      id = R.id.game_end_click_handler;
      View gameEndClickHandler = rootView.findViewById(id);
      if (gameEndClickHandler == null) {
        break missingId;
      }

      id = R.id.game_end_content;
      ViewStub gameEndContent = rootView.findViewById(id);
      if (gameEndContent == null) {
        break missingId;
      }

      id = R.id.game_end_hexagon;
      View gameEndHexagon = rootView.findViewById(id);
      if (gameEndHexagon == null) {
        break missingId;
      }
      // The nested bind runs before the remaining lookups, and any exception it raises leaves this
      // method unchanged.
      CompGameEndHexagonBinding binding_gameEndHexagon = CompGameEndHexagonBinding.bind(gameEndHexagon);

      id = R.id.game_end_hexagon_overlay;
      HexagonOverlayView gameEndHexagonOverlay = rootView.findViewById(id);
      if (gameEndHexagonOverlay == null) {
        break missingId;
      }

      id = R.id.game_end_panel_description;
      AppCompatTextView gameEndPanelDescription = rootView.findViewById(id);
      if (gameEndPanelDescription == null) {
        break missingId;
      }

      id = R.id.game_end_panel_guide_end;
      Guideline gameEndPanelGuideEnd = rootView.findViewById(id);
      if (gameEndPanelGuideEnd == null) {
        break missingId;
      }

      id = R.id.game_end_panel_guide_start;
      Guideline gameEndPanelGuideStart = rootView.findViewById(id);
      if (gameEndPanelGuideStart == null) {
        break missingId;
      }

      id = R.id.game_end_panel_guide_top;
      Guideline gameEndPanelGuideTop = rootView.findViewById(id);
      if (gameEndPanelGuideTop == null) {
        break missingId;
      }

      id = R.id.game_end_panel_title;
      TitleTextView gameEndPanelTitle = rootView.findViewById(id);
      if (gameEndPanelTitle == null) {
        break missingId;
      }

      id = R.id.game_end_texts;
      Group gameEndTexts = rootView.findViewById(id);
      if (gameEndTexts == null) {
        break missingId;
      }

      id = R.id.guide_start;
      Guideline guideStart = rootView.findViewById(id);
      if (guideStart == null) {
        break missingId;
      }

      return new CompGameEndPanelBinding((MultiListenerMotionLayout) rootView, bottomPanel,
          gameEnd, gameEndClickHandler, gameEndContent, binding_gameEndHexagon,
          gameEndHexagonOverlay, gameEndPanelDescription, gameEndPanelGuideEnd,
          gameEndPanelGuideStart, gameEndPanelGuideTop, gameEndPanelTitle, gameEndTexts,
          guideStart);
    }
    // Example: if game_end_texts is the first missing id, id still holds R.id.game_end_texts here
    // and the message ends with its full resource name, of the form package:id/game_end_texts.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
