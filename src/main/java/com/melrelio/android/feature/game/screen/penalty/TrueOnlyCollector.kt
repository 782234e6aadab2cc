/*
 * Forwards only true values to the wrapped collector and drops every false one.
 */
package com.melrelio.android.feature.game.screen.penalty

import kotlinx.coroutines.flow.FlowCollector

class TrueOnlyCollector(
    private val collector : FlowCollector<Boolean>
) : FlowCollector<Boolean> {

    override suspend fun emit(value: Boolean) {
        if(value) collector.emit(value)
    }
}
