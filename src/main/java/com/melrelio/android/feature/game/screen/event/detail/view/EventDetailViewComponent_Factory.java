/*
 * Stores the four providers that EventDetailViewComponent needs in addition to its per-screen
 * arguments: an error delegate, an item view mapper, and the highlighted and upcoming event view
 * component factories. It creates nothing itself. EventDetailViewComponent_Factory_Impl reads
 * these public fields on every create() call and combines them with the owner, binding, flag and
 * navigation callback that the caller supplies.
 */
package com.melrelio.android.feature.game.screen.event.detail.view;

import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailItemViewMapper;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent;
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent;

import javax.inject.Provider;

public final class EventDetailViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<EventDetailItemViewMapper> eventDetailItemViewMapperProvider;

  public final Provider<HighLightedEventViewComponent.Factory> highlightedEventViewComponentFactoryProvider;

  public final Provider<UpcomingEventViewComponent.Factory> upcomingEventViewComponentFactoryProvider;

  /**
   * Only assigns fields, so no provider is called while the graph is being wired.
   */
  public EventDetailViewComponent_Factory(Provider<ErrorDelegate> errorDelegateProvider,
      Provider<EventDetailItemViewMapper> eventDetailItemViewMapperProvider,
      Provider<HighLightedEventViewComponent.Factory> highlightedEventViewComponentFactoryProvider,
      Provider<UpcomingEventViewComponent.Factory> upcomingEventViewComponentFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.eventDetailItemViewMapperProvider = eventDetailItemViewMapperProvider;
    this.highlightedEventViewComponentFactoryProvider = highlightedEventViewComponentFactoryProvider;
    this.upcomingEventViewComponentFactoryProvider = upcomingEventViewComponentFactoryProvider;
  }
}
