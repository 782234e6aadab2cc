/*
 * Loads the penalty points for a game round from a bundled JSON resource and keeps each mapped
 * result in memory per round. Every lookup runs under one mutex, so a round's resource is read and
 * mapped once; callers that come after it, including concurrent ones, get the cached model.
 */
package com.melrelio.data.dataSource

import com.melrelio.data.dataSource.contract.PenaltyPointsDataSource
import com.melrelio.data.entity.GameMatrix
import com.melrelio.data.entity.PenaltyPointsEntity
import com.melrelio.data.entity.mapper.PenaltyPointsMapper
import com.melrelio.data.store.RawJsonReaderImpl
import com.melrelio.domain.model.GameRound
import com.melrelio.domain.model.PenaltyPointsModel
import com.melrelio.domain.model.PenaltyPointsModelMutableList
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PenaltyPointsDataSourceApi constructor(
    private val reader: RawJsonReaderImpl,
    private val mapper: PenaltyPointsMapper
) : PenaltyPointsDataSource{
    /**
     * Keyed by round number and filled only by getPoints. Nothing in this class ever removes an
     * entry.
     */
    private var memoryCacheArray = PenaltyPointsModelMutableList()
    private val memoryCacheMutex = Mutex()
    override suspend fun getPoints(desiredNumber: GameRound.RoundNumber): PenaltyPointsModel
        = memoryCacheMutex.withLock {
        val memCache = memoryCacheArray[desiredNumber]
        if (memCache != null) return@withLock memCache
        // The resource id for the round is looked up through GameMatrix.
        val resId = GameMatrix[desiredNumber].res
        // If the reader yields null, an IllegalArgumentException is thrown and nothing is cached,
        // so the next call tries the read again.
        return@withLock reader.get<PenaltyPointsEntity>(resId)?.let {
            return@let mapper.map(it).apply {
                memoryCacheArray[desiredNumber] = this
            }
        }?: throw IllegalArgumentException("Penalty points json can not be null")
    }
}
