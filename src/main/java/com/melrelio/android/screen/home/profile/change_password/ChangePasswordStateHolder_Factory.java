/*
 * Returns a new ChangePasswordStateHolder on every get(), built from whatever UserRepository the
 * provider hands back at that moment. Because the Provider is unparameterised, get() returns
 * Object and callers must cast it.
 */
package com.melrelio.android.screen.home.profile.change_password;

import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ChangePasswordStateHolder_Factory implements Provider {
    public final Provider<UserRepository> userRepositoryProvider;

    public ChangePasswordStateHolder_Factory(Provider<UserRepository> userRepositoryProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
    }

    @Override
    public Object get() {
        return new ChangePasswordStateHolder(userRepositoryProvider.get());
    }
}
