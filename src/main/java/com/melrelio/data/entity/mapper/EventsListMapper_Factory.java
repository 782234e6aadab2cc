/*
 * Creates an EventsListMapper around a single EventItemMapper, which is obtained from a stored
 * provider each time get runs. create and the public constructor are interchangeable ways to set
 * up the factory.
 */
package com.melrelio.data.entity.mapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsListMapper_Factory implements Factory<EventsListMapper> {
  private final Provider<EventItemMapper> eventMapperProvider;

  public EventsListMapper_Factory(Provider<EventItemMapper> eventMapperProvider) {
    this.eventMapperProvider = eventMapperProvider;
  }

  @Override
  public EventsListMapper get() {
    return newInstance(eventMapperProvider.get());
  }

  public static EventsListMapper_Factory create(Provider<EventItemMapper> eventMapperProvider) {
    return new EventsListMapper_Factory(eventMapperProvider);
  }

  public static EventsListMapper newInstance(EventItemMapper eventMapper) {
    return new EventsListMapper(eventMapper);
  }
}
