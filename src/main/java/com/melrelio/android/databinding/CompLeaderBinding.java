/*
 * Binds one row made of a LinearLayout root holding avatar, goals, name, order and points views
 * plus a root_goals LinearLayout. bind looks up the six ids in turn and throws with the resource
 * name of the first missing one. On success, the instance exposes the root, the avatar and four
 * text views.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelio.android.R;

public final class CompLeaderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ShapeableImageView avatar;

  @NonNull
  public final TextView goals;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView order;

  @NonNull
  public final TextView points;

  public CompLeaderBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView goals, @NonNull LinearLayout leaderItemRoot, @NonNull TextView name,
      @NonNull TextView order, @NonNull TextView points, @NonNull LinearLayout rootGoals) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.goals = goals;
    this.name = name;
    this.order = order;
    this.points = points;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompLeaderBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a break leaves it at the failing id for the message
    // below.
    int id;
    missingId: {
      id = R.id.avatar;
      ShapeableImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.goals;
      TextView goals = rootView.findViewById(id);
      if (goals == null) {
        break missingId;
      }

      // The root is also passed as a separate LinearLayout argument, and this cast sits between
      // lookups, so a root that is not a LinearLayout throws ClassCastException before name is
      // checked.
      LinearLayout leaderItemRoot = (LinearLayout) rootView;

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.order;
      TextView order = rootView.findViewById(id);
      if (order == null) {
        break missingId;
      }

      id = R.id.points;
      TextView points = rootView.findViewById(id);
      if (points == null) {
        break missingId;
      }

      // root_goals is required like the other views, and its absence is reported only after every
      // earlier lookup has succeeded.
      id = R.id.root_goals;
      LinearLayout rootGoals = rootView.findViewById(id);
      if (rootGoals == null) {
        break missingId;
      }

      // Reached only when all six ids resolved; the root appears twice in the argument list, once
      // as the binding root and once as leaderItemRoot.
      return new CompLeaderBinding((LinearLayout) rootView, avatar, goals, leaderItemRoot, name,
          order, points, rootGoals);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
