/*
 * Suspending extension that sets the licence key from application properties on an
 * R5Configuration, then sets a parameter string that embeds the current user's access token.
 */
package com.melrelio.android.di.module

import com.melrelio.data.ApplicationProperties
import com.melrelio.domain.repository.UserRepository
import com.veldano.streaming.config.R5Configuration

suspend fun R5Configuration.setR5Parameters(
  applicationProperties: ApplicationProperties,
  userRepository: UserRepository
) {
  setLicenseKey(applicationProperties.r5Properties.r5licence)
  setParameters("username=username;password=password;token=${userRepository.requireUser().accessToken};")
}
