/*
 * Builds the column adapter set for user rows. All five date-time columns share the one
 * LocalDateTimeAdapter instance fetched from its provider on each get call.
 */
package com.melrelio.data.di.module

import com.melrelio.data.UserEntity
import com.melrelio.data.shared.database.adapters.LocalDateTimeAdapter

import javax.inject.Provider

public class DatabaseModule_ProvideUserEntityAdapterFactory(
  @JvmField public val localDateTimeAdapterProvider: Provider<LocalDateTimeAdapter>
) : Provider<UserEntity.Adapter> {
  override fun `get`(): UserEntity.Adapter {
    val localDateTimeAdapter = localDateTimeAdapterProvider.get()
    return UserEntity.Adapter(localDateTimeAdapter, localDateTimeAdapter, localDateTimeAdapter,
        localDateTimeAdapter, localDateTimeAdapter)
  }
}
