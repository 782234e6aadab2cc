/*
 * Buys two products from the store tab over FakePlayStore. A payment whose token the backend was
 * never told of must show the store's refusal and leave extra lives unchanged. One confirmed
 * through BackendStandIn beforehand must add 100 coins and be consumed. The buy-intent count ties
 * each click to the payment that follows it.
 */
package com.melrelio.android.screen.store

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melrelio.android.R
import com.melrelio.android.screen.home.HomeTest
import com.melrelio.android.widget.stats.ExtraLivesView
import com.melrelio.android.widget.stats.LiveCoinsView
import com.melrelio.stubs.backend.BackendStandIn
import com.melrelio.stubs.playstore.FakePlayStore
import org.junit.Assert.assertEquals
import org.junit.Test

class StoreFragmentTest : HomeTest() {

    @Test
    fun `the store lists the products, a purchase the store was not paid for adds nothing, a paid one adds the coins`() {
        val alice = signIn()
        val playStore = FakePlayStore(app)
        launch()
        view<View>(R.id.store_fragment).performClick()
        waitUntil { homeDestination == R.id.store_fragment }
        val products = view<RecyclerView>(R.id.recycler)
        // Product loading gets a 30 s wait; every row title starts with its SKU, which is what
        // buy() matches on.
        waitUntil(30_000) { texts(products).any { it.startsWith("coins_100") } }
        val balance = view<LiveCoinsView>(R.id.live_coins)
        waitUntil { balance.value == alice.coins }
        // Clicks the buy button of the first attached row whose title starts with the SKU; only
        // rows currently laid out in the recycler are searched.
        fun buy(sku: String) = (0 until products.childCount).map { products.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.title)?.text?.startsWith(sku) == true }
            .findViewById<View>(R.id.buy).performClick()

        buy("extra_lives_3")
        waitUntil { playStore.buyIntents == 1 }
        playStore.pay("extra_lives_3", "unpaid-${System.nanoTime()}")
        waitUntil { "The store has no such purchase" in texts() }
        assertEquals(alice.extraLives, view<ExtraLivesView>(R.id.extra_lives).value)

        buy("coins_100")
        waitUntil { playStore.buyIntents == 2 }
        val token = "paid-${System.nanoTime()}"
        // Confirming the token at the backend before paying is what separates this purchase from
        // the refused one above.
        BackendStandIn.confirmStorePurchase("coins_100", token)
        playStore.pay("coins_100", token)
        waitUntil { balance.value == alice.coins + 100 }
        assertEquals(token, playStore.consumedTokens.last())
    }
}
