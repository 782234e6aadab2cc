package com.melrelio.data.dataSource;

import com.melrelio.data.api.service.MelreLioApi;
import com.melrelio.data.api.service.S3Api;
import com.melrelio.data.entity.mapper.MediaMapper;
import com.melrelio.data.shared.errors.ApiCallDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Combines the MelreLioApi and S3Api providers. Both are resolved only in get(), not when the
 * factory is built.
 */
public final class MediaDataSourceApi_Factory implements Factory<MediaDataSourceApi> {
  public final Provider<MelreLioApi> melreLioServiceProvider;

  public final Provider<S3Api> s3ApiProvider;

  public final Provider<MediaMapper> mapperProvider;

  public final Provider<ApiCallDispatcher> apiCallDispatcherProvider;

  public MediaDataSourceApi_Factory(Provider<MelreLioApi> melreLioServiceProvider,
      Provider<S3Api> s3ApiProvider, Provider<MediaMapper> mapperProvider,
      Provider<ApiCallDispatcher> apiCallDispatcherProvider) {
    this.melreLioServiceProvider = melreLioServiceProvider;
    this.s3ApiProvider = s3ApiProvider;
    this.mapperProvider = mapperProvider;
    this.apiCallDispatcherProvider = apiCallDispatcherProvider;
  }

  @Override
  public MediaDataSourceApi get() {
    // Returns a new instance each call. MelreLioApi must come before S3Api to match the
    // constructor.
    return new MediaDataSourceApi(melreLioServiceProvider.get(), s3ApiProvider.get(), mapperProvider.get(), apiCallDispatcherProvider.get());
  }
}
