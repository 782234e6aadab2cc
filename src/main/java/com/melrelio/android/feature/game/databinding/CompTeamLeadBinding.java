/*
 * Binds a team-lead layout with a LinearLayout root: two text views and two ShapeableImageViews.
 * bind looks these up under the given root in order and throws a NullPointerException naming the
 * first missing id, then casts the root and builds the binding.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelio.android.game.R;

public final class CompTeamLeadBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView leadName;

  @NonNull
  public final TextView leadNationality;

  @NonNull
  public final ShapeableImageView leaderAvatar;

  @NonNull
  public final ShapeableImageView leaderAvatarBackground;

  public CompTeamLeadBinding(@NonNull LinearLayout rootView, @NonNull TextView leadName,
      @NonNull TextView leadNationality, @NonNull ShapeableImageView leaderAvatar,
      @NonNull ShapeableImageView leaderAvatarBackground) {
    this.rootView = rootView;
    this.leadName = leadName;
    this.leadNationality = leadNationality;
    this.leaderAvatar = leaderAvatar;
    this.leaderAvatarBackground = leaderAvatarBackground;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Lookups are scoped to rootView, so FragmentRivalsBinding can call this once for each of its
   * two lead includes and get two separate sets of views, even though both carry the same child
   * ids.
   */
  @NonNull
  public static CompTeamLeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lead_name;
      TextView leadName = rootView.findViewById(id);
      if (leadName == null) {
        break missingId;
      }

      id = R.id.lead_nationality;
      TextView leadNationality = rootView.findViewById(id);
      if (leadNationality == null) {
        break missingId;
      }

      id = R.id.leader_avatar;
      ShapeableImageView leaderAvatar = rootView.findViewById(id);
      if (leaderAvatar == null) {
        break missingId;
      }

      id = R.id.leader_avatar_background;
      ShapeableImageView leaderAvatarBackground = rootView.findViewById(id);
      if (leaderAvatarBackground == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a wrong root type shows up as ClassCastException only
      // when all four children exist.
      return new CompTeamLeadBinding((LinearLayout) rootView, leadName, leadNationality,
          leaderAvatar, leaderAvatarBackground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
