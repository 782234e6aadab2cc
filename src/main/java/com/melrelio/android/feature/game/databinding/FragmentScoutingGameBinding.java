package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FragmentScoutingGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompPenaltyLandscapeBinding compPenaltyLandscape;

  /**
   * ledStub stays a ViewStub until inflated. inflate() replaces it in the hierarchy, so keep the
   * returned view rather than this reference.
   */
  @NonNull
  public final ViewStub ledStub;

  public FragmentScoutingGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull CompPenaltyLandscapeBinding compPenaltyLandscape, @NonNull ViewStub ledStub) {
    this.rootView = rootView;
    this.compPenaltyLandscape = compPenaltyLandscape;
    this.ledStub = ledStub;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
