package com.melrelio.android.databinding;

import android.view.View;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

public final class FragmentEventsBinding implements ViewBinding {
  @NonNull
  public final SwipeRefreshLayout rootView;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager2 eventsViewPager;

  @NonNull
  public final MaterialButton headerHowToPlay;

  /**
   * highlightedEvent and scoutingRoom are ViewStubs; their content must be inflated before any of
   * its views exist.
   */
  @NonNull
  public final ViewStub highlightedEvent;

  /**
   * Three sections are nested bindings, so their views are reached through those objects rather
   * than fields here.
   */
  @NonNull
  public final CompNotifBlockedBannerCardBinding notificationsBlockedCard;

  @NonNull
  public final ViewStub scoutingRoom;

  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CompAppUpdateBinding updateContainer;

  @NonNull
  public final CompCoinsHeaderBinding userCoins;

  /**
   * Arguments are positional; highlightedEvent and scoutingRoom share the ViewStub type, so
   * swapping them compiles but binds the wrong stub.
   */
  public FragmentEventsBinding(@NonNull SwipeRefreshLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull CoordinatorLayout coordinator, @NonNull ViewPager2 eventsViewPager,
      @NonNull MaterialButton headerHowToPlay, @NonNull ViewStub highlightedEvent,
      @NonNull CompNotifBlockedBannerCardBinding notificationsBlockedCard,
      @NonNull ViewStub scoutingRoom, @NonNull SwipeRefreshLayout swipeRefresh,
      @NonNull TabLayout tabLayout, @NonNull CompAppUpdateBinding updateContainer,
      @NonNull CompCoinsHeaderBinding userCoins) {
    this.rootView = rootView;
    this.appbar = appbar;
    this.eventsViewPager = eventsViewPager;
    this.headerHowToPlay = headerHowToPlay;
    this.highlightedEvent = highlightedEvent;
    this.notificationsBlockedCard = notificationsBlockedCard;
    this.scoutingRoom = scoutingRoom;
    this.swipeRefresh = swipeRefresh;
    this.tabLayout = tabLayout;
    this.updateContainer = updateContainer;
    this.userCoins = userCoins;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
