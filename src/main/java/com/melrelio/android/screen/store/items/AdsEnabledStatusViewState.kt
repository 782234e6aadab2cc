/*
 * Whether ads can be shown: enabled, disabled, or suspended until the retryAt time.
 */
package com.melrelio.android.screen.store.items

import java.time.LocalDateTime

sealed class AdsEnabledStatusViewState {

    object Enabled : AdsEnabledStatusViewState()

    object Disabled : AdsEnabledStatusViewState()

    data class Suspended(
        val retryAt: LocalDateTime
    ) : AdsEnabledStatusViewState()

}
