/*
 * Supplies EventsListMapper instances, each wrapping one EventItemMapper taken from the stored
 * provider when get runs.
 */
package com.melrelio.data.entity.mapper.events;

import javax.inject.Provider;

public final class EventsListMapper_Factory implements Provider<EventsListMapper> {
  private final Provider<EventItemMapper> eventMapperProvider;

  public EventsListMapper_Factory(Provider<EventItemMapper> eventMapperProvider) {
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public EventsListMapper get() {
    // A new list mapper and a fresh provider lookup on every call; nothing is cached.
    return newInstance(eventMapperProvider.get());
  }

  public static EventsListMapper_Factory create(Provider<EventItemMapper> eventMapperProvider) {
    return new EventsListMapper_Factory(eventMapperProvider);
  }

  public static EventsListMapper newInstance(EventItemMapper eventMapper) {
    return new EventsListMapper(eventMapper);
  }
}
