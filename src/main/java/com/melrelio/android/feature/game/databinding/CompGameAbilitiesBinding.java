package com.melrelio.android.feature.game.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The root is a plain View. The abilities content is reached only through the nested abilitiesFull
 * binding, not through fields of its own.
 */
public final class CompGameAbilitiesBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final CompGameAbilitiesFullBinding abilitiesFull;

  public CompGameAbilitiesBinding(@NonNull View rootView,
      @NonNull CompGameAbilitiesFullBinding abilitiesFull) {
    this.rootView = rootView;
    this.abilitiesFull = abilitiesFull;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
