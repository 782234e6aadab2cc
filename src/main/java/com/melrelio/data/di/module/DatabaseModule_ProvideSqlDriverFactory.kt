/*
 * Opens the app's SQLite database through an Android driver. The application context and a
 * database callback come from providers, while the schema, file name, framework open-helper
 * factory and cache size are fixed here.
 */
package com.melrelio.data.di.module

import android.app.Application

import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

import com.melrelio.MelreLioDatabase
import com.melrelio.data.shared.database.MelreLioDbCallback
import com.squareup.sqldelight.android.AndroidSqliteDriver
import com.squareup.sqldelight.db.SqlDriver

import javax.inject.Provider

public class DatabaseModule_ProvideSqlDriverFactory(
  @JvmField public val appProvider: Provider<Application>,
  @JvmField public val dbCallbackProvider: Provider<MelreLioDbCallback>
) : Provider<SqlDriver> {
  /**
   * Each call builds a new driver over the same database file, so having a single instance depends
   * on how this provider is scoped.
   */
  override fun `get`(): SqlDriver {
    val app = appProvider.get()
    val dbCallback = dbCallbackProvider.get()
    // Statement cache size 20, database kept in the regular (backed up) directory
    return AndroidSqliteDriver(
        schema = MelreLioDatabase.Schema,
        context = app,
        name = "live_penalty.db",
        factory = FrameworkSQLiteOpenHelperFactory(),
        callback = dbCallback,
        cacheSize = 20)
  }
}
