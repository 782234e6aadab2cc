package com.melrelio.android.screen.authentication

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.melrelio.android.AppTest
import com.melrelio.android.R
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.feature.game.screen.GameFeatureActivity
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.main.MainActivity
import com.melrelio.domain.AppError
import com.melrelio.domain.Either
import com.melrelio.domain.model.SignUpRequestModel
import com.melrelio.domain.model.UserModel
import com.melrelio.stubs.backend.BackendStandIn
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import javax.inject.Provider

class AuthenticationTest : AppTest() {

    private val root: View get() = activity.window.decorView

    /** The dialog the activity's navigation shows on top, e.g. the get-started sheet. */
    private val dialogRoot: View
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host) as NavHostFragment)
            .childFragmentManager.fragments.filterIsInstance<DialogFragment>().last().requireDialog().window!!.decorView

    private fun type(id: Int, text: String, on: View = root) = on.findViewById<EditText>(id).setText(text)

    private fun click(id: Int, on: View = root) = assertTrue(on.findViewById<View>(id).performClick())

    private fun await(id: Int) = waitUntil { destination == id }

    private fun errorOf(id: Int): CharSequence? = view<TextInputLayout>(id).error

    /** Welcome, then the get-started sheet's button [button]. */
    private fun getStarted(button: Int) {
        launch()
        click(R.id.start)
        await(R.id.get_started_dialog)
        click(button, dialogRoot)
    }

    /** The user as the backend has it now. */
    private fun backendUser(): UserModel =
        (runBlocking { component.userRepository.getCurrentUser(forceRefresh = true) } as Either.Value).value

    /** The screen that the app started for a result (sign-in, gallery), once it is started. */
    private fun startedForResult(): ShadowActivity.IntentForResult {
        waitUntil { shadowOf(activity).peekNextStartedActivityForResult() != null }
        return shadowOf(activity).nextStartedActivityForResult
    }

    /** Google sign-in from the get-started sheet, through the sign-in stand-in's screen. */
    private fun signInWithGoogle() {
        getStarted(R.id.sign_in_google)
        val request = startedForResult()
        val hub = Robolectric.buildActivity(SignInHubActivity::class.java, request.intent).setup().get()
        shadowOf(activity).receiveResult(request.intent, shadowOf(hub).resultCode, shadowOf(hub).resultIntent)
    }

    private fun openLink(link: String) {
        controller?.pause()?.stop()?.destroy()
        // as the task that a link opens from outside is started again by the navigation (a new, cleared task)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    }

    @Test
    fun `J2 the welcome pages and the get-started sheet lead to sign-in`() {
        getStarted(R.id.sign_in)
        await(R.id.sign_in_fragment)
        activity.onBackPressed()
        await(R.id.welcome_fragment)
        assertEquals(3, view<ViewPager>(R.id.pager).adapter!!.count)
    }

    @Test
    fun `J3 sign in with e-mail and password, after a malformed e-mail`() {
        getStarted(R.id.sign_in)
        await(R.id.sign_in_fragment)
        type(R.id.email_input, "alice@")
        type(R.id.password_input, ALICE_PASSWORD)
        waitUntil { errorOf(R.id.layout_email) != null }
        assertFalse(view<View>(R.id.submit).isEnabled)

        type(R.id.email_input, ALICE)
        waitUntil { view<View>(R.id.submit).isEnabled }
        click(R.id.submit)
        await(R.id.home_fragment)
        assertEquals(ALICE, backendUser().email)
    }

    @Test
    fun `J4 Google sign-in through the sign-in screen signs in the Google account, a cancelled one stays on welcome`() {
        getStarted(R.id.sign_in_google)
        shadowOf(activity).receiveResult(startedForResult().intent, Activity.RESULT_CANCELED, null)
        waitUntil { fragment.isResumed }
        assertEquals(R.id.welcome_fragment, destination)
        assertNull(activity.findViewById(com.google.android.material.R.id.snackbar_text))

        signInWithGoogle()
        waitUntil { destination == R.id.home_fragment || destination == R.id.missing_names_fragment }
        assertEquals("gina@example.com", backendUser().email)
    }

    @Test
    fun `an avatar from the gallery goes up as new media through the presigned upload`() {
        runBlocking { component.userRepository.signUp(SignUpRequestModel("paul@example.com", "paul-pass-1", "Paul", "Picture")) }
        launch()
        activity.activityNavigation.navigate(R.id.avatar_fragment)
        await(R.id.avatar_fragment)
        val defaultAvatar = backendUser().avatarMedia
        click(R.id.layout_avatar)
        await(R.id.avatar_picker)
        click(R.id.pick_photo, dialogRoot)
        val picture = File.createTempFile("picture", ".png").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }
        shadowOf(activity).receiveResult(startedForResult().intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        click(R.id.submit)
        await(R.id.home_fragment)
        assertNotEquals(defaultAvatar, backendUser().avatarMedia)
    }

    @Test
    fun `J5 sign up with e-mail, password, names and an avatar icon`() {
        getStarted(R.id.sign_up_email)
        await(R.id.account_details_fragment)
        type(R.id.email_input, "nina@example.com")
        type(R.id.password_input, "short")
        waitUntil { errorOf(R.id.password) != null }
        assertFalse(view<View>(R.id.submit).isEnabled)
        type(R.id.password_input, "nina-pass-1")
        waitUntil { view<View>(R.id.submit).isEnabled }
        click(R.id.submit)
        await(R.id.personal_details_fragment)
        type(R.id.first_name_input, "Nina")
        type(R.id.last_name_input, "New")
        waitUntil { view<View>(R.id.submit).isEnabled }
        click(R.id.submit)
        await(R.id.avatar_fragment)
        val defaultAvatar = backendUser().avatarMedia

        click(R.id.layout_avatar)
        await(R.id.avatar_picker)
        val icons = dialogRoot.findViewById<RecyclerView>(R.id.avatar_icons)
        waitUntil { icons.childCount > 0 }
        icons.getChildAt(1).performClick()
        await(R.id.avatar_fragment)
        click(R.id.submit)
        await(R.id.home_fragment)
        with(backendUser()) {
            assertEquals("nina@example.com", email)
            assertEquals(UserModel.Names.Available("Nina", "New"), names)
            assertNotEquals(defaultAvatar, avatarMedia)
        }
    }

    @Test
    fun `J6 forgot password mails a link whose screen sets the new password`() {
        val email = "erin@example.com"
        runBlocking {
            component.userRepository.signUp(SignUpRequestModel(email, "erin-pass-1", "Erin", "Early"))
            component.userRepository.signOut()
        }
        getStarted(R.id.sign_in)
        await(R.id.sign_in_fragment)
        click(R.id.forgot_password)
        await(R.id.forgot_password_fragment)
        type(R.id.email_input, "erin")
        waitUntil { errorOf(R.id.layout_email) != null }
        assertFalse(view<View>(R.id.submit).isEnabled)
        type(R.id.email_input, email)
        waitUntil { view<View>(R.id.submit).isEnabled }
        click(R.id.submit)
        await(R.id.sign_in_fragment)

        openLink("melrelio://reset-password/${BackendStandIn.mailedToken(email)}")
        await(R.id.reset_password_fragment)
        type(R.id.new_password_input, "erin-pass-2")
        waitUntil { view<View>(R.id.submit).isEnabled }
        click(R.id.submit)
        await(R.id.sign_in_fragment)
        assertEquals(email, signIn(email, "erin-pass-2").email)
    }

    @Test
    fun `J7 an unverified user asks for the link from the game, and the link verifies the e-mail`() {
        val email = "carol@example.com"
        signIn(email, "carol-pass-1")
        launch()
        val game = Robolectric.buildActivity(
            GameFeatureActivity::class.java,
            Intent(app, GameFeatureActivity::class.java).putExtra("eventId", 2L).putExtra("startStreaming", false)
        ).setup().get()
        waitUntil { game.activityNavigation.currentDestination?.id == R.id.verification_request_fragment }
        assertTrue(game.findViewById<View>(R.id.action).performClick())
        waitUntil { BackendStandIn.mailedToken(email) != null }

        openLink("melrelio://verify-email/${BackendStandIn.mailedToken(email)}")
        await(R.id.home_fragment)
        assertNotNull(backendUser().verifiedEmailAt)
    }

    @Test
    fun `J8 a Google account without names gives them before home`() {
        signInWithGoogle()
        await(R.id.missing_names_fragment)
        type(R.id.first_name_input, "G")
        type(R.id.last_name_input, "Green")
        waitUntil { errorOf(R.id.first_name) != null }
        assertFalse(view<View>(R.id.submit).isEnabled)
        type(R.id.first_name_input, "Gina")
        waitUntil { view<View>(R.id.submit).isEnabled }
        click(R.id.submit)
        await(R.id.home_fragment)
        assertEquals(UserModel.Names.Available("Gina", "Green"), backendUser().names)
    }

    @Test
    fun `J9 an expired token is refreshed, a login-required error and the sign-out lead to welcome`() {
        signIn()
        launch()
        await(R.id.home_fragment)
        BackendStandIn.expireAccessTokens()
        assertEquals(ALICE, backendUser().email)

        val errorDelegate = component.javaClass.getDeclaredField("errorDelegateImplProvider")
            .apply { isAccessible = true }.get(component) as Provider<*>
        (errorDelegate.get() as ErrorDelegate).resolveError(root, AppError.LoginRequired)
        await(R.id.welcome_fragment)
        assertFalse(runBlocking { component.userRepository.isSignedIn() })

        signIn()
        launch()
        await(R.id.home_fragment)
        view<BottomNavigationView>(R.id.bottom_navigation_light).selectedItemId = R.id.profile_fragment
        waitUntil { activity.findViewById<View>(R.id.sign_out_button) != null }
        click(R.id.sign_out_button)
        await(R.id.welcome_fragment)
        assertFalse(runBlocking { component.userRepository.isSignedIn() })
    }
}
