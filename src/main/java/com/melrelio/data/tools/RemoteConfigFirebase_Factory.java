/*
 * Assembles RemoteConfigFirebase from five injected providers, which the constructor only stores.
 * Each get() call resolves all five dependencies and constructs a new RemoteConfigFirebase.
 * Nothing is cached between calls, so repeated calls yield distinct objects.
 */
package com.melrelio.data.tools;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melrelio.domain.shared.ErrorMapper;
import com.squareup.moshi.Moshi;

import javax.inject.Provider;

public final class RemoteConfigFirebase_Factory implements Provider<RemoteConfigFirebase> {
  public final Provider<FirebaseRemoteConfig> configProvider;

  public final Provider<FirebaseRemoteConfigSettings> settingsProvider;

  /**
   * The wildcard accepts a provider of any ErrorMapper subtype, and its result becomes the mapper
   * argument.
   */
  public final Provider<? extends ErrorMapper> errorMapperProvider;

  public final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public final Provider<Moshi> moshiProvider;

  public RemoteConfigFirebase_Factory(Provider<FirebaseRemoteConfig> configProvider,
      Provider<FirebaseRemoteConfigSettings> settingsProvider,
      Provider<? extends ErrorMapper> errorMapperProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider, Provider<Moshi> moshiProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.crashlyticsProvider = crashlyticsProvider;
    this.moshiProvider = moshiProvider;
  }

  @Override
  public RemoteConfigFirebase get() {
    // Java evaluates arguments left to right, so the providers are queried in
    // constructor-parameter order. A null provider field fails here with NullPointerException, not
    // at construction.
    return new RemoteConfigFirebase(configProvider.get(), settingsProvider.get(), errorMapperProvider.get(), crashlyticsProvider.get(), moshiProvider.get());
  }
}
