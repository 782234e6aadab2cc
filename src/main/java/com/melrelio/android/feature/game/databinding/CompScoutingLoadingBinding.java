/*
 * Binds a scouting loading splash made of a background view, a logo image and a Group, under a
 * root of any View type. bind finds the three ids in order and throws a NullPointerException
 * naming the first missing one. The constructor keeps the background and the group.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

public final class CompScoutingLoadingBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View splashBg;

  /**
   * Group visibility applies to each view it references, so hiding splashGroup hides the
   * referenced splash views together.
   */
  @NonNull
  public final Group splashGroup;

  public CompScoutingLoadingBinding(@NonNull View rootView, @NonNull View splashBg,
      @NonNull Group splashGroup, @NonNull ImageView splashLogo) {
    this.rootView = rootView;
    this.splashBg = splashBg;
    this.splashGroup = splashGroup;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CompScoutingLoadingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.splash_bg;
      View splashBg = rootView.findViewById(id);
      if (splashBg == null) {
        break missingId;
      }

      id = R.id.splash_group;
      Group splashGroup = rootView.findViewById(id);
      if (splashGroup == null) {
        break missingId;
      }

      id = R.id.splash_logo;
      ImageView splashLogo = rootView.findViewById(id);
      if (splashLogo == null) {
        break missingId;
      }

      return new CompScoutingLoadingBinding(rootView, splashBg, splashGroup, splashLogo);
    }
    // With splash_logo missing, both earlier lookups succeed and id here is R.id.splash_logo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
