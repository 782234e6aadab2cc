/*
 * Creates a new MissingNamesFragment on each get() call. It uses the no-argument constructor and
 * then fills the viewModelFactory field, so the fragment gets no constructor dependencies from
 * here.
 */
package com.melrelio.android.screen.missingNames;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MissingNamesFragment_Factory implements Provider {
    public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

    public MissingNamesFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public Object get() {
        MelreLioFragment instance = new MissingNamesFragment();
        // DoubleCheck.lazy delays the provider call until first use and caches that result for
        // every later read.
        instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
        return instance;
    }
}
