/*
 * Exercises the user database source from the app's data component. A saved user reads back
 * unchanged, and its coins reach the coins flow. A token refresh replaces only the access token,
 * its expiry and the Firebase token. Sign-out empties both the current user and the user flow.
 * Saving a refreshed user fails when none is stored, and a user saved without names surfaces as an
 * error in the user flow.
 */
package com.melrelio.data.dataSource.localDataSource

import android.content.Context
import org.robolectric.RuntimeEnvironment
import com.melrelio.data.di.DaggerDataComponent
import com.melrelio.domain.AppError
import com.melrelio.domain.ApplicationProperties
import com.melrelio.domain.Either
import com.melrelio.domain.HttpPort
import com.melrelio.domain.R5Properties
import com.melrelio.domain.RtspPort
import com.melrelio.domain.model.AvatarModel
import com.melrelio.domain.model.RefreshTokenModel
import com.melrelio.domain.model.SignedInUserModel
import com.melrelio.domain.model.UserModel
import com.melrelio.tools.AuthenticatorDelegate
import java.time.LocalDateTime
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class UserDbDataSourceTest {

    private val time = LocalDateTime.of(2021, 5, 1, 12, 30)
    /**
     * The coins, 120, are the first number after the names; the coins-flow check expects that
     * value.
     */
    private val user = SignedInUserModel(
        "access", time, "refresh", time.plusDays(30), "firebase",
        UserModel(
            "7", "fs-7", "ann@example.com", UserModel.Names.Available("Ann", "Lee"), 120, 40, 3,
            false, false, "player", time, AvatarModel("http://localhost/a.png"), time, time,
            5, null, 2, 1, 9,
        ),
    )

    private val source = dataComponent().userDbDataSource

    @Test
    fun `a signed-in user is stored and read back, token refresh and sign-out included`() = runBlocking {
        assertEquals(Either.Value(user), source.saveSignedInUser(user))
        assertEquals(user, source.currentUser())
        assertEquals(120, source.coinsFlow().first())

        source.updateAccessToken(RefreshTokenModel("access2", time.plusHours(1), "firebase2"))
        // Comparing against a copy of the saved user proves that every field other than the three
        // token fields survived the update.
        assertEquals(user.copy(accessToken = "access2", accessTokenExpiresAt = time.plusHours(1), firebaseToken = "firebase2"), source.currentUser())

        source.signOut()
        assertNull(source.currentUser())
        assertEquals(Either.Value(null), source.userFlow().first())
    }

    @Test
    fun `a stored user without names is reported, and a refresh needs a stored user`() = runBlocking {
        // With nothing saved yet, saving a refreshed user fails with LoginRequired instead of
        // storing it.
        assertEquals(Either.Error(AppError.LoginRequired), source.saveRefreshedUser(user.user))
        source.saveSignedInUser(user.copy(user = user.user.copy(names = UserModel.Names.Missing)))
        assertEquals(Either.Error(AppError.MissingNameError), source.userFlow().first())
    }
}

/**
 * The data component as the application builds it, over Robolectric's application.
 */
fun dataComponent(): DaggerDataComponent {
    val app = RuntimeEnvironment.getApplication()
    val properties = ApplicationProperties(
        R5Properties("", RtspPort(8554), HttpPort(5080), "live", "http", "4.0"), "http://localhost/", "http://localhost/",
        "com.melrelio.android", true, "test", false, false, "", true, false, false,
        oAuthServerClientId = "", hasScoutingEventPriority = false,
    )
    // Refuses every token refresh with LoginRequired and signs out as a no-op, so tests on this
    // graph cannot renew an expired token.
    val delegate = object : AuthenticatorDelegate {
        override suspend fun refreshToken() = Either.Error(AppError.LoginRequired)
        override suspend fun signOut() = Unit
    }
    // The graph stores its values in a "test" preferences file of Robolectric's application, which
    // Robolectric recreates for each test.
    return DaggerDataComponent(app, app.getSharedPreferences("test", Context.MODE_PRIVATE), properties, delegate)
}
