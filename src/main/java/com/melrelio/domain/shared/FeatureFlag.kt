/*
 * Sealed set of feature flags; each carries a constructor-only description string.
 */
package com.melrelio.domain.shared

sealed class FeatureFlag(description: String) {

    object BUGFENDER : FeatureFlag("Enable remote logging with Bugfender")
}
