/*
 * Sets a remote-logging key as a system property for the whole class and clears it afterwards.
 * After launch and sign-in, both Crashlytics and Bugfender must hold the user's id, and Bugfender
 * must have buffered log lines.
 */
package com.melrelio.data.tools.reporter

import com.bugfender.sdk.Bugfender
import com.melrelio.android.AppTest
import com.melrelio.android.crashlytics
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test

class CrashReporterImplTest : AppTest() {

    companion object {
        @BeforeClass
        @JvmStatic
        fun key() {
            System.setProperty("melrelio.bugFenderKey", "bugfender-key")
        }

        @AfterClass
        @JvmStatic
        fun noKey() {
            System.clearProperty("melrelio.bugFenderKey")
        }

        /**
         * Reads a private static field of the Bugfender class by reflection, returning whatever
         * value it currently holds.
         */
        fun bugfender(field: String): Any? = run {
            Bugfender::class.java.getDeclaredField(field).apply { isAccessible = true }.get(null)
        }
    }

    @Test
    fun `with a remote-logging key the logs reach Bugfender and a sign-in gives it and Crashlytics the user id`() {
        launch()
        val user = signIn()
        assertEquals(user.id, crashlytics("userId"))
        assertEquals(user.id, (bugfender("deviceKeys") as Map<*, *>)["user_id"])
        assertTrue((bugfender("lines") as List<*>).isNotEmpty())
    }
}
