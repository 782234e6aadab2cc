/*
 * Returns the default FirebaseCrashlytics instance on each call. Because the factory needs no
 * inputs, the nested holder shares a single instance of it.
 */
package com.melrelio.data.di.module

import com.google.firebase.crashlytics.FirebaseCrashlytics

import javax.inject.Provider

public class FirebaseModule_Companion_ProvideCrashlyticsFactory :
    Provider<FirebaseCrashlytics> {
  override fun `get`(): FirebaseCrashlytics = FirebaseCrashlytics.getInstance()

  public class InstanceHolder {
    public companion object {
      @JvmField
      public val INSTANCE: FirebaseModule_Companion_ProvideCrashlyticsFactory =
          FirebaseModule_Companion_ProvideCrashlyticsFactory()
    }
  }
}
