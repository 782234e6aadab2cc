/*
 * Maps a list of scouting rooms, keeping total as given and converting each result with
 * ScoutingRoomItemMapper.
 */
package com.melrelio.data.entity.mapper.game.scouting

import com.melrelio.data.entity.game.scouting.ScoutingRoomListEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.game.scouting.ScoutingRoomListModel

class ScoutingRoomListMapper(
    private val scoutingRoomItemMapper: ScoutingRoomItemMapper,
) : Mapper<ScoutingRoomListEntity, ScoutingRoomListModel> {

    /**
     * total is not recomputed, so it can differ from results.size.
     */
    override fun map(from: ScoutingRoomListEntity): ScoutingRoomListModel =
        ScoutingRoomListModel(
            total = from.total,
            results = from.results.map(scoutingRoomItemMapper::map)
        )

}
