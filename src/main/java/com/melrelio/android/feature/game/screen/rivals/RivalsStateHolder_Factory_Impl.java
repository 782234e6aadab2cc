/*
 * Implements RivalsStateHolder.Factory by combining the event flow the caller supplies with
 * dependencies taken from the delegate's providers. The static create method wraps one such
 * implementation in a Provider, so it can be injected wherever the factory interface is required.
 */
package com.melrelio.android.feature.game.screen.rivals;

import com.melrelio.domain.AppError;
import com.melrelio.domain.Either;
import com.melrelio.domain.model.eventDetail.EventDetailModel;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.flow.Flow;

public final class RivalsStateHolder_Factory_Impl implements RivalsStateHolder.Factory {
  public final RivalsStateHolder_Factory delegateFactory;

  public RivalsStateHolder_Factory_Impl(RivalsStateHolder_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public RivalsStateHolder create(
      Flow<? extends Either<? extends AppError, EventDetailModel>> eventFlow) {
    // The flow comes first, followed by the mapper, interactor and repository. Every call asks
    // each provider again and returns a new holder.
    return new RivalsStateHolder(eventFlow, delegateFactory.rivalsContentViewMapperProvider.get(), delegateFactory.joinTeamInteractorProvider.get(), delegateFactory.userRepositoryProvider.get());
  }

  public static Provider<RivalsStateHolder.Factory> create(RivalsStateHolder_Factory delegateFactory) {
    // InstanceFactory returns this same factory object from every get.
    return InstanceFactory.create(new RivalsStateHolder_Factory_Impl(delegateFactory));
  }
}
