/*
 * Builds a worker from only its WorkManager parameters; implementations are looked up by worker
 * class.
 */
package com.melrelio.android.di

import androidx.work.ListenableWorker
import androidx.work.WorkerParameters

interface AssistedWorkerFactory {
    fun create(workerParameters: WorkerParameters): ListenableWorker
}
