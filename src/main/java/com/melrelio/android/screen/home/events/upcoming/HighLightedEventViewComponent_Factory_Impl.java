/*
 * Builds a HighLightedEventViewComponent from a caller-supplied item owner and
 * CompEventHighlightedBinding plus four dependencies taken from
 * HighLightedEventViewComponent_Factory. The static create wraps one instance behind a Provider so
 * callers depend only on the Factory interface.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventHighlightedBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.view.event.mapper.GameMapper;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.domain.interactor.GameStateOfEventInteractor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class HighLightedEventViewComponent_Factory_Impl implements HighLightedEventViewComponent.Factory {
  public final HighLightedEventViewComponent_Factory delegateFactory;

  public HighLightedEventViewComponent_Factory_Impl(HighLightedEventViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public HighLightedEventViewComponent create(ItemComponentOwner componentOwner,
      CompEventHighlightedBinding binding) {
    // The four providers are resolved fresh on each create call, in field order; if one throws, no
    // component is built and the exception reaches the caller.
    DateTimeFormatter dateTimeFormatter = delegateFactory.dateTimeFormatterProvider.get();
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    GameStateOfEventInteractor gameStateOfEventInteractor =
        delegateFactory.gameStateOfEventInteractorProvider.get();
    GameMapper gameMapper = delegateFactory.gameMapperProvider.get();
    // Caller values come first in the constructor call, followed by the dependencies in the same
    // order they were fetched.
    return new HighLightedEventViewComponent(componentOwner, binding, dateTimeFormatter,
        errorDelegate, gameStateOfEventInteractor, gameMapper);
  }

  public static Provider<HighLightedEventViewComponent.Factory> create(HighLightedEventViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new HighLightedEventViewComponent_Factory_Impl(delegateFactory));
  }
}
