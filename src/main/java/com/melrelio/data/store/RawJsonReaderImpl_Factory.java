/*
 * Builds RawJsonReaderImpl from the Android Application and a Moshi instance. Both are taken from
 * their providers when get() runs.
 */
package com.melrelio.data.store;

import android.app.Application;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RawJsonReaderImpl_Factory implements Factory {
  public final Provider<Application> appProvider;

  public final Provider<Moshi> moshiProvider;

  public RawJsonReaderImpl_Factory(Provider<Application> appProvider,
      Provider<Moshi> moshiProvider) {
    this.appProvider = appProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public Object get() {
    // Returns a new reader on each call, passing the application first to match the constructor.
    return new RawJsonReaderImpl(appProvider.get(), moshiProvider.get());
  }
}
