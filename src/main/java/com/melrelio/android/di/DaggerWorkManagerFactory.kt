package com.melrelio.android.di

import android.content.Context
import androidx.work.ListenableWorker
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters

class DaggerWorkManagerFactory(
    private val assistedFactories: Map<Class<out ListenableWorker>, @JvmSuppressWildcards AssistedWorkerFactory>
) : WorkerFactory() {

    /**
     * An unloadable name, or a loadable class with no registered factory, returns null so the
     * default worker creation takes over.
     */
    override fun createWorker(
        appContext: Context,
        workerClassName: String,
        workerParameters: WorkerParameters
    ): ListenableWorker? =
        (try { Class.forName(workerClassName) } catch (e: ClassNotFoundException) { null })
            ?.let { assistedFactories[it] }
            ?.create(workerParameters)
}
