/*
 * Builds VenueMapper objects around a StreamInfoMapper fetched from the held provider at each
 * get(). If StreamInfoMapper_Factory is that provider, every VenueMapper receives its own new
 * StreamInfoMapper.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class VenueMapper_Factory implements Provider {
  private final Provider<StreamInfoMapper> streamInfoMapperProvider;

  public VenueMapper_Factory(Provider<StreamInfoMapper> streamInfoMapperProvider) {
    this.streamInfoMapperProvider = streamInfoMapperProvider;
  }

  @Override
  public VenueMapper get() {
    return newInstance(streamInfoMapperProvider.get());
  }

  /**
   * Nothing is cached, so each call makes a new factory.
   */
  public static VenueMapper_Factory create(Provider<StreamInfoMapper> streamInfoMapperProvider) {
    return new VenueMapper_Factory(streamInfoMapperProvider);
  }

  public static VenueMapper newInstance(StreamInfoMapper streamInfoMapper) {
    return new VenueMapper(streamInfoMapper);
  }
}
