/*
 * Holds the ApplicationProperties and ErrorDelegate providers that LedViewComponent_Factory_Impl
 * reads on each create. Both are stored as given without null checks, and this class builds
 * nothing itself.
 */
package com.melrelio.android.feature.game.screen.scouting.led;

import com.melrelio.android.screen.common.ErrorDelegate;
import com.melrelio.domain.ApplicationProperties;

import javax.inject.Provider;

public final class LedViewComponent_Factory {
    public final Provider<ApplicationProperties> applicationPropertiesProvider;
    public final Provider<ErrorDelegate> errorDelegateProvider;

    public LedViewComponent_Factory(Provider<ApplicationProperties> applicationPropertiesProvider, Provider<ErrorDelegate> errorDelegateProvider) {
        this.applicationPropertiesProvider = applicationPropertiesProvider;
        this.errorDelegateProvider = errorDelegateProvider;
    }
}
