/*
 * Defines a WorkManager background job that removes inactive games from local storage.
 */
package com.melrelio.android.service

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.melrelio.domain.interactor.RemoveLocalInactiveGamesInteractor

/**
 * The extra interactor parameter means instances must come from a WorkerFactory that supplies it.
 */
class LocalStorageCleanerWorker(
    params: WorkerParameters,
    context: Context,
    private val removeLocalInactiveGamesInteractor: RemoveLocalInactiveGamesInteractor,
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        // Success is returned once the suspend call returns normally. An exception from it
        // propagates out of doWork.
        removeLocalInactiveGamesInteractor.removeInactiveGames()
        return Result.success()
    }

}
