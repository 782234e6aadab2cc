/*
 * Builds an EventDetailItemViewMapper from the Context supplied by appContextProvider, creating a
 * new mapper on every get() call through the raw Provider interface.
 */
package com.melrelio.android.feature.game.screen.event.detail.mapper;

import android.content.Context;

import javax.inject.Provider;

public final class EventDetailItemViewMapper_Factory implements Provider {
   public final Provider<Context> appContextProvider;

   public EventDetailItemViewMapper_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public Object get() {
    Context appContext = appContextProvider.get();
    return new EventDetailItemViewMapper(appContext);
  }
}
