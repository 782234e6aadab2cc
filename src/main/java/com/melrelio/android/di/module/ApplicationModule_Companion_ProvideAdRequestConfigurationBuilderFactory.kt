/*
 * Provides an ads request-configuration builder, not a finished configuration. The builder tags
 * requests for child-directed treatment and caps ad content at the G rating.
 */
package com.melrelio.android.di.module

import com.google.android.gms.ads.RequestConfiguration
import com.melrelio.domain.ApplicationProperties
import javax.inject.Provider

class ApplicationModule_Companion_ProvideAdRequestConfigurationBuilderFactory(
  private val applicationPropertiesProvider: Provider<ApplicationProperties>,
  private val deviceIdHashProvider: Provider<String>
) : Provider<Any> {
  override fun get(): Any {
    val applicationProperties = applicationPropertiesProvider.get()
    val deviceIdHash = deviceIdHashProvider.get()
    val builder = RequestConfiguration.Builder()
      .setTagForChildDirectedTreatment(RequestConfiguration.TAG_FOR_CHILD_DIRECTED_TREATMENT_TRUE)
      .setMaxAdContentRating(RequestConfiguration.MAX_AD_CONTENT_RATING_G)
    // Only in ads-testing mode is the hashed device id registered as a test device; otherwise no
    // test ids are set.
    if (applicationProperties.adsTesting) {
      builder.setTestDeviceIds(listOf(deviceIdHash))
    }
    return builder
  }
}
