/*
 * Lists the actions the rivals screen sends to its state holder; joining a team is the only one.
 */
package com.melrelio.android.feature.game.screen.rivals

import com.melrelio.android.screen.common.Action

sealed class RivalsAction: Action {
    //true = left, false = right
    data class JoinTeam(val eventId: Long, val teamId: Long, val left: Boolean) : RivalsAction()
}
