/*
 * Holds the three navigation arguments of the card-detail screen and rebuilds them from a Bundle,
 * requiring every key to be present.
 */
package com.melrelio.android.feature.cards.screen.home.cardDetail

import android.os.Bundle

import androidx.navigation.NavArgs

data class CardDetailFragmentArgs(
    val cardId: Long,
    val coins: Int,
    val fans: Int,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CardDetailFragmentArgs {
            // Sets the class loader before any read, so the bundle unparcels with this class's
            // loader.
            bundle.setClassLoader(CardDetailFragmentArgs::class.java.classLoader)
            val __cardId: Long
            // containsKey is checked first because getLong returns 0 for a missing key, which
            // would hide an absent argument.
            if (bundle.containsKey("cardId")) {
                __cardId = bundle.getLong("cardId")
            } else {
                throw IllegalArgumentException("Required argument \"cardId\" is missing and does not have an android:defaultValue")
            }
            val __coins: Int
            if (bundle.containsKey("coins")) {
                __coins = bundle.getInt("coins")
            } else {
                throw IllegalArgumentException("Required argument \"coins\" is missing and does not have an android:defaultValue")
            }
            val __fans: Int
            if (bundle.containsKey("fans")) {
                __fans = bundle.getInt("fans")
            } else {
                throw IllegalArgumentException("Required argument \"fans\" is missing and does not have an android:defaultValue")
            }
            // Example: a bundle holding cardId=7 and coins=100 but no fans throws
            // IllegalArgumentException at the fans check and never gets here.
            return CardDetailFragmentArgs(__cardId, __coins, __fans)
        }
    }
}
