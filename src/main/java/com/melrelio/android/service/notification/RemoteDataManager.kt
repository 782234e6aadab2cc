/*
 * Holds the remote config that MessagingService fetches when a config change arrives.
 */
package com.melrelio.android.service.notification

import com.melrelio.tools.RemoteConfig

class RemoteDataManager(
    val config: RemoteConfig,
)
