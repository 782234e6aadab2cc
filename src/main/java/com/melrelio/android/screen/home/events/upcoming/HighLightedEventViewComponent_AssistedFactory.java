package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventHighlightedBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.view.event.mapper.GameMapper;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.domain.interactor.VenueInteractor;

import javax.inject.Provider;

/**
 * Only the binding comes from the caller, and the other four constructor arguments are injected.
 */
public final class HighLightedEventViewComponent_AssistedFactory implements HighLightedEventViewComponent.Factory {
  public final Provider<DateTimeFormatter> dateTimeFormatter;

  public final Provider<ErrorDelegate> errorDelegate;

  public final Provider<VenueInteractor> venueInteractor;

  public final Provider<GameMapper> gameMapper;

  public HighLightedEventViewComponent_AssistedFactory(Provider<DateTimeFormatter> dateTimeFormatter,
      Provider<ErrorDelegate> errorDelegate, Provider<VenueInteractor> venueInteractor,
      Provider<GameMapper> gameMapper) {
    this.dateTimeFormatter = dateTimeFormatter;
    this.errorDelegate = errorDelegate;
    this.venueInteractor = venueInteractor;
    this.gameMapper = gameMapper;
  }

  @Override
  public HighLightedEventViewComponent create(CompEventHighlightedBinding binding) {
    // All four providers are queried on every create call, so each component receives whatever its
    // providers yield at that moment.
    return new HighLightedEventViewComponent(binding, dateTimeFormatter.get(), errorDelegate.get(), venueInteractor.get(), gameMapper.get());
  }
}
