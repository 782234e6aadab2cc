/*
 * Builds MelreLioDbCallback objects from three providers held in public fields: shared
 * preferences, a Moshi instance and a UserSerializer. Each get call resolves all three in that
 * order and passes them straight to the callback's constructor. The callback therefore receives
 * whatever each provider yields at that moment.
 */
package com.melrelio.data.shared.database;

import android.content.SharedPreferences;

import com.melrelio.data.entity.mapper.UserSerializer;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class MelreLioDbCallback_Factory implements Provider<MelreLioDbCallback> {
  public final Provider<SharedPreferences> spProvider;

  public final Provider<Moshi> moshiProvider;

  public final Provider<UserSerializer> userSerializerProvider;

  public MelreLioDbCallback_Factory(Provider<SharedPreferences> spProvider,
      Provider<Moshi> moshiProvider, Provider<UserSerializer> userSerializerProvider) {
    this.spProvider = spProvider;
    this.moshiProvider = moshiProvider;
    this.userSerializerProvider = userSerializerProvider;
  }

  @Override
  public MelreLioDbCallback get() {
    return new MelreLioDbCallback(spProvider.get(), moshiProvider.get(), userSerializerProvider.get());
  }
}
