/*
 * Declares a lookup answering whether a given feature flag is enabled.
 */
package com.melrelio.domain.shared

interface FeatureFlagProvider {

    fun isFeatureEnabled(featureFlag: FeatureFlag): Boolean
}
