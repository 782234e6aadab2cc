/*
 * Returns a new MissingNamesStateHolder on each get(), built from the UserRepository that
 * repositoryProvider returns at that time.
 */
package com.melrelio.android.screen.missingNames;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class MissingNamesStateHolder_Factory implements Provider {
    public final Provider<UserRepository> repositoryProvider;

    public MissingNamesStateHolder_Factory(Provider<UserRepository> repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
    }

    @Override
    public Object get() {
        return new MissingNamesStateHolder(repositoryProvider.get());
    }
}
