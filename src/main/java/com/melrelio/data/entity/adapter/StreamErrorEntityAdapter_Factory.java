/*
 * Creates StreamErrorEntityAdapter instances backed by a Moshi provider, in the same shape as the
 * api error adapter factory. Unlike the S3 factory, create() builds a new factory on each call,
 * since each factory holds its own provider.
 */
package com.melrelio.data.entity.adapter;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class StreamErrorEntityAdapter_Factory implements Provider {
  private final Provider<Moshi> moshiProvider;

  public StreamErrorEntityAdapter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public StreamErrorEntityAdapter get() {
    // Moshi is requested from the provider on every get(), so each adapter receives whatever
    // instance the binding returns at that moment.
    return newInstance(moshiProvider.get());
  }

  public static StreamErrorEntityAdapter_Factory create(Provider<Moshi> moshiProvider) {
    return new StreamErrorEntityAdapter_Factory(moshiProvider);
  }

  public static StreamErrorEntityAdapter newInstance(Moshi moshi) {
    return new StreamErrorEntityAdapter(moshi);
  }
}
