/*
 * Gives typed access to a SwipeRefreshLayout root containing an app bar, a coordinator, a
 * ViewPager2, a tab layout, a button, two ViewStubs and three included layouts that each get their
 * own nested binding. inflate creates the tree from R.layout.fragment_events and delegates to
 * bind, which checks ten child IDs in a fixed order and throws a NullPointerException naming the
 * first one missing, before this binding is constructed.
 */
package com.melrelio.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;
import com.melrelio.android.R;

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
   * Both highlightedEvent and scoutingRoom are ViewStubs, placeholders that hold no content until
   * inflated, so these references point at the stubs themselves.
   */
  @NonNull
  public final ViewStub highlightedEvent;

  @NonNull
  public final CompNotifBlockedBannerCardBinding notificationsBlockedCard;

  @NonNull
  public final ViewStub scoutingRoom;

  /**
   * The same object as rootView: bind casts the root to SwipeRefreshLayout once and passes it for
   * both parameters.
   */
  @NonNull
  public final SwipeRefreshLayout swipeRefresh;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CompAppUpdateBinding updateContainer;

  @NonNull
  public final CompCoinsHeaderBinding userCoins;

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

  @NonNull
  public static FragmentEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so root is the new layout and not parent; if attachToParent
    // is true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.fragment_events, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEventsBinding bind(@NonNull View rootView) {
    // Lookups run in this order: appbar, coordinator, events_view_pager, header_how_to_play,
    // highlighted_event, notifications_blocked_card, scouting_room, tab_layout, update_container,
    // user_coins; id is overwritten before each one so a break leaves it on the failed ID.
    int id;
    missingId: {
      id = R.id.appbar;
      AppBarLayout appbar = rootView.findViewById(id);
      if (appbar == null) {
        break missingId;
      }

      // The coordinator here is a child found by ID, not the root, and bind throws if it is
      // absent.
      id = R.id.coordinator;
      CoordinatorLayout coordinator = rootView.findViewById(id);
      if (coordinator == null) {
        break missingId;
      }

      id = R.id.events_view_pager;
      ViewPager2 eventsViewPager = rootView.findViewById(id);
      if (eventsViewPager == null) {
        break missingId;
      }

      id = R.id.header_how_to_play;
      MaterialButton headerHowToPlay = rootView.findViewById(id);
      if (headerHowToPlay == null) {
        break missingId;
      }

      id = R.id.highlighted_event;
      ViewStub highlightedEvent = rootView.findViewById(id);
      if (highlightedEvent == null) {
        break missingId;
      }

      id = R.id.notifications_blocked_card;
      View notificationsBlockedCard = rootView.findViewById(id);
      if (notificationsBlockedCard == null) {
        break missingId;
      }
      // Each included layout is bound right after its own lookup succeeds, so if, say, tab_layout
      // is missing, the notifications card binding has already been built but is discarded when
      // the exception is thrown.
      CompNotifBlockedBannerCardBinding binding_notificationsBlockedCard =
          CompNotifBlockedBannerCardBinding.bind(notificationsBlockedCard);

      id = R.id.scouting_room;
      ViewStub scoutingRoom = rootView.findViewById(id);
      if (scoutingRoom == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.update_container;
      View updateContainer = rootView.findViewById(id);
      if (updateContainer == null) {
        break missingId;
      }
      CompAppUpdateBinding binding_updateContainer = CompAppUpdateBinding.bind(updateContainer);

      id = R.id.user_coins;
      View userCoins = rootView.findViewById(id);
      if (userCoins == null) {
        break missingId;
      }
      CompCoinsHeaderBinding binding_userCoins = CompCoinsHeaderBinding.bind(userCoins);

      // The root cast happens only after every child was found, so a root that is not a
      // SwipeRefreshLayout surfaces as a ClassCastException rather than the missing-ID error.
      SwipeRefreshLayout swipeRefresh = (SwipeRefreshLayout) rootView;
      return new FragmentEventsBinding(swipeRefresh, appbar, coordinator, eventsViewPager,
          headerHowToPlay, highlightedEvent, binding_notificationsBlockedCard, scoutingRoom,
          swipeRefresh, tabLayout, binding_updateContainer, binding_userCoins);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
