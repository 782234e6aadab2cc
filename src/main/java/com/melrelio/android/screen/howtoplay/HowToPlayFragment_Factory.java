/*
 * Creates a new HowToPlayFragment on each get() call with its no-argument constructor, then
 * injects the view model factory into its viewModelFactory field.
 */
package com.melrelio.android.screen.howtoplay;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HowToPlayFragment_Factory implements Provider {
    public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

    public HowToPlayFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public Object get() {
        MelreLioFragment instance = new HowToPlayFragment();
        // The view model factory is wrapped with DoubleCheck.lazy, so it is not resolved until the
        // fragment first uses it and is then cached.
        instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
        return instance;
    }
}
