/*
 * Builds a new InAppProductMapper on each get call, resolving its InAppProductTypeMapper
 * dependency from the provider first and passing it to the product mapper's constructor.
 */
package com.melrelio.android.screen.store;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class InAppProductMapper_Factory implements Factory<InAppProductMapper> {
  public final Provider<InAppProductTypeMapper> typeMapperProvider;

  public InAppProductMapper_Factory(Provider<InAppProductTypeMapper> typeMapperProvider) {
    this.typeMapperProvider = typeMapperProvider;
  }

  @Override
  public InAppProductMapper get() {
    return new InAppProductMapper(typeMapperProvider.get());
  }
}
