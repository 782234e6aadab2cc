/*
 * Creates a new HomeFragment on each get. It passes a UserRepository from its provider into the
 * constructor, then sets the inherited view-model factory field. The repository is resolved
 * eagerly at creation, while the view-model factory is wrapped in DoubleCheck.lazy and obtained
 * only when first used.
 */
package com.melrelio.android.screen.home;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;
import com.melrelio.domain.repository.UserRepository;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class HomeFragment_Factory implements Provider {
  public final Provider<UserRepository> userRepositoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public HomeFragment_Factory(
      Provider<UserRepository> userRepositoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.userRepositoryProvider = userRepositoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MelreLioFragment instance = new HomeFragment(userRepositoryProvider.get());
    // This is a field assignment after construction, so the value is not visible inside
    // HomeFragment's constructor.
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
