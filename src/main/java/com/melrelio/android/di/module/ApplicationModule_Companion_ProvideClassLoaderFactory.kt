/*
 * Provides the injected context's class loader, read again on every get() call.
 */
package com.melrelio.android.di.module

import android.content.Context
import javax.inject.Provider

class ApplicationModule_Companion_ProvideClassLoaderFactory(
  private val contextProvider: Provider<Context>
) : Provider<Any> {
  override fun get(): Any {
    val context = contextProvider.get()
    return context.classLoader
  }
}
