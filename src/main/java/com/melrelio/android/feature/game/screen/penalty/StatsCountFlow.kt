/*
 * Presents a Flow of Either<Int, Int> as a Flow of nullable Int; each collect call collects the
 * upstream through an EitherValueMapCollector, which forwards every Either's value.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.Either

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class StatsCountFlow(
    private val upstream: Flow<Either<Int, Int>>
) : Flow<Int?> {

    override suspend fun collect(collector: FlowCollector<Int?>) {
        upstream.collect(EitherValueMapCollector(collector))
    }
}
