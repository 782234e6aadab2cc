package com.melrelio.data.entity.mapper.game

import com.melrelio.data.entity.PenaltyPointsEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.PenaltyPointsModel

/**
 * The file holds the matrix row by row in one list; each row is width values long.
 */
class PenaltyPointsMapper : Mapper<PenaltyPointsEntity, PenaltyPointsModel> {
    override fun map(from: PenaltyPointsEntity) = PenaltyPointsModel(
        minPointsValue = from.minValue,
        maxPointsValue = from.maxValue,
        values = from.values.chunked(from.width),
    )
}
