package com.melrelio.android.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * Holds two bottom navigation views, a dark one and a light one, alongside the container that
 * hosts the home navigation fragments.
 */
public final class FragmentHomeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final BottomNavigationView bottomNavigationDark;

  @NonNull
  public final BottomNavigationView bottomNavigationLight;

  @NonNull
  public final FragmentContainerView homeNavigationFragment;

  /**
   * Arguments are positional; the two BottomNavigationView parameters share a type, so dark and
   * light must not be swapped.
   */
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
}
