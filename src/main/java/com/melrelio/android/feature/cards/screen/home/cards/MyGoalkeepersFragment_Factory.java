/*
 * Builds a MyGoalkeepersFragment for Dagger. get() obtains the view component factory and the
 * adapter factory and hands both to the fragment constructor. It then assigns the inherited
 * MelreLioFragment.viewModelFactory field a lazy view of the third provider. Each get() call
 * yields a new fragment, and each fragment gets its own lazy wrapper.
 */
package com.melrelio.android.feature.cards.screen.home.cards;

import com.melrelio.android.di.DaggerViewModelFactory;
import com.melrelio.android.screen.MelreLioFragment;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

public final class MyGoalkeepersFragment_Factory implements Provider {
  public final Provider<MyGoalkeepersViewComponent.Factory> myGoalkeepersViewComponentFactoryProvider;

  public final Provider<MyGoalkeepersAdapter.Factory> myGoalkeepersAdapterFactoryProvider;

  public final Provider<DaggerViewModelFactory> viewModelFactoryProvider;

  public MyGoalkeepersFragment_Factory(
      Provider<MyGoalkeepersViewComponent.Factory> myGoalkeepersViewComponentFactoryProvider,
      Provider<MyGoalkeepersAdapter.Factory> myGoalkeepersAdapterFactoryProvider,
      Provider<DaggerViewModelFactory> viewModelFactoryProvider) {
    this.myGoalkeepersViewComponentFactoryProvider = myGoalkeepersViewComponentFactoryProvider;
    this.myGoalkeepersAdapterFactoryProvider = myGoalkeepersAdapterFactoryProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public Object get() {
    MyGoalkeepersViewComponent.Factory myGoalkeepersViewComponentFactory = myGoalkeepersViewComponentFactoryProvider.get();
    MyGoalkeepersAdapter.Factory myGoalkeepersAdapterFactory = myGoalkeepersAdapterFactoryProvider.get();
    MelreLioFragment instance = new MyGoalkeepersFragment(myGoalkeepersViewComponentFactory, myGoalkeepersAdapterFactory);
    // The assignment happens only after construction, so the field is not yet set while the
    // constructor runs. The view-model factory provider is only asked on the first Lazy.get().
    instance.viewModelFactory = DoubleCheck.lazy(viewModelFactoryProvider);
    return instance;
  }
}
