/*
 * Receives the game list result and writes it into the holder state. Errors go to the holder's
 * error field, a non-empty list is mapped to game view states, and an empty list becomes a
 * no-available-game error inside the state.
 */
package com.melrelio.android.feature.game.screen.scouting.intro

import com.melrelio.android.game.R
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.game.scouting.ScoutingGameWithCardModel
import kotlinx.coroutines.flow.FlowCollector

class ContentCollector(private val holder: ScoutingIntroStateHolder) : FlowCollector<Either<AppError, List<ScoutingGameWithCardModel>>> {

    override suspend fun emit(value: Either<AppError, List<ScoutingGameWithCardModel>>) {
        when (value) {
            is Either.Error -> holder.error = value.error
            is Either.Value -> {
                val games = value.value
                // An empty list leaves any games already in the state in place and only sets the
                // state's error, unlike the Error branch, which writes holder.error.
                holder._state.value = if (games.isNotEmpty()){
                    holder._state.value.copy(
                        games = games.map(holder.scoutingGameWithCardViewStateMapper::map)
                    )
                }else{
                    holder._state.value.copy(
                        error = AppError.UnknownError(holder.app.getString(R.string.no_available_game))
                    )
                }
            }
        }
    }


}
