/*
 * Sets the stored user's coins to -1 straight in the database, then launches. The test passes once
 * a "User updated" log appears and the local coins are non-negative again, showing the user was
 * reloaded from the backend.
 */
package com.melrelio.android.shared

import android.database.sqlite.SQLiteDatabase
import com.melrelio.android.AppTest
import com.melrelio.android.crashlyticsLogs
import com.melrelio.domain.Either
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Test

class CurrentUserRefresherTest : AppTest() {

    @Test
    fun `a started activity refreshes the signed-in user from the backend`() {
        signIn()
        // The local copy goes stale, as when coins were spent on another device.
        SQLiteDatabase.openDatabase(app.getDatabasePath("live_penalty.db").path, null, SQLiteDatabase.OPEN_READWRITE)
            .use { it.execSQL("UPDATE UserEntity SET coins = ?", arrayOf(-1)) }
        fun localCoins() = runBlocking { (component.userRepository.getUserFlow().first() as Either.Value).value!!.user.coins }
        // Guards the setup: if the raw write had not reached the user flow, the later wait would
        // prove nothing.
        check(localCoins() == -1)

        val logged = crashlyticsLogs().size
        launch()
        waitUntil { crashlyticsLogs().drop(logged).any { "User updated" in it } && localCoins() >= 0 }
    }
}
