package com.melrelio.android.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

class DaggerWorkManagerFactory(
    private val assistedFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards AssistedWorkerFactory>
) : WorkerFactory() {

    /**
     * Class.forName throws ClassNotFoundException for an unloadable name; a loadable class with no
     * registered factory throws IllegalArgumentException instead of returning null.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker =
        assistedFactories[Class.forName(workerClassName)]
            ?.create(workerParameters)
            ?: throw IllegalArgumentException("Unknown model class $workerClassName")
}
