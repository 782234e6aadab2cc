/*
 * Creates a new AdsManagerImpl on each get call from three providers: the consent SDK's
 * ConsentInformation, ApplicationProperties, and a RequestConfiguration.Builder from the Mobile
 * Ads SDK.
 */
package com.melrelio.android.shared.ads;

import com.google.ads.consent.ConsentInformation;
import com.google.android.gms.ads.RequestConfiguration;
import com.melrelio.domain.ApplicationProperties;

import javax.inject.Provider;

public final class AdsManagerImpl_Factory implements Provider {
  public final Provider<ConsentInformation> consentInformationProvider;

  public final Provider<ApplicationProperties> appPropertiesProvider;

  public final Provider<RequestConfiguration.Builder> adRequestConfigurationBuilderProvider;

  public AdsManagerImpl_Factory(Provider<ConsentInformation> consentInformationProvider,
      Provider<ApplicationProperties> appPropertiesProvider,
      Provider<RequestConfiguration.Builder> adRequestConfigurationBuilderProvider) {
    this.consentInformationProvider = consentInformationProvider;
    this.appPropertiesProvider = appPropertiesProvider;
    this.adRequestConfigurationBuilderProvider = adRequestConfigurationBuilderProvider;
  }

  @Override
  public Object get() {
    // Each provider is queried again on every call, so whether instances are shared depends on how
    // those providers are scoped. Arguments go in constructor order: consent, properties, builder.
    return new AdsManagerImpl(consentInformationProvider.get(), appPropertiesProvider.get(), adRequestConfigurationBuilderProvider.get());
  }
}
