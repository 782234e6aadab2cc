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

/**
 * Holds the views of the game-end panel. Every field is final and non-null, and getRoot returns
 * rootView, which is the view a caller attaches to a parent.
 */
public final class CompGameEndPanelBinding implements ViewBinding {
  @NonNull
  public final MultiListenerMotionLayout rootView;

  @NonNull
  public final CurveView bottomPanel;

  @NonNull
  public final View gameEndClickHandler;

  /**
   * A ViewStub leaves the hierarchy once it is inflated. After that, this field still points at
   * the stub, not at the content it was replaced by.
   */
  @NonNull
  public final ViewStub gameEndContent;

  /**
   * Nested binding for the hexagon part of the panel. Its views are reached through its own
   * fields, not through this class.
   */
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
  public View getRoot() {
    return rootView;
  }
}
