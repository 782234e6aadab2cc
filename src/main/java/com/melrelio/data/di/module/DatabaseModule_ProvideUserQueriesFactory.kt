/*
 * Hands out the user query object held by the injected database.
 */
package com.melrelio.data.di.module

import com.melrelio.MelreLioDatabase
import com.melrelio.data.UserQueries

import java.util.Objects

import javax.inject.Provider

public class DatabaseModule_ProvideUserQueriesFactory(
  @JvmField public val databaseProvider: Provider<MelreLioDatabase>
) : Provider<UserQueries> {
  override fun `get`(): UserQueries {
    val userQueries = databaseProvider.get().userQueries
    // Fails fast with a NullPointerException if the database yields null, because callers rely on
    // a non-null value.
    Objects.requireNonNull(userQueries, "Cannot return null from a non-@Nullable @Provides method")
    return userQueries
  }
}
