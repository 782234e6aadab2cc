/*
 * Marker type for event detail items; it adds nothing beyond TheSame.
 */
package com.melrelio.android.feature.game.screen.event.common

import com.melrelio.android.screen.common.adapter.TheSame

interface EventDetailItemState : TheSame
