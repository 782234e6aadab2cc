/*
 * Gives typed access to a user stats block with coin and extra-life figures plus a loading
 * indicator. bind searches the given root for six ids in a fixed order and throws a
 * NullPointerException naming the first one not found. Otherwise the constructor stores the stats
 * text views, the content group and the progress bar.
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

public final class CompGameUserStatsBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final TextView coinsStats;

  @NonNull
  public final TextView extraLiveStats;

  /**
   * A constraint Group, so changing its visibility changes every view it references, and the stats
   * content can be shown or hidden as one unit apart from userStatsLoading.
   */
  @NonNull
  public final Group userStatsContent;

  @NonNull
  public final ProgressBar userStatsLoading;

  public CompGameUserStatsBinding(@NonNull View rootView, @NonNull ImageView coinsIcon,
      @NonNull TextView coinsStats, @NonNull ImageView extraLiveIcon,
      @NonNull TextView extraLiveStats, @NonNull Group userStatsContent,
      @NonNull ProgressBar userStatsLoading) {
    this.rootView = rootView;
    this.coinsStats = coinsStats;
    this.extraLiveStats = extraLiveStats;
    this.userStatsContent = userStatsContent;
    this.userStatsLoading = userStatsLoading;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompGameUserStatsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coins_icon;
      ImageView coinsIcon = rootView.findViewById(id);
      // Each break leaves the labeled block with id still set to the id just searched, and the
      // code after the block turns it into a name.
      if (coinsIcon == null) {
        break missingId;
      }

      id = R.id.coins_stats;
      TextView coinsStats = rootView.findViewById(id);
      if (coinsStats == null) {
        break missingId;
      }

      id = R.id.extra_live_icon;
      ImageView extraLiveIcon = rootView.findViewById(id);
      if (extraLiveIcon == null) {
        break missingId;
      }

      id = R.id.extra_live_stats;
      TextView extraLiveStats = rootView.findViewById(id);
      if (extraLiveStats == null) {
        break missingId;
      }

      id = R.id.user_stats_content;
      Group userStatsContent = rootView.findViewById(id);
      if (userStatsContent == null) {
        break missingId;
      }

      id = R.id.user_stats_loading;
      ProgressBar userStatsLoading = rootView.findViewById(id);
      if (userStatsLoading == null) {
        break missingId;
      }

      return new CompGameUserStatsBinding(rootView, coinsIcon, coinsStats, extraLiveIcon,
          extraLiveStats, userStatsContent, userStatsLoading);
    }
    // getResourceName yields the full name, so a missing coins_icon is reported as
    // package:id/coins_icon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
