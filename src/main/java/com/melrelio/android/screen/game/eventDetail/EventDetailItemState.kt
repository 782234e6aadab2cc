/*
 * Common type for event detail rows, combining state with diff checks.
 */
package com.melrelio.android.screen.game.eventDetail

import com.melrelio.android.screen.common.State
import com.melrelio.android.screen.common.adapter.TheSame

interface EventDetailItemState : State, TheSame
