/*
 * Dagger factory that creates a new connection on every get(), using the configuration its
 * provider supplies.
 */
package com.melrelio.android.di.module

import com.veldano.streaming.R5Connection
import com.veldano.streaming.config.R5Configuration
import dagger.internal.Factory
import javax.inject.Provider

public class StreamModule_ProvidesR5ConnectionFactory : Factory<R5Connection> {
  public val configurationProvider: Provider<R5Configuration>

  public constructor(configurationProvider: Provider<R5Configuration>) {
    this.configurationProvider = configurationProvider
  }

  public override fun `get`(): R5Connection {
    val configuration = configurationProvider.get()

    // A new connection is made for each call and is not shared.
    return R5Connection(configuration)
  }
}
