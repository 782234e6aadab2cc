/*
 * Matches the leader row binding view for view: a LinearLayout root with avatar, goals, name,
 * order, points and root_goals children. bind resolves these ids in that order and casts the root
 * to LinearLayout partway through. It throws a NullPointerException naming the first id that is
 * not found.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.melrelio.android.R;

public final class CompLeaderMeBinding implements ViewBinding {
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

  public CompLeaderMeBinding(@NonNull LinearLayout rootView, @NonNull ShapeableImageView avatar,
      @NonNull TextView goals, @NonNull LinearLayout leaderMe, @NonNull TextView name,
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
  public static CompLeaderMeBinding bind(@NonNull View rootView) {
    // id tracks the current lookup so the failure path can name it.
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

      // A root that is not a LinearLayout throws ClassCastException here, before name, order,
      // points or root_goals are looked up.
      LinearLayout leaderMe = (LinearLayout) rootView;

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

      id = R.id.root_goals;
      LinearLayout rootGoals = rootView.findViewById(id);
      if (rootGoals == null) {
        break missingId;
      }

      // The root is passed twice, once as the binding root and once as leaderMe.
      return new CompLeaderMeBinding((LinearLayout) rootView, avatar, goals, leaderMe, name, order,
          points, rootGoals);
    }
    // Example: if order and points are both absent, the break at order leaves id at R.id.order, so
    // only order appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
