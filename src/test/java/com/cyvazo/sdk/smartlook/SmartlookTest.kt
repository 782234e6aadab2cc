package com.cyvazo.sdk.smartlook

import app.storage.SdkPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SmartlookTest {

    @Test
    fun `the user id reaches the SDK after setup and a session reset with frames drops it`() {
        // The calls SmartLookScreenRecorder makes: setup(), setUserId(id), setUserId(null)
        Smartlook.setup(Smartlook.SetupOptionsBuilder("api-key").setFps(10).setExperimental(true).build())
        assertEquals("api-key", SdkPreferences.getSettingKey())

        Smartlook.setUserIdentifier("user-1")
        Smartlook.setUserIdentifier(" ")
        assertEquals("user-1", SdkPreferences.sessionUserIdentifier)

        // A session without captured frames is never reset.
        Smartlook.resetSession(true)
        assertEquals("user-1", SdkPreferences.sessionUserIdentifier)

        // The stand-in has no capture engine: one captured frame is set here.
        Smartlook.sdk.frameCaptureHandler.frameCount.set(1)
        Smartlook.resetSession(true)
        assertNull(SdkPreferences.sessionUserIdentifier)
    }
}
