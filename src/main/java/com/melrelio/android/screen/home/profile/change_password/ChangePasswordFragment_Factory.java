/*
 * Creates a new ChangePasswordFragment on each get() call. The ErrorDelegate is resolved right
 * away and passed to the constructor. The view model factory is assigned to the fragment's
 * viewModelFactory field afterwards as a lazy handle.
 */
package com.melrelio.android.screen.home.profile.change_password;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.android.screen.common.ErrorDelegate;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class ChangePasswordFragment_Factory implements Provider {
    public final Provider<ErrorDelegate> errorDelegateProvider;

    public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

    public ChangePasswordFragment_Factory(Provider<ErrorDelegate> errorDelegateProvider,
            Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
        this.errorDelegateProvider = errorDelegateProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
    }

    @Override
    public Object get() {
        MelreLioFragment instance = new ChangePasswordFragment(errorDelegateProvider.get());
        // DoubleCheck.lazy holds off calling viewModelFactoryProvider.get() until the fragment
        // first reads the value, then caches that single result for later reads.
        instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
        return instance;
    }
}
