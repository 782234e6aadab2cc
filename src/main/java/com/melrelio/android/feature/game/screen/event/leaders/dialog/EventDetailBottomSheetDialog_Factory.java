/*
 * Builds the event-detail bottom-sheet dialog: get() takes a view-component factory from its
 * provider, passes it to the dialog's constructor, then sets the dialog's viewModelFactory field.
 */
package com.melrelio.android.feature.game.screen.event.leaders.dialog;

import com.melrelio.android.di.DaggerViewModelFactory;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class EventDetailBottomSheetDialog_Factory implements Provider {
  public final Provider<EventDetailWithLeadersDialogViewComponent.Factory> eventDetailWithLeadersDialogViewComponentFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public EventDetailBottomSheetDialog_Factory(
      Provider<EventDetailWithLeadersDialogViewComponent.Factory> eventDetailWithLeadersDialogViewComponentFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.eventDetailWithLeadersDialogViewComponentFactoryProvider = eventDetailWithLeadersDialogViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    EventDetailWithLeadersDialogViewComponent.Factory instance = eventDetailWithLeadersDialogViewComponentFactoryProvider.get();
    EventDetailBottomSheetDialog instance2 = new EventDetailBottomSheetDialog(instance);
    // DoubleCheck.lazy holds off calling the provider until the dialog first reads the value, then
    // caches it, so each dialog gets one DaggerViewModelFactory fetched late; a new dialog is
    // built on every get().
    instance2.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance2;
  }
}
