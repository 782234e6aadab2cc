/*
 * Builds InAppProductKeyMapper objects that depend on an InAppProductTypeMapper, getting that
 * mapper from the held provider on each get() before the key mapper is constructed.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class InAppProductKeyMapper_Factory implements Provider<InAppProductKeyMapper> {
  private final Provider<InAppProductTypeMapper> typeMapperProvider;

  public InAppProductKeyMapper_Factory(Provider<InAppProductTypeMapper> typeMapperProvider) {
    this.typeMapperProvider = typeMapperProvider;
  }

  @Override
  public InAppProductKeyMapper get() {
    // If the provider is InAppProductTypeMapper_Factory, each key mapper gets a newly built type
    // mapper, since that factory's get() never caches.
    return newInstance(typeMapperProvider.get());
  }

  public static InAppProductKeyMapper_Factory create(
      Provider<InAppProductTypeMapper> typeMapperProvider) {
    return new InAppProductKeyMapper_Factory(typeMapperProvider);
  }

  public static InAppProductKeyMapper newInstance(InAppProductTypeMapper typeMapper) {
    return new InAppProductKeyMapper(typeMapper);
  }
}
