/*
 * Builds a NetworkProvider by handing NetworkProviderNougat the ConnectivityManager taken from the
 * Application that appProvider supplies.
 */
package com.melrelio.data.di.module

import android.app.Application
import android.net.ConnectivityManager
import com.melrelio.data.tools.network.NetworkProviderNougat
import com.melrelio.tools.network.NetworkProvider

import javax.inject.Provider

/**
 * The network state comes from the system connectivity service.
 */
public class ToolsModule_Companion_ProvideNetworkProviderFactory(
  @JvmField public val appProvider: Provider<Application>
) : Provider<NetworkProvider> {
  /**
   * Nothing is cached here, so each call returns a new provider object.
   */
  override fun `get`(): NetworkProvider =
    NetworkProviderNougat(appProvider.get().getSystemService(ConnectivityManager::class.java))
}
