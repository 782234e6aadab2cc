/*
 * Builds MediaMapper objects by combining a MediaBodyMapper and a MediaFieldsMapper, both drawn
 * from stored providers whenever get() runs.
 */
package com.melrelio.data.entity.mapper;

import javax.inject.Provider;

public final class MediaMapper_Factory implements Provider {
  private final Provider<MediaBodyMapper> mediaBodyMapperProvider;

  private final Provider<MediaFieldsMapper> mediaFieldsMapperProvider;

  public MediaMapper_Factory(Provider<MediaBodyMapper> mediaBodyMapperProvider,
      Provider<MediaFieldsMapper> mediaFieldsMapperProvider) {
    this.mediaBodyMapperProvider = mediaBodyMapperProvider;
    this.mediaFieldsMapperProvider = mediaFieldsMapperProvider;
  }

  @Override
  public MediaMapper get() {
    // The body mapper provider is called before the fields mapper provider. If both are the shared
    // no-argument factories, each MediaMapper gets two newly built helpers.
    return newInstance(mediaBodyMapperProvider.get(), mediaFieldsMapperProvider.get());
  }

  public static MediaMapper_Factory create(Provider<MediaBodyMapper> mediaBodyMapperProvider,
      Provider<MediaFieldsMapper> mediaFieldsMapperProvider) {
    return new MediaMapper_Factory(mediaBodyMapperProvider, mediaFieldsMapperProvider);
  }

  /**
   * Lets callers that already hold both helpers skip the providers.
   */
  public static MediaMapper newInstance(MediaBodyMapper mediaBodyMapper,
      MediaFieldsMapper mediaFieldsMapper) {
    return new MediaMapper(mediaBodyMapper, mediaFieldsMapper);
  }
}
