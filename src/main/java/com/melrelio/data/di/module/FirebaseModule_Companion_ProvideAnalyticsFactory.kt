/*
 * Supplies the analytics instance for the Application that appProvider hands out, and looks it up
 * again on every get call.
 */
package com.melrelio.data.di.module

import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics

import javax.inject.Provider

public class FirebaseModule_Companion_ProvideAnalyticsFactory(
  @JvmField public val appProvider: Provider<Application>
) : Provider<FirebaseAnalytics> {
  override fun `get`(): FirebaseAnalytics = FirebaseAnalytics.getInstance(appProvider.get())
}
