/*
 * Builds an UpcomingEventViewComponent from an item owner and CompEventItemBinding plus four
 * dependencies resolved from UpcomingEventViewComponent_Factory. The static create wraps a single
 * instance so injection sites receive the UpcomingEventViewComponent.Factory interface rather than
 * this class.
 */
package com.melrelio.android.screen.home.events.upcoming;

import com.melrelio.android.databinding.CompEventItemBinding;
import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.android.screen.common.view.event.mapper.GameMapper;
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner;
import com.melrelio.android.shared.DateTimeFormatter;
import com.melrelio.domain.interactor.GameStateOfEventInteractor;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;

public final class UpcomingEventViewComponent_Factory_Impl implements UpcomingEventViewComponent.Factory {
  public final UpcomingEventViewComponent_Factory delegateFactory;

  public UpcomingEventViewComponent_Factory_Impl(UpcomingEventViewComponent_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public UpcomingEventViewComponent create(ItemComponentOwner componentOwner,
      CompEventItemBinding binding) {
    // Each provider is called once per create, so the scoping of those providers decides whether
    // components share a formatter, interactor or mapper.
    DateTimeFormatter dateTimeFormatter = delegateFactory.dateTimeFormatterProvider.get();
    ErrorDelegate errorDelegate = delegateFactory.errorDelegateProvider.get();
    GameStateOfEventInteractor gameStateOfEventInteractor =
        delegateFactory.gameStateOfEventInteractorProvider.get();
    GameMapper gameMapper = delegateFactory.gameMapperProvider.get();
    // Constructor order is owner, binding, then formatter, error delegate, interactor and mapper;
    // all six types differ, so a misordered argument fails to compile.
    return new UpcomingEventViewComponent(componentOwner, binding, dateTimeFormatter,
        errorDelegate, gameStateOfEventInteractor, gameMapper);
  }

  public static Provider<UpcomingEventViewComponent.Factory> create(UpcomingEventViewComponent_Factory delegateFactory) {
    return InstanceFactory.create(new UpcomingEventViewComponent_Factory_Impl(delegateFactory));
  }
}
