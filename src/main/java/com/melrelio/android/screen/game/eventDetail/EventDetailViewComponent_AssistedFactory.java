/*
 * Implements EventDetailViewComponent.Factory by joining values known only at the call site with
 * dependencies Dagger holds. create takes the binding, the view-state emitter, the active flag and
 * a callback receiving a String. It then adds four injected dependencies and builds the view
 * component.
 */
package com.melrelio.android.screen.game.eventDetail;

import com.melrelio.android.databinding.FragmentEventDetailBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.StateFlowEmitter;
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent;
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDetailViewComponent_AssistedFactory implements EventDetailViewComponent.Factory {
  /**
   * The four dependencies are held as Providers, not instances, so each created component gets
   * whatever the bindings supply at creation time.
   */
  public final Provider<ErrorDelegate> errorDelegate;

  public final Provider<EventDetailItemViewMapper> eventDetailItemViewMapper;

  public final Provider<HighLightedEventViewComponent.Factory> highlightedEventViewComponentFactory;

  public final Provider<UpcomingEventViewComponent.Factory> upcomingEventViewComponentFactory;

  public EventDetailViewComponent_AssistedFactory(Provider<ErrorDelegate> errorDelegate,
      Provider<EventDetailItemViewMapper> eventDetailItemViewMapper,
      Provider<HighLightedEventViewComponent.Factory> highlightedEventViewComponentFactory,
      Provider<UpcomingEventViewComponent.Factory> upcomingEventViewComponentFactory) {
    this.errorDelegate = errorDelegate;
    this.eventDetailItemViewMapper = eventDetailItemViewMapper;
    this.highlightedEventViewComponentFactory = highlightedEventViewComponentFactory;
    this.upcomingEventViewComponentFactory = upcomingEventViewComponentFactory;
  }

  @Override
  public EventDetailViewComponent create(FragmentEventDetailBinding binding,
      StateFlowEmitter<EventDetailViewState> viewStateSetter, boolean isViewActive,
      Function1<? super String,Unit> bottomSheetOpener) {
    // Argument order must match the EventDetailViewComponent constructor: the four caller values
    // first, then the error delegate, item mapper, highlighted and upcoming component factories.
    return new EventDetailViewComponent(binding, viewStateSetter, isViewActive, bottomSheetOpener, errorDelegate.get(), eventDetailItemViewMapper.get(), highlightedEventViewComponentFactory.get(), upcomingEventViewComponentFactory.get());
  }
}
