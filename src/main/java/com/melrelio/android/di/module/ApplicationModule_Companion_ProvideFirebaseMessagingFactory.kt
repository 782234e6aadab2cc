/*
 * Provides the default Firebase messaging instance. The provider holds no state, so one shared
 * INSTANCE can serve every caller.
 */
package com.melrelio.android.di.module

import com.google.firebase.messaging.FirebaseMessaging
import javax.inject.Provider

class ApplicationModule_Companion_ProvideFirebaseMessagingFactory : Provider<Any> {
  override fun get(): Any = FirebaseMessaging.getInstance()

  class InstanceHolder {
    companion object {
      @JvmField
      val INSTANCE = ApplicationModule_Companion_ProvideFirebaseMessagingFactory()
    }
  }
}
