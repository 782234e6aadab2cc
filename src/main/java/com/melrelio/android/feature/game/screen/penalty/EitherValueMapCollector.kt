/*
 * Adapts a collector of nullable Int into a collector of Either<Int, Int>, passing on each emitted
 * Either's value unchanged.
 */
package com.melrelio.android.feature.game.screen.penalty

import com.melrelio.domain.Either

import kotlinx.coroutines.flow.FlowCollector

class EitherValueMapCollector(
    private val collector: FlowCollector<Int?>
) : FlowCollector<Either<Int, Int>> {

    override suspend fun emit(value: Either<Int, Int>) {
        collector.emit(value.value)
    }
}
