/*
 * Holds typed references to a MotionLayout root, a nested CompLeaderMeBinding, a RecyclerView, a
 * ProgressBar, a SwipeRefreshLayout and a TextView. The constructor is its only way in, taking
 * views a caller has already resolved, and getRoot returns the MotionLayout.
 */
package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;

public final class FragmentLeaderboardBinding implements ViewBinding {
  @NonNull
  public final MotionLayout rootView;

  @NonNull
  public final CompLeaderMeBinding compLeaderMe;

  @NonNull
  public final RecyclerView leaderboard;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final TextView timeFrameFilter;

  public FragmentLeaderboardBinding(@NonNull MotionLayout rootView,
      @NonNull CompLeaderMeBinding compLeaderMe, @NonNull RecyclerView leaderboard,
      @NonNull ProgressBar progress, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull TextView timeFrameFilter, @NonNull TextView title,
      @NonNull MaterialToolbar toolbar, @NonNull Guideline topGuideline) {
    this.rootView = rootView;
    this.compLeaderMe = compLeaderMe;
    this.leaderboard = leaderboard;
    this.progress = progress;
    this.swipeContainer = swipeContainer;
    this.timeFrameFilter = timeFrameFilter;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

}
