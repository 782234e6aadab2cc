/*
 * Holds the EventDetailMapper provider that EventDetailStateHolder_Factory_Impl reads each time it
 * creates a state holder; this class builds nothing itself.
 */
package com.melrelio.android.feature.game.screen.event.detail;

import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailMapper;

import javax.inject.Provider;

public final class EventDetailStateHolder_Factory {
   public final Provider<EventDetailMapper> eventDetailMapperProvider;

   public EventDetailStateHolder_Factory(Provider<EventDetailMapper> eventDetailMapperProvider) {
    this.eventDetailMapperProvider = eventDetailMapperProvider;
  }
}
