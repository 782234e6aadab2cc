/*
 * Keeps pools of end-screen strings and hands them out at random, without repeats until a pool
 * runs dry. Tips refill themselves from resources; the title maps are filled by the panel's
 * selectTitle, which uses the same refill-on-empty rule.
 */
package com.melrelio.android.feature.game.screen.penalty.landscape.gameEnd

import android.content.Context
import androidx.annotation.ArrayRes
import com.melrelio.android.R
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.ShootingResult
import java.util.LinkedList
import kotlin.random.Random

class GameEndTexts(private val context: Context) {

    val gameTitlesRound1to9 = HashMap<GameRound.RoundNumber, LinkedList<String>>()

    val gameTitlesRound10 = HashMap<ShootingResult, LinkedList<String>>()

    private val gameTips = LinkedList<String>()

    /**
     * Example: with three tips, three calls return each tip once in random order, and the fourth
     * call refills the pool first.
     */
    fun nextGameTip(): String {
        if (gameTips.isEmpty()) gameTips.addAll(getStringLinkedList(R.array.game_end_tips))
        return gameTips.removeAt(Random.nextInt(0, gameTips.size))
    }

    fun getStringLinkedList(@ArrayRes string: Int): LinkedList<String> {
        return LinkedList<String>().also {
            context.resources.getStringArray(string).toCollection(it)
        }
    }

    /**
     * The list must not be empty, because nextInt(0, 0) has an empty range and throws.
     */
    fun LinkedList<String>.selectRandomlyAndRemove(): String =
        removeAt(Random.nextInt(0, size))

}
