/*
 * Builds an UpcomingEventsListViewComponent_AssistedFactory for the dependency graph. It hands
 * over the ErrorDelegate provider unresolved, so the delegate is looked up later by that factory
 * rather than when get runs here, and every factory it returns shares the same provider.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class UpcomingEventsListViewComponent_AssistedFactory_Factory implements Factory<UpcomingEventsListViewComponent_AssistedFactory> {
  public final Provider<ErrorDelegate> errorDelegateProvider;

  public UpcomingEventsListViewComponent_AssistedFactory_Factory(
      Provider<ErrorDelegate> errorDelegateProvider) {
    this.errorDelegateProvider = errorDelegateProvider;
  }

  @Override
  public UpcomingEventsListViewComponent_AssistedFactory get() {
    return new UpcomingEventsListViewComponent_AssistedFactory(errorDelegateProvider);
  }
}
