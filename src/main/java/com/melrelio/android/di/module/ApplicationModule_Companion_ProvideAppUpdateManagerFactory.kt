/*
 * Provides the Play in-app update manager, obtained from AppUpdateManagerFactory with the injected
 * context each time get() is called.
 */
package com.melrelio.android.di.module

import android.content.Context
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import javax.inject.Provider

class ApplicationModule_Companion_ProvideAppUpdateManagerFactory(
  private val contextProvider: Provider<Context>
) : Provider<Any> {
  override fun get(): Any {
    val context = contextProvider.get()
    val manager: AppUpdateManager = AppUpdateManagerFactory.create(context)
    return manager
  }
}
