/*
 * Supplies new EventDetailWithLeadersViewComponent_AssistedFactory objects, one per get call, each
 * holding the ErrorDelegate and PastEventViewComponent.Factory providers.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.fullScreen;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.home.events.past.PastEventViewComponent;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailWithLeadersViewComponent_AssistedFactory_Factory implements Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<PastEventViewComponent.Factory> pastComponentFactoryProvider;

  public EventDetailWithLeadersViewComponent_AssistedFactory_Factory(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<PastEventViewComponent.Factory> pastComponentFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.pastComponentFactoryProvider = pastComponentFactoryProvider;
  }

  @Override
  public Object get() {
    // The providers are passed unresolved, so no ErrorDelegate or past-event factory is made here;
    // they are resolved later, once per create call on the returned factory.
    return new EventDetailWithLeadersViewComponent_AssistedFactory(errorDelegateProvider, pastComponentFactoryProvider);
  }
}
