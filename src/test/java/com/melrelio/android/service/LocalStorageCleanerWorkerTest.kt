/*
 * Checks that the app start enqueues LocalStorageCleanerWorker as unique work named after its
 * class, and that a later run deletes a finished game row written straight into the local database
 * file. The start's own run is awaited before the insert, so only the second, explicitly enqueued
 * run can see the row.
 */
package com.melrelio.android.service

import android.database.sqlite.SQLiteDatabase
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.melrelio.android.AppTest
import org.junit.Assert.assertEquals
import org.junit.Test

class LocalStorageCleanerWorkerTest : AppTest() {

    /**
     * Opens the app's database file directly, read-write, outside the app's data layer, and closes
     * it once the block returns its value.
     */
    private fun <T> database(block: (SQLiteDatabase) -> T) =
        SQLiteDatabase.openDatabase(app.getDatabasePath("live_penalty.db").path, null, SQLiteDatabase.OPEN_READWRITE).use(block)

    @Test
    fun `the worker the start enqueues removes a local game that its venue no longer runs`() {
        launch()
        val workManager = WorkManager.getInstance(app)
        waitUntil(30_000) { workManager.getWorkInfosForUniqueWork(LocalStorageCleanerWorker::class.java.name).get().single().state == WorkInfo.State.SUCCEEDED }

        // A game of ARENA1 that has ended (the venue runs game 5001), as a later start finds it.
        database {
            it.execSQL(
                "INSERT INTO GameEntity (gameId, eventId, venueCode, joinGameFee, activePlayerCount, totalPlayerCount, gameStartedAt, " +
                    "gameEndsAt, gameNumber, roundNumber, status, stateDuration, roundRewards) VALUES (?, ?, ?, 0, 0, 0, 0, 0, 1, 1, 'FINISHED', 0, '')",
                arrayOf(4999L, 1L, "ARENA1"),
            )
        }
        val request = OneTimeWorkRequest.from(LocalStorageCleanerWorker::class.java)
        workManager.enqueue(request)
        waitUntil(30_000) { workManager.getWorkInfoById(request.id).get().state.isFinished }
        assertEquals(WorkInfo.State.SUCCEEDED, workManager.getWorkInfoById(request.id).get().state)
        // A count of zero means the inserted game 4999 was removed and no other game row is left.
        assertEquals(0, database { db -> db.rawQuery("SELECT gameId FROM GameEntity", null).use { it.count } })
    }
}
