/*
 * Gives typed access to a ConstraintLayout root holding two BottomNavigationViews and a
 * FragmentContainerView. inflate creates the tree from R.layout.fragment_home and passes it to
 * bind, which also requires a Barrier and a CoordinatorLayout child to be present; the binding
 * exposes only the root, both navigation views and the fragment container as fields.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.melrelio.android.R;

public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationDark;

  @NonNull
  public final BottomNavigationView bottomNavigationLight;

  @NonNull
  public final FragmentContainerView homeNavigationFragment;

  public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull Barrier barrier,
      @NonNull BottomNavigationView bottomNavigationDark,
      @NonNull BottomNavigationView bottomNavigationLight,
      @NonNull CoordinatorLayout contentWrapper,
      @NonNull FragmentContainerView homeNavigationFragment) {
    this.rootView = rootView;
    this.bottomNavigationDark = bottomNavigationDark;
    this.bottomNavigationLight = bottomNavigationLight;
    this.homeNavigationFragment = homeNavigationFragment;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the inflated layout; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Lookups run barrier, bottom_navigation_dark, bottom_navigation_light, content_wrapper,
    // home_navigation_fragment; the first null breaks out with id still holding that ID. For
    // example, a layout lacking only the barrier fails at once with the barrier ID, before any
    // navigation view is checked.
    int id;
    missingId: {
      id = R.id.barrier;
      Barrier barrier = rootView.findViewById(id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_dark;
      BottomNavigationView bottomNavigationDark = rootView.findViewById(id);
      if (bottomNavigationDark == null) {
        break missingId;
      }

      id = R.id.bottom_navigation_light;
      BottomNavigationView bottomNavigationLight = rootView.findViewById(id);
      if (bottomNavigationLight == null) {
        break missingId;
      }

      // content_wrapper is checked for presence and handed to the constructor, which keeps no
      // field for it, so a missing one still makes bind throw.
      id = R.id.content_wrapper;
      CoordinatorLayout contentWrapper = rootView.findViewById(id);
      if (contentWrapper == null) {
        break missingId;
      }

      id = R.id.home_navigation_fragment;
      FragmentContainerView homeNavigationFragment = rootView.findViewById(id);
      if (homeNavigationFragment == null) {
        break missingId;
      }

      // The root is cast only after all five children were found, so a root that is not a
      // ConstraintLayout throws a ClassCastException instead of the missing-ID error.
      return new FragmentHomeBinding((ConstraintLayout) rootView, barrier, bottomNavigationDark,
          bottomNavigationLight, contentWrapper, homeNavigationFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
