/*
 * Wraps a layout whose root is itself a FragmentContainerView, so callers can inflate it or bind
 * an existing view and get that container back from getRoot.
 */
package com.melrelio.android.feature.game.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.melrelio.android.game.R;

public final class ActivityGameFeatureBinding implements ViewBinding {
  @NonNull
  public final FragmentContainerView rootView;

  public ActivityGameFeatureBinding(@NonNull FragmentContainerView rootView, @NonNull FragmentContainerView gameFeatureNavHost) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameFeatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameFeatureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the returned view is the layout's own root and not the
    // parent. Attaching is done by hand below, so parent must be non-null whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_game_feature, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameFeatureBinding bind(@NonNull View rootView) {
    // The nav host and the root are the same view. The cast throws ClassCastException if rootView
    // is not a FragmentContainerView.
    FragmentContainerView gameFeatureNavHost = (FragmentContainerView) rootView;

    return new ActivityGameFeatureBinding((FragmentContainerView) rootView, gameFeatureNavHost);
  }
}
