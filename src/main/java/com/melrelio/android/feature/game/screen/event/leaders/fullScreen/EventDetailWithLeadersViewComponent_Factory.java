/*
 * Holds the two providers the full-screen _Impl needs, one for an ErrorDelegate and one for the
 * past-event component factory, both read anew each time a view component is created; this class
 * calls neither itself.
 */
package com.melrelio.android.feature.game.screen.event.leaders.fullScreen;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.home.events.past.PastEventViewComponent;

import javax.inject.Provider;

public final class EventDetailWithLeadersViewComponent_Factory {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<PastEventViewComponent.Factory> pastComponentFactoryProvider;

  public EventDetailWithLeadersViewComponent_Factory(
      Provider<ErrorDelegate> errorDelegateProvider,
      Provider<PastEventViewComponent.Factory> pastComponentFactoryProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
    this.pastComponentFactoryProvider = pastComponentFactoryProvider;
  }
}
