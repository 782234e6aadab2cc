/*
 * Inflates and binds the scouting game screen, a ConstraintLayout holding a landscape penalty
 * component and a ViewStub. bind builds the nested penalty binding through
 * CompPenaltyLandscapeBinding.bind, whose own failures propagate. It then requires the stub and
 * throws a NullPointerException naming the first missing id.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

public final class FragmentScoutingGameBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CompPenaltyLandscapeBinding compPenaltyLandscape;

  /**
   * Holds the stub itself, not its content; once the stub is inflated its content replaces it in
   * the hierarchy and has to be looked up or bound separately.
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
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScoutingGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScoutingGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false; parent only supplies layout params, and with attachToParent true the
    // parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_scouting_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScoutingGameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.comp_penalty_landscape;
      View compPenaltyLandscape = rootView.findViewById(id);
      if (compPenaltyLandscape == null) {
        break missingId;
      }
      // An id missing inside the penalty component throws from this nested bind, before led_stub
      // is ever checked.
      CompPenaltyLandscapeBinding binding_compPenaltyLandscape = CompPenaltyLandscapeBinding.bind(compPenaltyLandscape);

      id = R.id.led_stub;
      ViewStub ledStub = rootView.findViewById(id);
      if (ledStub == null) {
        break missingId;
      }

      return new FragmentScoutingGameBinding((ConstraintLayout) rootView,
          binding_compPenaltyLandscape, ledStub);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
