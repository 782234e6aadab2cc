/*
 * Implements the assisted EventDetailViewComponent.Factory. create() takes the per-screen values
 * from the caller: the component owner, the fragment binding, the highlighted flag, and a callback
 * that receives a String for navigating to the full-screen player. It pulls the four shared
 * dependencies from the delegate's providers and passes all eight values to the
 * EventDetailViewComponent constructor. The static create() wraps one Impl in an InstanceFactory
 * so it can be injected as a Provider.
 */
package com.melrelio.android.feature.game.screen.event.detail.view;

import com.melrelio.android.databinding.FragmentEventDetailBinding;
import com.melrelio.android.feature.game.screen.event.detail.mapper.EventDetailItemViewMapper;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import com.melrelio.android.screen.home.events.upcoming.HighLightedEventViewComponent;
import com.melrelio.android.screen.home.events.upcoming.UpcomingEventViewComponent;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventDetailViewComponent_Factory_Impl implements EventDetailViewComponent.Factory {
  public final EventDetailViewComponent_Factory delegateFactory;

  public EventDetailViewComponent_Factory_Impl(EventDetailViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventDetailViewComponent create(ComponentOwner componentOwner,
      FragmentEventDetailBinding binding, boolean isHighlighted,
      Function1<? super String, Unit> navigateToFullScreenPlayer) {
    // The four providers are queried in this order on every create() call, so each new view
    // component gets whatever instances their scoping yields at that moment.
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    EventDetailItemViewMapper eventDetailItemViewMapper = delegateFactory.eventDetailItemViewMapperProvider.get();
    HighLightedEventViewComponent.Factory highlightedEventViewComponentFactory = delegateFactory.highlightedEventViewComponentFactoryProvider.get();
    UpcomingEventViewComponent.Factory upcomingEventViewComponentFactory = delegateFactory.upcomingEventViewComponentFactoryProvider.get();
    // The caller's four values come first and the injected ones follow, matching the constructor's
    // parameter order.
    return new EventDetailViewComponent(componentOwner, binding, isHighlighted, navigateToFullScreenPlayer, errorDelegate, eventDetailItemViewMapper, highlightedEventViewComponentFactory, upcomingEventViewComponentFactory);
  }

  public static Provider<EventDetailViewComponent.Factory> create(EventDetailViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new EventDetailViewComponent_Factory_Impl(delegateFactory));
  }
}
