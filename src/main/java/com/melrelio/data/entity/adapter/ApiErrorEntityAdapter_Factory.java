/*
 * Makes ApiErrorEntityAdapter instances from a Moshi provider. create() wraps a provider in a new
 * factory, and newInstance() builds an adapter directly from a Moshi. get() goes through
 * newInstance(), so both routes construct the adapter the same way.
 */
package com.melrelio.data.entity.adapter;

import com.squareup.moshi.Moshi;

import javax.inject.Provider;

/**
 * Implements the raw Provider type. Code that holds it only as a Provider gets an Object from
 * get(), while the concrete factory type exposes the ApiErrorEntityAdapter return type.
 */
public final class ApiErrorEntityAdapter_Factory implements Provider {
  private final Provider<Moshi> moshiProvider;

  public ApiErrorEntityAdapter_Factory(Provider<Moshi> moshiProvider) {
    this.moshiProvider = moshiProvider;
  }

  @Override
  public ApiErrorEntityAdapter get() {
    return newInstance(moshiProvider.get());
  }

  public static ApiErrorEntityAdapter_Factory create(Provider<Moshi> moshiProvider) {
    return new ApiErrorEntityAdapter_Factory(moshiProvider);
  }

  public static ApiErrorEntityAdapter newInstance(Moshi moshi) {
    return new ApiErrorEntityAdapter(moshi);
  }
}
