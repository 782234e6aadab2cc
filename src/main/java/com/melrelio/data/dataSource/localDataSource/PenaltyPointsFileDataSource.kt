/*
 * Supplies penalty points for each game round by reading the JSON resource that GameMatrix names
 * for that round and mapping it to PenaltyPointsModel. Results are cached in memory by round
 * ordinal, and a Mutex serialises getPoints so that concurrent callers do not load the same round
 * twice.
 */
package com.melrelio.data.dataSource.localDataSource

import com.melrelio.data.dataSource.RawJsonReaderImpl
import com.melrelio.data.entity.GameMatrix
import com.melrelio.data.entity.PenaltyPointsEntity
import com.melrelio.data.entity.mapper.game.PenaltyPointsMapper
import com.melrelio.domain.dataSource.apiDataSource.PenaltyPointsLocalDataSource
import com.melrelio.domain.model.PenaltyPointsModel
import com.melrelio.domain.model.PenaltyPointsModelMutableList
import com.melrelio.domain.model.game.GameRound
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class PenaltyPointsFileDataSource(
    val reader: RawJsonReaderImpl,
    val mapper: PenaltyPointsMapper
): PenaltyPointsLocalDataSource  {
    /**
     * Slots are indexed by RoundNumber.ordinal, and a null slot means that round has not been
     * loaded yet.
     */
    var memoryCacheArray = PenaltyPointsModelMutableList()
    val memoryCacheMutex = Mutex()
    override suspend fun getPoints(
        number: GameRound.RoundNumber
    ): PenaltyPointsModel = memoryCacheMutex.withLock {
        // Each round's points are read from the raw JSON once and then served from memory
        memoryCacheArray.array[number.ordinal]?.let { return@withLock it }

        return@withLock GameMatrix[number].res
            .let {
                // A null result from the reader throws here before the cache write, so the slot
                // stays empty and a later call reads the file again.
                reader.get<PenaltyPointsEntity>(it) ?: throw IllegalArgumentException("Penalty points json can not be null")
            }.let {
                mapper.map(it)
            }
            .also { memoryCacheArray.array[number.ordinal] = it }
    }
}
