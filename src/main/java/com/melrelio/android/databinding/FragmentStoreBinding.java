/*
 * Binds the store layout. Its CoordinatorLayout root holds a collapsing toolbar, three stat
 * widgets, two progress bars, a swipe-refresh container, a list, a filter label and a toolbar.
 * inflate builds the tree from R.layout.fragment_store and passes it to bind. bind looks up ten
 * child IDs in a fixed order and stops at the first absent one with a NullPointerException that
 * names it. Because each lookup is typed, the layout must also declare exactly these view classes
 * under these IDs.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.R;
import com.melrelio.android.widget.stats.ExtraLivesView;
import com.melrelio.android.widget.stats.FansView;
import com.melrelio.android.widget.stats.LiveCoinsView;

public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  /**
   * The three stat fields hold app widget types (ExtraLivesView, FansView, LiveCoinsView); their
   * display logic lives in those classes.
   */
  @NonNull
  public final ExtraLivesView extraLives;

  @NonNull
  public final FansView fans;

  @NonNull
  public final LiveCoinsView liveCoins;

  /**
   * Two distinct progress bars: progress is found under the ID progress, progressBalance under
   * progress_balance.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBalance;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final MaterialToolbar toolbar;

  /**
   * collapsingTb and timeFrameFilter must be supplied and are required by bind, but only the other
   * eight views and the root are kept in fields.
   */
  public FragmentStoreBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CollapsingToolbarLayout collapsingTb, @NonNull ExtraLivesView extraLives,
      @NonNull FansView fans, @NonNull LiveCoinsView liveCoins, @NonNull ProgressBar progress,
      @NonNull ProgressBar progressBalance, @NonNull RecyclerView recycler,
      @NonNull SwipeRefreshLayout swipeContainer, @NonNull TextView timeFrameFilter,
      @NonNull MaterialToolbar toolbar) {
    this.rootView = rootView;
    this.extraLives = extraLives;
    this.fans = fans;
    this.liveCoins = liveCoins;
    this.progress = progress;
    this.progressBalance = progressBalance;
    this.recycler = recycler;
    this.swipeContainer = swipeContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that root is the layout's own CoordinatorLayout; parent, if given,
    // only provides layout parameters until the optional addView below.
    View root = inflater.inflate(R.layout.fragment_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoreBinding bind(@NonNull View rootView) {
    // Carries the ID under lookup so the failure path can name it.
    int id;
    missingId: {
      id = R.id.collapsing_tb;
      CollapsingToolbarLayout collapsingTb = rootView.findViewById(id);
      if (collapsingTb == null) {
        break missingId;
      }

      // findViewById is generic, so this assignment casts implicitly; a view of another class
      // under extra_lives throws ClassCastException rather than taking the missing-ID path.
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

      id = R.id.live_coins;
      LiveCoinsView liveCoins = rootView.findViewById(id);
      if (liveCoins == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progress_balance;
      ProgressBar progressBalance = rootView.findViewById(id);
      if (progressBalance == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.swipe_container;
      SwipeRefreshLayout swipeContainer = rootView.findViewById(id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.time_frame_filter;
      TextView timeFrameFilter = rootView.findViewById(id);
      if (timeFrameFilter == null) {
        break missingId;
      }

      id = R.id.toolbar;
      MaterialToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all ten views exist; the root cast then throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new FragmentStoreBinding((CoordinatorLayout) rootView, collapsingTb, extraLives, fans,
          liveCoins, progress, progressBalance, recycler, swipeContainer, timeFrameFilter, toolbar);
    }
    // If both time_frame_filter and toolbar are missing, only time_frame_filter is named, for
    // example ":id/time_frame_filter", since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
