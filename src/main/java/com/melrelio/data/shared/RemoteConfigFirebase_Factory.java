/*
 * Assembles RemoteConfigFirebase from five providers: the Firebase remote-config client, its
 * settings, an error mapper, a logger and Crashlytics. The constructor only captures the
 * providers. They are resolved in get(), so no dependency is obtained until an instance is
 * requested.
 */
package com.melrelio.data.shared;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.melrelio.domain.Logger;
import com.melrelio.domain.shared.ErrorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RemoteConfigFirebase_Factory implements Factory {
  public final Provider<FirebaseRemoteConfig> configProvider;

  public final Provider<FirebaseRemoteConfigSettings> settingsProvider;

  public final Provider<ErrorMapper> errorMapperProvider;

  public final Provider<Logger> remoteLoggerProvider;

  public final Provider<FirebaseCrashlytics> crashlyticsProvider;

  public RemoteConfigFirebase_Factory(Provider<FirebaseRemoteConfig> configProvider,
      Provider<FirebaseRemoteConfigSettings> settingsProvider,
      Provider<ErrorMapper> errorMapperProvider, Provider<Logger> remoteLoggerProvider,
      Provider<FirebaseCrashlytics> crashlyticsProvider) {
    this.configProvider = configProvider;
    this.settingsProvider = settingsProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.remoteLoggerProvider = remoteLoggerProvider;
    this.crashlyticsProvider = crashlyticsProvider;
  }

  @Override
  public Object get() {
    // Every call builds a new RemoteConfigFirebase. The arguments are resolved left to right in
    // the same order as its constructor's parameters, so reordering either side breaks the match.
    return new RemoteConfigFirebase(configProvider.get(), settingsProvider.get(), errorMapperProvider.get(), remoteLoggerProvider.get(), crashlyticsProvider.get());
  }
}
