/*
 * Implements LedStateHolder.Factory. create pairs the caller's CoroutineScope with a
 * UserRepository taken from the delegate's provider and returns a new LedStateHolder. The static
 * create wraps one implementation in a Dagger InstanceFactory, which returns that object on every
 * get.
 */
package com.melrelio.android.feature.game.screen.scouting.led;

import com.melrelio.domain.repository.UserRepository;

import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import kotlinx.coroutines.CoroutineScope;

public final class LedStateHolder_Factory_Impl implements LedStateHolder.Factory {
    public final LedStateHolder_Factory delegateFactory;

    public LedStateHolder_Factory_Impl(LedStateHolder_Factory ledStateHolder_Factory) {
        this.delegateFactory = ledStateHolder_Factory;
    }

    @Override
    public LedStateHolder create(CoroutineScope coroutineScope) {
        UserRepository userRepository = this.delegateFactory.userRepositoryProvider.get();
        return new LedStateHolder(coroutineScope, userRepository);
    }

    public static Provider<LedStateHolder.Factory> create(LedStateHolder_Factory delegateFactory) {
        return InstanceFactory.create(new LedStateHolder_Factory_Impl(delegateFactory));
    }
}
