/*
 * Produces EventsDataSourceApi objects for Dagger from providers of the MelreLioApi service, an
 * EventDetailMapper, an EventsListMapper and an ApiCallDispatcher. The providers are stored at
 * construction and resolved only inside get(), once per call.
 */
package com.melrelio.data.dataSource;

import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.entity.mapper.EventDetailMapper;
import com.melrelio.data.entity.mapper.EventsListMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventsDataSourceApi_Factory implements Factory<EventsDataSourceApi> {
  public final Provider<MelreLioApi> apiProvider;

  public final Provider<EventDetailMapper> eventDetailMapperProvider;

  public final Provider<EventsListMapper> eventsListMapperProvider;

  public final Provider<ApiCallDispatcher> apiCallDispatcherProvider;

  public EventsDataSourceApi_Factory(Provider<MelreLioApi> apiProvider,
      Provider<EventDetailMapper> eventDetailMapperProvider,
      Provider<EventsListMapper> eventsListMapperProvider,
      Provider<ApiCallDispatcher> apiCallDispatcherProvider) {
    this.apiProvider = apiProvider;
    this.eventDetailMapperProvider = eventDetailMapperProvider;
    this.eventsListMapperProvider = eventsListMapperProvider;
    this.apiCallDispatcherProvider = apiCallDispatcherProvider;
  }

  /**
   * The detail mapper comes before the list mapper, matching the constructor's parameter order.
   * The two are distinct types, so swapping them would not compile. Each call returns a new
   * object.
   */
  @Override
  public EventsDataSourceApi get() {
    return new EventsDataSourceApi(apiProvider.get(), eventDetailMapperProvider.get(), eventsListMapperProvider.get(), apiCallDispatcherProvider.get());
  }
}
