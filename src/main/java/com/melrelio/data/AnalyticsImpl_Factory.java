/*
 * Supplies AnalyticsImpl instances for Dagger. It holds three Providers, for FirebaseAnalytics,
 * the feature flag source and the CoordinatesSent store, and resolves them only inside get().
 */
package com.melrelio.data;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrelio.data.store.CoordinatesSent;
import com.melrelio.domain.shared.FeatureFlagProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AnalyticsImpl_Factory implements Factory<AnalyticsImpl> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<FeatureFlagProvider> featureFlagProvider;

  public final Provider<CoordinatesSent> coordinatesSentProvider;

  public AnalyticsImpl_Factory(Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<FeatureFlagProvider> featureFlagProvider,
      Provider<CoordinatesSent> coordinatesSentProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.featureFlagProvider = featureFlagProvider;
    this.coordinatesSentProvider = coordinatesSentProvider;
  }

  /**
   * Java evaluates arguments left to right, so the providers are asked in the order analytics,
   * feature flags, coordinates. Each call returns a new AnalyticsImpl.
   */
  @Override
  public AnalyticsImpl get() {
    return new AnalyticsImpl(firebaseAnalyticsProvider.get(), featureFlagProvider.get(), coordinatesSentProvider.get());
  }
}
