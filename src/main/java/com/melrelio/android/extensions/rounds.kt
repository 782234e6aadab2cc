package com.melrelio.android.extensions

import android.content.Context
import com.melrelio.android.R
import com.melrelio.domain.model.game.GameRound

/**
 * The round's name from the rounds_th array, e.g. the name of round 1 for ONE.
 */
fun GameRound.RoundNumber.roundTitle(context: Context): String =
    context.resources.getStringArray(R.array.rounds_th)[value - 1]

fun Context.gameNumberAndRound(gameNumber: Int, roundNumber: GameRound.RoundNumber): String =
    getString(R.string.game_number_and_round, gameNumber, roundNumber.roundTitle(this))
