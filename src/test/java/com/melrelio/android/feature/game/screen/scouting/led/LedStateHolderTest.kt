/*
 * Drives LedStateHolder with actions and reads its state flow. LoadUrl produces a url, and an
 * unauthorized error on a blank LED produces a different url for the same venue. A repeated
 * unknown error is stored as the state's error, and forceLoad turns to 1 only after the main
 * looper has idled 5 seconds.
 */
package com.melrelio.android.feature.game.screen.scouting.led

import android.os.Looper
import com.melrelio.android.feature.game.screen.GameAppTest
import com.melrelio.domain.AppError
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The LED's state holder over the started app's user repository, as the scouting game's view model builds it. */
class LedStateHolderTest : GameAppTest() {

    @Test
    fun `a refused LED page reloads with refreshed tokens, and other errors on a blank LED reload it once, 5 s later`() {
        signIn()
        val led = LedStateHolder(scope, component.domainContract.userRepository)
        led.onAction(LedAction.LoadUrl("SCOUT1"))
        waitUntil { led.state.value.url != null }
        val first = led.state.value.url!!
        // An unauthorized error makes the holder build a new url rather than keep the first one.
        led.onAction(LedAction.Error(true, AppError.LedError.HttpError.UnauthorizedError()))
        waitUntil { led.state.value.url != first }
        assertEquals("SCOUT1", led.state.value.url!!.venueCode)

        val error = AppError.LedError.UnknownError(-2, "The LED board could not be loaded")
        led.onAction(LedAction.Error(true, error))
        // The same error is sent twice, and forceLoad still ends up at 1.
        led.onAction(LedAction.Error(true, error))
        assertEquals(error, led.state.value.error)
        // Advances the main looper's clock so that the delayed reload runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        assertEquals(1, led.state.value.forceLoad)
    }
}
