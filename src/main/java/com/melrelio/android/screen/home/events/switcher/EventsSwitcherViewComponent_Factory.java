/*
 * Holds the four providers that the events switcher component needs besides its call-time
 * arguments. The companion EventsSwitcherViewComponent_Factory_Impl reads these public fields each
 * time it builds a component, so the providers are stored here without being resolved and are only
 * asked for an instance at that point.
 */
package com.melrelio.android.screen.home.events.switcher;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.home.events.scouting.ScoutingRoomViewComponent;
import com.melrelio.android.screen.home.events.upcoming.HighlightedEventItemViewComponent;

import javax.inject.Provider;

public final class EventsSwitcherViewComponent_Factory {
  public final Provider<HighlightedEventItemViewComponent.Factory> highlightedEventItemViewComponentFactoryProvider;

  public final Provider<ScoutingRoomViewComponent.Factory> scoutingRoomViewComponentProvider;

  public final Provider<ErrorDelegate> errorDelegateProvider;

  public final Provider<ClassLoader> classLoaderProvider;

  /**
   * Stores the providers as given without calling any of them, so building this holder creates no
   * dependency and performs no null check.
   */
  public EventsSwitcherViewComponent_Factory(
      Provider<HighlightedEventItemViewComponent.Factory> highlightedEventItemViewComponentFactoryProvider,
      Provider<ScoutingRoomViewComponent.Factory> scoutingRoomViewComponentProvider,
      Provider<ErrorDelegate> errorDelegateProvider, Provider<ClassLoader> classLoaderProvider) {
    this.highlightedEventItemViewComponentFactoryProvider = highlightedEventItemViewComponentFactoryProvider;
    this.scoutingRoomViewComponentProvider = scoutingRoomViewComponentProvider;
    this.errorDelegateProvider = errorDelegateProvider;
    this.classLoaderProvider = classLoaderProvider;
  }
}
