/*
 * Stores the UserRepository and AdsManager providers for ProfileMenuStateHolder but builds nothing
 * itself. ProfileMenuStateHolder_Factory_Impl reads these public fields inside create() and adds
 * the caller's CoroutineScope, so neither provider is queried when this object is constructed.
 */
package com.melrelio.android.screen.home.profile.menu;

import com.melrelio.android.shared.ads.AdsManager;
import com.melrelio.domain.repository.UserRepository;

import javax.inject.Provider;

public final class ProfileMenuStateHolder_Factory {
    public final Provider<UserRepository> userRepositoryProvider;

    public final Provider<AdsManager> adsManagerProvider;

    public ProfileMenuStateHolder_Factory(Provider<UserRepository> userRepositoryProvider,
            Provider<AdsManager> adsManagerProvider) {
        this.userRepositoryProvider = userRepositoryProvider;
        this.adsManagerProvider = adsManagerProvider;
    }
}
