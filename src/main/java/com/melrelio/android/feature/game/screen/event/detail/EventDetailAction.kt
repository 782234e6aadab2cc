/*
 * Sealed root type for event detail screen actions; no subclasses are declared here.
 */
package com.melrelio.android.feature.game.screen.event.detail

import com.melrelio.android.screen.common.Action

sealed class EventDetailAction : Action
