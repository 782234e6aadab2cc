package com.melrelio.android.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.melrelio.android.widget.stats.ExtraLivesView;
import com.melrelio.android.widget.stats.FansView;
import com.melrelio.android.widget.stats.LiveCoinsView;

/**
 * progress and progressBalance are separate ProgressBar views, so showing or hiding one leaves the
 * other untouched. The refresh spinner belongs to swipeContainer and is separate from both.
 */
public final class FragmentStoreBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final ExtraLivesView extraLives;

  @NonNull
  public final FansView fans;

  @NonNull
  public final LiveCoinsView liveCoins;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ProgressBar progressBalance;

  @NonNull
  public final RecyclerView recycler;

  /**
   * The pull-to-refresh spinner is owned by this view and keeps running until setRefreshing(false)
   * is called on it.
   */
  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  @NonNull
  public final MaterialToolbar toolbar;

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
}
