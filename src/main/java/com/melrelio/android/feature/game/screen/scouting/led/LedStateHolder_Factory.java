/*
 * Holds the single UserRepository provider that LedStateHolder_Factory_Impl reads each time it
 * creates a LedStateHolder; it builds nothing itself.
 */
package com.melrelio.android.feature.game.screen.scouting.led;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class LedStateHolder_Factory {
    public final Provider<UserRepository> userRepositoryProvider;

    public LedStateHolder_Factory(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }
}
