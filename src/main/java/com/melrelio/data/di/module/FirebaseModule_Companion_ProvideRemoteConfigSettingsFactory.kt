/*
 * Builds remote config settings with every builder default left unchanged, so nothing such as
 * fetch timeout or fetch interval is overridden here. The holder shares one dependency-free
 * factory.
 */
package com.melrelio.data.di.module

import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

import javax.inject.Provider

public class FirebaseModule_Companion_ProvideRemoteConfigSettingsFactory :
    Provider<FirebaseRemoteConfigSettings> {
  override fun `get`(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder()
      .build()

  public class InstanceHolder {
    public companion object {
      @JvmField
      public val INSTANCE: FirebaseModule_Companion_ProvideRemoteConfigSettingsFactory =
          FirebaseModule_Companion_ProvideRemoteConfigSettingsFactory()
    }
  }
}
