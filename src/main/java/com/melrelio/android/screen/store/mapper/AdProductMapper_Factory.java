/*
 * Builds a new AdProductMapper on each get call, handing it the AdsEnabledStatusViewStateMapper
 * that the stored provider returns at that moment.
 */
package com.melrelio.android.screen.store.mapper;

import javax.inject.Provider;

public final class AdProductMapper_Factory implements Provider {
  public final Provider<AdsEnabledStatusViewStateMapper> adsEnabledViewStateMapperProvider;

  public AdProductMapper_Factory(
      Provider<AdsEnabledStatusViewStateMapper> adsEnabledViewStateMapperProvider) {
    this.adsEnabledViewStateMapperProvider = adsEnabledViewStateMapperProvider;
  }

  @Override
  public Object get() {
    return new AdProductMapper(adsEnabledViewStateMapperProvider.get());
  }
}
