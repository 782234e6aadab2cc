/*
 * Forwards window-inset callbacks for a view to StreamViewComponent.applyTopInsetToGuideline and
 * leaves the insets themselves untouched.
 */
package com.melrelio.android.feature.game.screen.stream;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class ApplyTopInsetToGuidelineListener implements OnApplyWindowInsetsListener {
  public final StreamViewComponent component;

  public ApplyTopInsetToGuidelineListener(StreamViewComponent component) {
    this.component = component;
  }

  @Override
  public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    // The insets come back exactly as received, so this listener consumes nothing. It only hands
    // them to the component for its top-inset handling.
    component.applyTopInsetToGuideline(view, insets);
    return insets;
  }
}
