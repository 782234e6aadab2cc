/*
 * Builds a fresh EventDetailLeaderItemViewMapper per get call, handing it whatever Context the
 * provider yields at that moment.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item.eventDetail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailLeaderItemViewMapper_Factory implements Factory {
  public final Provider<Context> appContextProvider;

  public EventDetailLeaderItemViewMapper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Object get() {
    // No instance is kept, so two calls give two mappers.
    return new EventDetailLeaderItemViewMapper(appContextProvider.get());
  }
}
