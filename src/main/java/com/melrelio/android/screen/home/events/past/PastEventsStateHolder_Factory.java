/*
 * Keeps the PastEventsPagedListFactory.Factory provider, which the paired implementation reads
 * when it builds a state holder.
 */
package com.melrelio.android.screen.home.events.past;

import javax.inject.Provider;

public final class PastEventsStateHolder_Factory {
  public final Provider<PastEventsPagedListFactory.Factory> pastEventsPagedListFactoryFactoryProvider;

  public PastEventsStateHolder_Factory(
      Provider<PastEventsPagedListFactory.Factory> pastEventsPagedListFactoryFactoryProvider) {
    this.pastEventsPagedListFactoryFactoryProvider = pastEventsPagedListFactoryFactoryProvider;
  }
}
