/*
 * Builds a new InAppProductMapper on each get call, passing it the InAppProductTypeMapper that the
 * stored provider supplies at that moment.
 */
package com.melrelio.android.screen.store.mapper;

import javax.inject.Provider;

public final class InAppProductMapper_Factory implements Provider {
  public final Provider<InAppProductTypeMapper> typeMapperProvider;

  public InAppProductMapper_Factory(Provider<InAppProductTypeMapper> typeMapperProvider) {
    this.typeMapperProvider = typeMapperProvider;
  }

  @Override
  public Object get() {
    return new InAppProductMapper(typeMapperProvider.get());
  }
}
