/*
 * With a session-recording key set as a system property, checks three things in turn. Launch
 * stores the key in the SDK's preferences, a sign-in stores the user's id as the session user, and
 * a sign-out through the user repository clears it. The frame count is forced to 1 before
 * sign-out.
 */
package com.melrelio.data.tools.reporter

import app.storage.SdkPreferences
import com.cyvazo.sdk.smartlook.Smartlook
import com.melrelio.android.AppTest
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test

class SmartLookScreenRecorderTest : AppTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun key() {
            System.setProperty("melrelio.smartLookKey", "smartlook-key")
        }

        @AfterClass
        @JvmStatic
        fun noKey() {
            System.clearProperty("melrelio.smartLookKey")
            // Putting the count back to 0 keeps the forced frame from carrying over into later
            // tests in the same process.
            Smartlook.sdk.frameCaptureHandler.frameCount.set(0)
        }
    }

    @Test
    fun `with a key the start sets recording up, a sign-in names the user and a sign-out resets the session`() {
        launch()
        assertEquals("smartlook-key", SdkPreferences.getSettingKey())

        val user = signIn()
        assertEquals(user.id, SdkPreferences.sessionUserIdentifier)

        // The stand-in captures no frames; a session with none is never reset.
        Smartlook.sdk.frameCaptureHandler.frameCount.set(1)
        runBlocking { component.userRepository.signOut() }
        assertNull(SdkPreferences.sessionUserIdentifier)
    }
}
