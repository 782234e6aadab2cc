/*
 * Wraps a layout whose root is itself a LedView. bind casts the root and stores it twice, as
 * rootView and as led, so both fields point to the same object. No child ids are searched, so the
 * only failure is a ClassCastException when the root is not a LedView.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.scouting.led.LedView;

public final class CompLedBinding implements ViewBinding {
  @NonNull
  public final LedView rootView;

  @NonNull
  public final LedView led;

  public CompLedBinding(@NonNull LedView rootView, @NonNull LedView led) {
    this.rootView = rootView;
    this.led = led;
  }

  @Override
  @NonNull
  public LedView getRoot() {
    return rootView;
  }

  @NonNull
  public static CompLedBinding bind(@NonNull View rootView) {
    LedView led = (LedView) rootView;

    return new CompLedBinding((LedView) rootView, led);
  }
}
