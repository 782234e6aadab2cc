/*
 * Resumes by calling the holder's activateAbility with 0L, 0L and null, ignoring the passed
 * result.
 */
package com.melrelio.android.feature.game.screen.penalty

internal class ActivateAbilityContinuation(val holder: PenaltyStateHolder) {
    suspend fun invokeSuspend(result: Any): Any = holder.activateAbility(0L, 0L, null)
}
