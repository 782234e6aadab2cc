/*
 * Builds CrashReporterImpl instances from a Crashlytics provider and the app feature-flag
 * provider. Both are resolved only when get() is called.
 */
package com.melrelio.data.shared;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashReporterImpl_Factory implements Factory {
  public final Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider;

  public final Provider<AppFeatureFlagProvider> featureFlagProvider;

  public CrashReporterImpl_Factory(Provider<FirebaseCrashlytics> firebaseCrashlyticsProvider,
      Provider<AppFeatureFlagProvider> featureFlagProvider) {
    this.firebaseCrashlyticsProvider = firebaseCrashlyticsProvider;
    this.featureFlagProvider = featureFlagProvider;
  }

  @Override
  public Object get() {
    // Each call yields a new reporter. The arguments follow CrashReporterImpl's constructor order:
    // Crashlytics first, then the feature flags.
    return new CrashReporterImpl(firebaseCrashlyticsProvider.get(), featureFlagProvider.get());
  }
}
