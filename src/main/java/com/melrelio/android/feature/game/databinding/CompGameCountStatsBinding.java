/*
 * Binds a stats strip showing player and viewer counts, each with an icon and a Group, plus a
 * loading ProgressBar. bind looks up seven children by id and fails on the first one missing. The
 * root is kept as an untyped View.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

public final class CompGameCountStatsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final ProgressBar gameStatsLoading;

  @NonNull
  public final TextView playersCount;

  /**
   * A Group, so setting its visibility changes every member view the layout assigns to it at once.
   */
  @NonNull
  public final Group playersGroup;

  @NonNull
  public final TextView viewersCount;

  @NonNull
  public final Group viewersGroup;

  public CompGameCountStatsBinding(@NonNull View rootView,
      @NonNull ProgressBar gameStatsLoading, @NonNull TextView playersCount,
      @NonNull Group playersGroup, @NonNull ImageView playersIcon,
      @NonNull TextView viewersCount, @NonNull Group viewersGroup,
      @NonNull ImageView viewersIcon) {
    this.rootView = rootView;
    this.gameStatsLoading = gameStatsLoading;
    this.playersCount = playersCount;
    this.playersGroup = playersGroup;
    this.viewersCount = viewersCount;
    this.viewersGroup = viewersGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameCountStatsBinding bind(@NonNull View rootView) {
    int id;
    // All seven lookups must succeed. A null at any step breaks out with id still set to that
    // step's id.
    missingId: {
      id = R.id.game_stats_loading;
      ProgressBar gameStatsLoading = rootView.findViewById(id);
      if (gameStatsLoading == null) {
        break missingId;
      }

      id = R.id.players_count;
      TextView playersCount = rootView.findViewById(id);
      if (playersCount == null) {
        break missingId;
      }

      id = R.id.players_group;
      Group playersGroup = rootView.findViewById(id);
      if (playersGroup == null) {
        break missingId;
      }

      // The icons are required as well. A layout without players_icon throws here, naming
      // players_icon, before the viewer views are searched.
      id = R.id.players_icon;
      ImageView playersIcon = rootView.findViewById(id);
      if (playersIcon == null) {
        break missingId;
      }

      id = R.id.viewers_count;
      TextView viewersCount = rootView.findViewById(id);
      if (viewersCount == null) {
        break missingId;
      }

      id = R.id.viewers_group;
      Group viewersGroup = rootView.findViewById(id);
      if (viewersGroup == null) {
        break missingId;
      }

      id = R.id.viewers_icon;
      ImageView viewersIcon = rootView.findViewById(id);
      if (viewersIcon == null) {
        break missingId;
      }

      // The root goes in uncast, so its view type is not checked.
      return new CompGameCountStatsBinding(rootView, gameStatsLoading, playersCount, playersGroup,
          playersIcon, viewersCount, viewersGroup, viewersIcon);
    }
    // Reached only by break. The message carries the resource name of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
