/*
 * Returns the default FirebasePerformance instance on every call. The nested holder exposes one
 * shared, dependency-free instance of this factory.
 */
package com.melrelio.data.di.module

import com.google.firebase.perf.FirebasePerformance

import javax.inject.Provider

public class FirebaseModule_Companion_ProvidePerformanceFactory :
    Provider<FirebasePerformance> {
  override fun `get`(): FirebasePerformance = FirebasePerformance.getInstance()

  public class InstanceHolder {
    public companion object {
      @JvmField
      public val INSTANCE: FirebaseModule_Companion_ProvidePerformanceFactory =
          FirebaseModule_Companion_ProvidePerformanceFactory()
    }
  }
}
