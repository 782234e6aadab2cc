/*
 * Checks the start destination against the sign-in state: a launch with no user lands on the
 * welcome fragment, a launch after signIn lands on home, and each is checked both by navigation
 * destination and by fragment type.
 */
package com.melrelio.android.screen.main

import com.melrelio.android.AppTest
import com.melrelio.android.R
import com.melrelio.android.screen.authentication.welcome.WelcomeFragment
import com.melrelio.android.screen.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MainActivityTest : AppTest() {

    @Test
    fun `the start shows welcome to a signed-out user and home to a signed-in one`() {
        launch()
        assertEquals(R.id.welcome_fragment, destination)
        assertTrue(fragment is WelcomeFragment)

        signIn()
        launch()
        assertEquals(R.id.home_fragment, destination)
        assertTrue(fragment is HomeFragment)
    }
}
