/*
 * Supplies AnalyticsFirebase objects for dependency injection. It holds one javax.inject Provider
 * per constructor argument, and each get call builds a new AnalyticsFirebase from whatever those
 * providers return at that moment, with no caching.
 */
package com.melrelio.data;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melrelio.data.store.CoordinatesSent;
import com.melrelio.domain.ApplicationProperties;

import javax.inject.Provider;

public final class AnalyticsFirebase_Factory implements Provider<AnalyticsFirebase> {
  public final Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  public final Provider<ApplicationProperties> applicationPropertiesProvider;

  public final Provider<CoordinatesSent> coordinatesSentProvider;

  public AnalyticsFirebase_Factory(
      Provider<FirebaseAnalytics> firebaseAnalyticsProvider,
      Provider<ApplicationProperties> applicationPropertiesProvider,
      Provider<CoordinatesSent> coordinatesSentProvider) {
    this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    this.applicationPropertiesProvider = applicationPropertiesProvider;
    this.coordinatesSentProvider = coordinatesSentProvider;
  }

  /**
   * Each provider is called once per instance built, in constructor-argument order.
   */
  @Override
  public AnalyticsFirebase get() {
    return new AnalyticsFirebase(
        firebaseAnalyticsProvider.get(),
        applicationPropertiesProvider.get(),
        coordinatesSentProvider.get());
  }
}
