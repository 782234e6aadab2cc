/*
 * Binds a FrameLayout whose only tracked child is a RoundHexagonView with id round_livecoins. bind
 * finds that child and throws a NullPointerException naming it if it is missing. The root is cast
 * to FrameLayout only after the child is found.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.feature.game.screen.widget.RoundHexagonView;
import com.melrelio.android.game.R;

public final class CompRoundLivecoinsBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final RoundHexagonView roundLivecoins;

  public CompRoundLivecoinsBinding(@NonNull FrameLayout rootView,
      @NonNull RoundHexagonView roundLivecoins) {
    this.rootView = rootView;
    this.roundLivecoins = roundLivecoins;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompRoundLivecoinsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.round_livecoins;
      RoundHexagonView roundLivecoins = rootView.findViewById(id);
      if (roundLivecoins == null) {
        break missingId;
      }

      return new CompRoundLivecoinsBinding((FrameLayout) rootView, roundLivecoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
