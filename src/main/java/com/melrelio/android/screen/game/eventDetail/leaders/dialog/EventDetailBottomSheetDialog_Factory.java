/*
 * Builds an EventDetailBottomSheetDialog on each get call, passing the dialog view component
 * factory into its constructor and then filling its viewModelFactory field with a lazy wrapper
 * over the view-model factory provider. Nothing is cached here, so every call yields a separate
 * dialog.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.dialog;

import com.melrelio.android.di.annotation.mapKey.ViewModelFactory;
import com.melrelio.android.screen.MelreLioBottomSheet;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class EventDetailBottomSheetDialog_Factory implements Factory {
  public final Provider<EventDetailWithLeadersDialogViewComponent.Factory> eventDetailWithLeadersDialogViewComponentFactoryProvider;

  public final Provider<ViewModelFactory> viewModelFactoryProvider;

  public EventDetailBottomSheetDialog_Factory(
      Provider<EventDetailWithLeadersDialogViewComponent.Factory> eventDetailWithLeadersDialogViewComponentFactoryProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider) {
    this.eventDetailWithLeadersDialogViewComponentFactoryProvider = eventDetailWithLeadersDialogViewComponentFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioBottomSheet instance = new EventDetailBottomSheetDialog(eventDetailWithLeadersDialogViewComponentFactoryProvider.get());
    // The field is set only after the constructor returns, so the dialog's constructor cannot use
    // it; DoubleCheck.lazy defers the provider's get until first use and then keeps that one
    // result for this dialog.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
