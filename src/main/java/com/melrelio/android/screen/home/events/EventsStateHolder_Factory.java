/*
 * Assembles an EventsStateHolder from six child state-holder factories: app update, coins,
 * notifications-blocked, upcoming events, past events and scouting rooms. Each field is a Provider
 * of a factory rather than of a holder, so EventsStateHolder receives factories and building the
 * child holders is left to it. The coins and notifications-blocked factories seen here take a
 * CoroutineScope in create, so those holders can be built only once a scope is available. No
 * provider is touched in the constructor; all six are resolved together when get runs.
 */
package com.melrelio.android.screen.home.events;

import com.melrelio.android.screen.common.view.notifications_blocked_banner.NotificationsBlockedStateHolder;
import com.melrelio.android.screen.home.events.coins.CoinsStateHolder;
import com.melrelio.android.screen.home.events.past.PastEventsStateHolder;
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomsStateHolder;
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventsStateHolder;
import com.melrelio.android.screen.home.events.update.AppUpdateStateHolder;

import javax.inject.Provider;

public final class EventsStateHolder_Factory implements Provider {
  public final Provider<AppUpdateStateHolder.Factory> appUpdateStateHolderFactoryProvider;

  public final Provider<CoinsStateHolder.Factory> coinsStateHolderFactoryProvider;

  public final Provider<NotificationsBlockedStateHolder.Factory> notificationsBlockedStateHolderFactoryProvider;

  public final Provider<UpcomingEventsStateHolder.Factory> upcomingEventsStateHolderFactoryProvider;

  public final Provider<PastEventsStateHolder.Factory> pastEventsStateHolderFactoryProvider;

  public final Provider<ScoutingRoomsStateHolder.Factory> scoutingRoomsStateHolderFactoryProvider;

  /**
   * Only stores the providers. Their order matches the fields and the EventsStateHolder
   * constructor parameters.
   */
  public EventsStateHolder_Factory(
      Provider<AppUpdateStateHolder.Factory> appUpdateStateHolderFactoryProvider,
      Provider<CoinsStateHolder.Factory> coinsStateHolderFactoryProvider,
      Provider<NotificationsBlockedStateHolder.Factory> notificationsBlockedStateHolderFactoryProvider,
      Provider<UpcomingEventsStateHolder.Factory> upcomingEventsStateHolderFactoryProvider,
      Provider<PastEventsStateHolder.Factory> pastEventsStateHolderFactoryProvider,
      Provider<ScoutingRoomsStateHolder.Factory> scoutingRoomsStateHolderFactoryProvider) {
    this.appUpdateStateHolderFactoryProvider = appUpdateStateHolderFactoryProvider;
    this.coinsStateHolderFactoryProvider = coinsStateHolderFactoryProvider;
    this.notificationsBlockedStateHolderFactoryProvider = notificationsBlockedStateHolderFactoryProvider;
    this.upcomingEventsStateHolderFactoryProvider = upcomingEventsStateHolderFactoryProvider;
    this.pastEventsStateHolderFactoryProvider = pastEventsStateHolderFactoryProvider;
    this.scoutingRoomsStateHolderFactoryProvider = scoutingRoomsStateHolderFactoryProvider;
  }

  @Override
  public Object get() {
    // All six providers are read on every get, and a new EventsStateHolder is returned each time.
    // Each argument has a distinct Factory type, so if the order drifts from the constructor's,
    // compilation fails instead of passing a factory to the wrong parameter.
    return new EventsStateHolder(appUpdateStateHolderFactoryProvider.get(), coinsStateHolderFactoryProvider.get(), notificationsBlockedStateHolderFactoryProvider.get(), upcomingEventsStateHolderFactoryProvider.get(), pastEventsStateHolderFactoryProvider.get(), scoutingRoomsStateHolderFactoryProvider.get());
  }
}
