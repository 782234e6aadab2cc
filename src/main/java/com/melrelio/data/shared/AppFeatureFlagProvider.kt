/*
 * Answers feature-flag queries from the injected application properties; the BUGFENDER flag is
 * reported as enabled exactly when remote logging is enabled there.
 */
package com.melrelio.data.shared

import com.melrelio.data.ApplicationProperties
import com.melrelio.domain.shared.FeatureFlag
import com.melrelio.domain.shared.FeatureFlagProvider

class AppFeatureFlagProvider(
    private val applicationProperties: ApplicationProperties
) : FeatureFlagProvider {

    override fun isFeatureEnabled(flag: FeatureFlag): Boolean {
        // The when is used as an expression with no else branch, so each new FeatureFlag value
        // needs its own branch here or this stops compiling.
        return when (flag) {
            FeatureFlag.BUGFENDER -> applicationProperties.remoteLoggingEnabled
        }
    }
}
