/*
 * Drives UpdateManager over FakeAppUpdateManager. With no update it reports unavailable and opens
 * no flow; after the fake offers one, it reports available and starts the immediate flow. Its
 * result handler reports only results carrying its own request code: true for RESULT_OK, false
 * otherwise. Callbacks arrive only after the main looper is idled.
 */
package com.melrelio.android.shared

import android.app.Activity
import android.os.Looper
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The app-update banner and its button, over Play Core's fake app-update manager.
 */
@RunWith(RobolectricTestRunner::class)
class UpdateManagerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val playStore = FakeAppUpdateManager(activity)
    private val updateManager = UpdateManager(playStore)

    /**
     * Gives null if the callback has not run; idling the main looper delivers the fake manager's
     * task result before the value is returned.
     */
    private fun available(): Boolean? {
        var available: Boolean? = null
        updateManager.checkUpdateAvailability { available = it }
        shadowOf(Looper.getMainLooper()).idle()
        return available
    }

    @Test
    fun anUpdateShowsTheBannerAndItsButtonStartsTheImmediateUpdate() {
        assertEquals(false, available())
        updateManager.installUpdateIfAvailable(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(playStore.isImmediateFlowVisible)

        playStore.setUpdateAvailable(2)
        assertEquals(true, available())
        updateManager.installUpdateIfAvailable(activity)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(playStore.isImmediateFlowVisible)
    }

    @Test
    fun onlyTheUpdateResultsOwnRequestCodeIsReported() {
        val results = mutableListOf<Boolean>()
        // Request code 1 differs from rcUpdate, so this callback never fires and both recorded
        // results come from the two later calls.
        updateManager.onActivityResult(1, Activity.RESULT_OK) { results += it }
        updateManager.onActivityResult(updateManager.rcUpdate, Activity.RESULT_CANCELED) { results += it }
        updateManager.onActivityResult(updateManager.rcUpdate, Activity.RESULT_OK) { results += it }
        assertEquals(listOf(false, true), results)
    }
}
