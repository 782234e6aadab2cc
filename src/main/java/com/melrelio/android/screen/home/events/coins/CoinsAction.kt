/*
 * Actions for a coins state consumer: fetch coins, or clear an error.
 */
package com.melrelio.android.screen.home.events.coins

import com.melrelio.android.screen.common.Action

sealed class CoinsAction: Action {
    object FetchCoins: CoinsAction()
    object ConsumeError: CoinsAction()
}
