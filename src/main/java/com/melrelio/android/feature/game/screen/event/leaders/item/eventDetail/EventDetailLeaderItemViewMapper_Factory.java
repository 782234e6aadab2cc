/*
 * Builds an EventDetailLeaderItemViewMapper from the application Context; every get() reads the
 * Context provider and returns a new mapper, with no caching.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item.eventDetail;

import android.content.Context;

import javax.inject.Provider;

public final class EventDetailLeaderItemViewMapper_Factory implements Provider {
  public final Provider<Context> appContextProvider;

  public EventDetailLeaderItemViewMapper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Object get() {
    return new EventDetailLeaderItemViewMapper(appContextProvider.get());
  }
}
