/*
 * Provides the consent-information instance for the injected context. The instance is flagged as
 * under the age of consent. In ads-testing mode the hashed device id is also added as a test
 * device.
 */
package com.melrelio.android.di.module

import android.content.Context
import com.google.ads.consent.ConsentInformation
import com.melrelio.domain.ApplicationProperties
import javax.inject.Provider

class ApplicationModule_Companion_ProvideConsentInformationFactory(
  private val contextProvider: Provider<Context>,
  private val applicationPropertiesProvider: Provider<ApplicationProperties>,
  private val deviceIdHashProvider: Provider<String>
) : Provider<Any> {
  override fun get(): Any {
    val context = contextProvider.get()
    val applicationProperties = applicationPropertiesProvider.get()
    val deviceIdHash = deviceIdHashProvider.get()
    return provideConsentInformation(context, applicationProperties, deviceIdHash)
  }

  companion object {
    /**
     * The static form lets Java callers run the same setup without building this provider; get()
     * only gathers the three inputs and delegates here.
     */
    @JvmStatic
    fun provideConsentInformation(
      context: Context,
      applicationProperties: ApplicationProperties,
      deviceIdHash: String
    ): ConsentInformation = ConsentInformation.getInstance(context).apply {
      setTagForUnderAgeOfConsent(true)

      if (applicationProperties.adsTesting) {
        addTestDevice(deviceIdHash)
      }
    }
  }
}
