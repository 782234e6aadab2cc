/*
 * Supplies the default FirebaseRemoteConfig instance. The nested holder keeps one shared factory,
 * since the factory has no dependencies and no state.
 */
package com.melrelio.data.di.module

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

import javax.inject.Provider

public class FirebaseModule_Companion_ProvideConfigFactory : Provider<FirebaseRemoteConfig> {
  override fun `get`(): FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()

  public class InstanceHolder {
    public companion object {
      @JvmField
      public val INSTANCE: FirebaseModule_Companion_ProvideConfigFactory =
          FirebaseModule_Companion_ProvideConfigFactory()
    }
  }
}
