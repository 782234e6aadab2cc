package com.melrelio.android.feature.game.screen

import android.content.Intent
import android.view.View
import com.melrelio.android.AppTest
import com.melrelio.android.HomeDirections
import com.melrelio.android.features.common.FeaturesModule
import com.melrelio.android.game.R
import org.junit.After
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController

/** The game feature as home opens it: the user taps an event and the feature's host routes. */
class GameFeatureActivityTest : AppTest() {

    private var feature: ActivityController<GameFeatureActivity>? = null
    private val host get() = feature!!.get()
    private val hostDestination get() = host.activityNavigation.currentDestination?.id

    /**
     * Signs in as [email] and starts the activity as home's upcoming event does
     * (HomeDirections.actionGlobalGameFeatureActivity). MainActivity can't start yet while the
     * cards feature isn't installed, so the game feature is installed here as its fragment
     * factory does first.
     */
    fun openEvent(email: String, password: String, eventId: Long): GameFeatureActivity {
        FeaturesModule.provideGameFeatureRetriever(component)()
        signIn(email, password)
        val directions = HomeDirections.actionGlobalGameFeatureActivity(eventId = eventId, isHighlighted = false)
        val intent = Intent(app, GameFeatureActivity::class.java).putExtras(directions.arguments)
        feature = Robolectric.buildActivity(GameFeatureActivity::class.java, intent).setup()
        return host
    }

    @After
    fun closeFeature() {
        feature?.pause()?.stop()?.destroy()
        feature = null
    }

    @Test
    fun `J16 the host routes an unverified user to the verification request and a live event with teams to the rivals`() {
        openEvent("carol@example.com", "carol-pass-1", 1)
        waitUntil { hostDestination == R.id.verification_request_fragment }
        closeFeature()

        openEvent(ALICE, ALICE_PASSWORD, 1)
        waitUntil { hostDestination == R.id.rivals_fragment }
        // the two teams by their leaders
        waitUntil { texts(host.window.decorView).joinToString().let { "Pick your team" in it && "Red, Spain" in it && "Blue, United Kingdom" in it } }
    }

    @Test
    fun `J17 an upcoming event opens its detail`() {
        openEvent(ALICE, ALICE_PASSWORD, 2)
        waitUntil { hostDestination == R.id.event_detail_fragment }
        waitUntil { "Saturday Cup" in texts(host.window.decorView) }
    }

    @Test
    fun `J19 a user with no coins gets the low balance screen, which opens the store`() {
        openEvent("bob@example.com", "bob-pass-12", 1)
        waitUntil { hostDestination == R.id.low_balance_fragment }
        host.findViewById<View>(com.melrelio.android.R.id.action)!!.performClick()
        waitUntil { hostDestination == R.id.store_fragment }
    }
}
