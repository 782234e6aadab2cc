/*
 * Provider that builds a new DaggerViewModelFactory on every get() call, fetching the view-model
 * map from the injected provider each time and caching neither.
 */
package com.melrelio.android.di;

import androidx.lifecycle.ViewModel;

import java.util.Map;

import javax.inject.Provider;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerViewModelFactory_Factory implements Provider {
  public final Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider;

  public DaggerViewModelFactory_Factory(
      Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelsProvider) {
    this.viewModelsProvider = viewModelsProvider;
  }

  @Override
  public Object get() {
    Map map = viewModelsProvider.get();
    return new DaggerViewModelFactory(map);
  }
}
