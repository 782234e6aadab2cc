/*
 * Binds a LinearLayout root to five custom stat views and to two included layouts, avatar and
 * badge, each wrapped in its own binding. bind looks up extra_lives, fans, goals, layout_avatar,
 * layout_badge, live_coins and live_points in that order. The two included roots go to
 * LayoutAvatarBinding.bind and LayoutProfileBadgeBinding.bind right after they are found, and any
 * absent id aborts with a NullPointerException naming it.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.R;
import com.melrelio.android.widget.stats.ExtraLivesView;
import com.melrelio.android.widget.stats.FansView;
import com.melrelio.android.widget.stats.GoalsView;
import com.melrelio.android.widget.stats.LiveCoinsView;
import com.melrelio.android.widget.stats.LivePointsView;

public final class CompProfileUserInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ExtraLivesView extraLives;

  @NonNull
  public final FansView fans;

  @NonNull
  public final GoalsView goals;

  /**
   * Binding built from the view found under layout_avatar.
   */
  @NonNull
  public final LayoutAvatarBinding layoutAvatar;

  @NonNull
  public final LayoutProfileBadgeBinding layoutBadge;

  @NonNull
  public final LiveCoinsView liveCoins;

  @NonNull
  public final LivePointsView livePoints;

  public CompProfileUserInfoBinding(@NonNull LinearLayout rootView,
      @NonNull ExtraLivesView extraLives, @NonNull FansView fans, @NonNull GoalsView goals,
      @NonNull LayoutAvatarBinding layoutAvatar, @NonNull LayoutProfileBadgeBinding layoutBadge,
      @NonNull LiveCoinsView liveCoins, @NonNull LivePointsView livePoints) {
    this.rootView = rootView;
    this.extraLives = extraLives;
    this.fans = fans;
    this.goals = goals;
    this.layoutAvatar = layoutAvatar;
    this.layoutBadge = layoutBadge;
    this.liveCoins = liveCoins;
    this.livePoints = livePoints;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompProfileUserInfoBinding bind(@NonNull View rootView) {
    // id records each lookup in turn so a break reports the view that was absent.
    int id;
    missingId: {
      id = R.id.extra_lives;
      ExtraLivesView extraLives = rootView.findViewById(id);
      if (extraLives == null) {
        break missingId;
      }

      id = R.id.fans;
      FansView fans = rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.goals;
      GoalsView goals = rootView.findViewById(id);
      if (goals == null) {
        break missingId;
      }

      id = R.id.layout_avatar;
      // Fetched as a plain View and handed to LayoutAvatarBinding.bind, which decides what that
      // root must contain.
      View layoutAvatar = rootView.findViewById(id);
      if (layoutAvatar == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates out of this method before live_coins and
      // live_points are checked.
      LayoutAvatarBinding binding_layoutAvatar = LayoutAvatarBinding.bind(layoutAvatar);

      id = R.id.layout_badge;
      View layoutBadge = rootView.findViewById(id);
      if (layoutBadge == null) {
        break missingId;
      }
      // The badge include is delegated the same way, and it is bound only after the avatar include
      // has succeeded.
      LayoutProfileBadgeBinding binding_layoutBadge = LayoutProfileBadgeBinding.bind(layoutBadge);

      id = R.id.live_coins;
      LiveCoinsView liveCoins = rootView.findViewById(id);
      if (liveCoins == null) {
        break missingId;
      }

      id = R.id.live_points;
      LivePointsView livePoints = rootView.findViewById(id);
      if (livePoints == null) {
        break missingId;
      }

      // Reached only after all seven lookups and both nested binds have returned; the root must be
      // a LinearLayout for the cast.
      return new CompProfileUserInfoBinding((LinearLayout) rootView, extraLives, fans, goals,
          binding_layoutAvatar, binding_layoutBadge, liveCoins, livePoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
