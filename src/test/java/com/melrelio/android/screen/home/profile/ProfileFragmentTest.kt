/*
 * Drives the profile tab through a password change. The tab must first show the signed-in user's
 * full name. A wrong current password must then leave an error on its field, and the right one
 * must lead back to the profile destination. Each step waits for the destination or view state
 * that the previous click leads to before going on.
 */
package com.melrelio.android.screen.home.profile

import android.view.View
import com.google.android.material.textfield.TextInputLayout
import com.melrelio.android.R
import com.melrelio.android.screen.home.HomeTest
import com.melrelio.domain.Either
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test

class ProfileFragmentTest : HomeTest() {

    @Test
    fun `the profile shows the user, and changes the password once the current one is right`() {
        signIn()
        launch()
        view<View>(R.id.profile_fragment).performClick()
        waitUntil { homeDestination == R.id.profile_fragment && "Alice Keeper" in texts() }

        view<View>(R.id.password_button).performClick()
        waitUntil { homeDestination == R.id.change_password_fragment }
        val current = view<TextInputLayout>(R.id.current_password)
        current.editText!!.setText("not-alices-1")
        view<TextInputLayout>(R.id.new_password).editText!!.setText("alice-pass-2")
        view<View>(R.id.submit).performClick()
        // The refused change shows only as an error on the current-password field, so the next
        // step fills that same field again.
        waitUntil { current.error != null }

        current.editText!!.setText(ALICE_PASSWORD)
        view<View>(R.id.submit).performClick()
        waitUntil { homeDestination == R.id.profile_fragment }
        // the backend took the new password: it changes back with it
        assertTrue(runBlocking { component.userRepository.updatePassword("alice-pass-2", ALICE_PASSWORD) } is Either.Value)
    }
}
