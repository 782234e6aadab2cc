/*
 * Dagger factory that builds the RTSP streaming configuration from an injected host, application
 * properties, remote config and user repository. Each get() call resolves all four providers and
 * creates a new configuration. The port and context come from the r5 properties, and the remote
 * stream buffer is passed as a float. It then blocks the calling thread to set the license key and
 * a token parameter before returning.
 */
package com.melrelio.android.di.module

import com.melrelio.data.ApplicationProperties
import com.melrelio.domain.repository.UserRepository
import com.melrelio.domain.shared.RemoteConfig
import com.veldano.streaming.R5StreamProtocol
import com.veldano.streaming.config.R5Configuration
import dagger.internal.Factory
import kotlinx.coroutines.runBlocking
import javax.inject.Provider

public class StreamModule_ProvidesR5ConfigFactory : Factory<R5Configuration> {
  public val hostProvider: Provider<String>

  public val propertiesProvider: Provider<ApplicationProperties>

  public val remoteConfigProvider: Provider<RemoteConfig>

  public val userRepositoryProvider: Provider<UserRepository>

  public constructor(
    hostProvider: Provider<String>,
    propertiesProvider: Provider<ApplicationProperties>,
    remoteConfigProvider: Provider<RemoteConfig>,
    userRepositoryProvider: Provider<UserRepository>,
  ) {
    this.hostProvider = hostProvider
    this.propertiesProvider = propertiesProvider
    this.remoteConfigProvider = remoteConfigProvider
    this.userRepositoryProvider = userRepositoryProvider
  }

  /**
   * Nothing is cached, so every call creates a new configuration and reads a fresh token.
   */
  public override fun `get`(): R5Configuration {
    val host = hostProvider.get()

    val properties = propertiesProvider.get()

    val remoteConfig = remoteConfigProvider.get()

    val userRepository = userRepositoryProvider.get()

    val r5Properties = properties.r5Properties
    val configuration = R5Configuration(
      R5StreamProtocol.RTSP,
      host,
      r5Properties.r5rtspPort,
      r5Properties.r5context,
      remoteConfig.streamBuffer.toFloat()
    )

    // Completes the configuration with values that have to be loaded first
    runBlocking {
      configuration.licenseKey = properties.r5Properties.r5licenseKey
      // The token is wrapped as a single key-value pair, so a token "abc" gives "token=abc;".
      // runBlocking holds the calling thread until this block finishes.
      configuration.parameters = "token=${userRepository.getToken()};"
    }

    return configuration
  }
}
