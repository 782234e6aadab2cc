/*
 * Gives typed access to a CoordinatorLayout root holding a RecyclerView and a MaterialToolbar;
 * inflate creates the tree from R.layout.fragment_how_to_play and delegates to bind, which
 * resolves both children by ID and throws a NullPointerException naming the first one missing.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.R;

public final class FragmentHowToPlayBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView howToPlay;

  @NonNull
  public final MaterialToolbar toolbar;

  public FragmentHowToPlayBinding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView howToPlay, @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.howToPlay = howToPlay;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHowToPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the new layout and not parent; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_how_to_play, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHowToPlayBinding bind(@NonNull View rootView) {
    // how_to_play is checked before toolbar, so when both are missing the message names only
    // how_to_play; getResourceName turns the numeric ID into its full resource name for the
    // message.
    int id;
    missingId: {
      id = R.id.how_to_play;
      RecyclerView howToPlay = rootView.findViewById(id);
      if (howToPlay == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentHowToPlayBinding((CoordinatorLayout) rootView, howToPlay, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
