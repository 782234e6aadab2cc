/*
 * Leaves a paid and backend-confirmed extra-lives purchase unconsumed at FakePlayStore before
 * launch, then signs in through the sign-in form. It then starts PurchasesCheckService by hand
 * from the intent that the sign-in queued. The service must consume that one token, post the
 * purchase notification and leave the backend user with 4 extra lives.
 */
package com.melrelio.android.service

import android.app.NotificationManager
import android.view.View
import android.widget.EditText
import com.melrelio.android.AppTest
import com.melrelio.android.R
import com.melrelio.android.screen.authentication.welcome.WelcomeFragmentDirections
import com.melrelio.domain.Either
import com.melrelio.stubs.backend.BackendStandIn
import com.melrelio.stubs.playstore.FakePlayStore
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class PurchasesCheckServiceTest : AppTest() {

    @Test
    fun `after a sign-in a paid purchase left unconsumed is consumed, verified at the backend and told`() {
        val store = FakePlayStore(app)
        store.pay("extra_lives_3", "j25-token")
        BackendStandIn.confirmStorePurchase("extra_lives_3", "j25-token")

        launch()
        activity.activityNavigation.navigate(WelcomeFragmentDirections.signInFragment())
        waitUntil { destination == R.id.sign_in_fragment }
        view<EditText>(R.id.email_input).setText("dave@example.com")
        view<EditText>(R.id.password_input).setText("dave-pass-12")
        waitUntil { view<View>(R.id.submit).isEnabled }
        view<View>(R.id.submit).performClick()
        waitUntil { destination == R.id.home_fragment }

        // The host starts the service the sign-in asked for (the billing library's bind may come first).
        val intent = generateSequence { shadowOf(app).nextStartedService }
            .first { it.component?.className == PurchasesCheckService::class.java.name }
        // Robolectric only records started services, so the test builds the service from the
        // recorded intent and delivers onStartCommand with flags 0 and start id 1.
        Robolectric.buildService(PurchasesCheckService::class.java, intent).create().startCommand(0, 1)

        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitUntil { notifications.allNotifications.any { shadowOf(it).contentTitle == app.getString(R.string.purchase_sucess) } }
        assertEquals(listOf("j25-token"), store.consumedTokens)
        // The cast fails the test outright if the repository answers with an error rather than a
        // user.
        val user = runBlocking { component.userRepository.getCurrentUser(true) } as Either.Value
        assertEquals(4, user.value.extraLives)
    }
}
