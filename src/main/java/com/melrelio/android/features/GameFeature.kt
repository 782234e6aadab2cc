/*
 * Marker type for the game dynamic feature, which is looked up through FeatureManager.
 */
package com.melrelio.android.features

import com.melrelio.android.features.common.DynamicFeature

interface GameFeature : DynamicFeature
