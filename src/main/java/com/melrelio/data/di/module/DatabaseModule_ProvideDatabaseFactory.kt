/*
 * Assembles the SQLDelight database from one SqlDriver and a column adapter for each entity table,
 * each taken from its own provider. get resolves the driver and all six adapters first, then
 * passes them to MelreLioDatabaseImpl.
 */
package com.melrelio.data.di.module

import com.melrelio.MelreLioDatabase
import com.melrelio.data.FinalTargetEntity
import com.melrelio.data.GameAbilityEntity
import com.melrelio.data.GameEntity
import com.melrelio.data.GameScoreEntity
import com.melrelio.data.MelreLioDatabaseImpl
import com.melrelio.data.UserEntity
import com.melrelio.data.UserTargetEntity
import com.squareup.sqldelight.db.SqlDriver
import javax.inject.Provider

/**
 * Each get builds a new MelreLioDatabaseImpl, so any sharing depends on how this provider is
 * scoped.
 */
public class DatabaseModule_ProvideDatabaseFactory(
  @JvmField val driverProvider: Provider<SqlDriver>,
  @JvmField val userTargetAdapterProvider: Provider<UserTargetEntity.Adapter>,
  @JvmField val gameScoreAdapterProvider: Provider<GameScoreEntity.Adapter>,
  @JvmField val finalTargetAdapterProvider: Provider<FinalTargetEntity.Adapter>,
  @JvmField val gameAdapterProvider: Provider<GameEntity.Adapter>,
  @JvmField val userEntityAdapterProvider: Provider<UserEntity.Adapter>,
  @JvmField val gameAbilityAdapterProvider: Provider<GameAbilityEntity.Adapter>
) : Provider<MelreLioDatabase> {
  public override fun `get`(): MelreLioDatabase {
    val driver = driverProvider.get()
    val userTargetAdapter = userTargetAdapterProvider.get()
    val gameScoreAdapter = gameScoreAdapterProvider.get()
    val finalTargetAdapter = finalTargetAdapterProvider.get()
    val gameAdapter = gameAdapterProvider.get()
    val userEntityAdapter = userEntityAdapterProvider.get()
    val gameAbilityAdapter = gameAbilityAdapterProvider.get()
    // The constructor takes the adapters in its own order, finalTarget, gameAbility, game,
    // gameScore, userEntity, userTarget, which differs from the order they were read above. Each
    // adapter is a separate nested type, so an argument in the wrong place fails to compile
    // instead of binding the wrong table.
    return MelreLioDatabaseImpl(driver, finalTargetAdapter, gameAbilityAdapter, gameAdapter,
        gameScoreAdapter, userEntityAdapter, userTargetAdapter)
  }
}
