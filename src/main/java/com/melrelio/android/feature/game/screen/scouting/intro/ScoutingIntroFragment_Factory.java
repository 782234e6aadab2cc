/*
 * Builds a new ScoutingIntroFragment on every get() call. It first pulls a state-holder factory, a
 * view-component factory and an UpdateManager from their providers and passes them to the
 * constructor. Only after that does it set the fragment's viewModelFactory field, so that
 * dependency reaches the fragment by field assignment rather than through the constructor.
 */
package com.melrelio.android.feature.game.screen.scouting.intro;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.shared.UpdateManager;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ScoutingIntroFragment_Factory implements Provider {
    public final Provider<ScoutingIntroStateHolder.Factory> scoutingIntroStateHolderFactoryProvider;
    public final Provider<ScoutingIntroViewComponent.Factory> scoutingIntroViewComponentFactoryProvider;
    public final Provider<UpdateManager> updateManagerProvider;
    public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

    public ScoutingIntroFragment_Factory(Provider<ScoutingIntroStateHolder.Factory> scoutingIntroStateHolderFactoryProvider,
            Provider<ScoutingIntroViewComponent.Factory> scoutingIntroViewComponentFactoryProvider,
            Provider<UpdateManager> updateManagerProvider, Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
        this.scoutingIntroStateHolderFactoryProvider = scoutingIntroStateHolderFactoryProvider;
        this.scoutingIntroViewComponentFactoryProvider = scoutingIntroViewComponentFactoryProvider;
        this.updateManagerProvider = updateManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public Object get() {
        ScoutingIntroStateHolder.Factory factory = this.scoutingIntroStateHolderFactoryProvider.get();
        ScoutingIntroViewComponent.Factory viewComponentFactory = this.scoutingIntroViewComponentFactoryProvider.get();
        UpdateManager updateManager = this.updateManagerProvider.get();
        // The new fragment is held as a MelreLioFragment because viewModelFactory is reached
        // through that type.
        MelreLioFragment newInstance = new ScoutingIntroFragment(factory, viewComponentFactory, updateManager);
        // DoubleCheck.lazy wraps the provider so the DaggerViewModelFactory is fetched only when
        // the fragment first asks for it and the same instance is returned afterwards; each
        // fragment gets its own Lazy.
        newInstance.viewModelFactory = DoubleCheck.lazy(this.viewModelFactoryProvider);
        return newInstance;
    }
}
