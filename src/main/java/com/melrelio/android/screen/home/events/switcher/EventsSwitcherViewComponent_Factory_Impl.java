/*
 * Builds an EventsSwitcherViewComponent by joining the values its caller supplies at runtime
 * (owner, binding, fragment manager, lifecycle, action consumer and two click callbacks) with four
 * dependencies pulled from the shared EventsSwitcherViewComponent_Factory. The static create wraps
 * one instance of this class so injection sites can depend on the
 * EventsSwitcherViewComponent.Factory interface, and each create call then resolves the providers
 * again.
 */
package com.melrelio.android.screen.home.events.switcher;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import com.melrelio.android.databinding.FragmentEventsBinding;
import com.melrelio.android.screen.common.ActionConsumer;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner;
import com.melrelio.android.screen.home.events.EventsAction;
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomItemViewState;
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomViewComponent;
import com.melrelio.android.screen.home.events.upcoming.EventItemViewState;
import com.melrelio.android.screen.home.events.upcoming.HighlightedEventItemViewComponent;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventsSwitcherViewComponent_Factory_Impl implements EventsSwitcherViewComponent.Factory {
  public final EventsSwitcherViewComponent_Factory delegateFactory;

  public EventsSwitcherViewComponent_Factory_Impl(EventsSwitcherViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public EventsSwitcherViewComponent create(ComponentOwner componentOwner,
      FragmentEventsBinding binding, FragmentManager fragmentManager, Lifecycle lifecycle,
      ActionConsumer<? super EventsAction> actionConsumer,
      Function1<? super EventItemViewState, Unit> viewHighlightedEvent,
      Function1<? super ScoutingRoomItemViewState, Unit> viewScoutingRoom) {
    // Every provider is asked on each call, so whether two components share an ErrorDelegate or
    // ClassLoader depends on how those providers are scoped, not on this class.
    HighlightedEventItemViewComponent.Factory highlightedEventItemViewComponentFactory =
        delegateFactory.highlightedEventItemViewComponentFactoryProvider.get();
    ScoutingRoomViewComponent.Factory scoutingRoomViewComponentFactory =
        delegateFactory.scoutingRoomViewComponentProvider.get();
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    ClassLoader classLoader = delegateFactory.classLoaderProvider.get();
    // Argument order must match the component's constructor: the seven caller values first, then
    // the two item factories, the error delegate and the class loader.
    return new EventsSwitcherViewComponent(componentOwner, binding, fragmentManager, lifecycle,
        actionConsumer, viewHighlightedEvent, viewScoutingRoom,
        highlightedEventItemViewComponentFactory, scoutingRoomViewComponentFactory, errorDelegate,
        classLoader);
  }

  /**
   * Returns a provider that hands out the one wrapper made here on every get, rather than a new
   * wrapper each time.
   */
  public static Provider<EventsSwitcherViewComponent.Factory> create(EventsSwitcherViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new EventsSwitcherViewComponent_Factory_Impl(delegateFactory));
  }
}
