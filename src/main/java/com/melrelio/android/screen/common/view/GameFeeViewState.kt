/*
 * State contract that gives GameFeeView the fee amount; only values above zero count as paid.
 */
package com.melrelio.android.screen.common.view

import com.melrelio.android.screen.common.adapter.TheSame

interface GameFeeViewState : TheSame {
    val gameFee: Int
}
