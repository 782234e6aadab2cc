/*
 * Builds a new PersonalDetailsFragment on each get() call and hands it the view-model factory as a
 * lazy handle instead of a resolved object.
 */
package com.melrelio.android.screen.authentication.signUp.personal_details;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PersonalDetailsFragment_Factory implements Provider {
  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public PersonalDetailsFragment_Factory(Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new PersonalDetailsFragment();
    // DoubleCheck.lazy waits to call the provider until the fragment first reads the factory, then
    // caches that single result.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
