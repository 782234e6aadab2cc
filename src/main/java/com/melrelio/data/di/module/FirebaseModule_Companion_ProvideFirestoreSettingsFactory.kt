/*
 * Builds Firestore settings with local persistence turned off, so results are not kept in an
 * on-device cache. The holder shares one factory instance because the factory has no dependencies.
 */
package com.melrelio.data.di.module

import com.google.firebase.firestore.FirebaseFirestoreSettings

import javax.inject.Provider

public class FirebaseModule_Companion_ProvideFirestoreSettingsFactory :
    Provider<FirebaseFirestoreSettings> {
  override fun `get`(): FirebaseFirestoreSettings = FirebaseFirestoreSettings.Builder()
      .setPersistenceEnabled(false)
      .build()

  public class InstanceHolder {
    public companion object {
      @JvmField
      public val INSTANCE: FirebaseModule_Companion_ProvideFirestoreSettingsFactory =
          FirebaseModule_Companion_ProvideFirestoreSettingsFactory()
    }
  }
}
