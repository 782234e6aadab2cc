/*
 * Pairs scouting room items with a total that nothing here ties to the list's size.
 */
package com.melrelio.domain.model.game.scouting

data class ScoutingRoomListModel(
    val total: Int,
    val results: List<ScoutingRoomItemModel>,
)
