/*
 * Supplies a new RawJsonReaderImpl on each get() call, built from the Application and Moshi that
 * its two providers return at that moment; the factory keeps no other state.
 */
package com.melrelio.data.dataSource;

import android.app.Application;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class RawJsonReaderImpl_Factory implements Provider<RawJsonReaderImpl> {
  public final Provider<Application> appProvider;

  public final Provider<Moshi> moshiProvider;

  public RawJsonReaderImpl_Factory(Provider<Application> appProvider,
      Provider<Moshi> moshiProvider) {
    this.appProvider = appProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RawJsonReaderImpl get() {
    return new RawJsonReaderImpl(appProvider.get(), moshiProvider.get());
  }
}
