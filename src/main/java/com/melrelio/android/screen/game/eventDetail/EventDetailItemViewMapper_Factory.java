/*
 * Supplies Dagger with an EventDetailItemViewMapper, built anew on each get() from the application
 * Context that appContextProvider yields at that moment.
 */
package com.melrelio.android.screen.game.eventDetail;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailItemViewMapper_Factory implements Factory<EventDetailItemViewMapper> {
  public final Provider<Context> appContextProvider;

  public EventDetailItemViewMapper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public EventDetailItemViewMapper get() {
    return new EventDetailItemViewMapper(appContextProvider.get());
  }
}
