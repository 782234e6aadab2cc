/*
 * Exposes six SQLDelight query groups through one interface that can run transactions, so queries
 * from different groups can share a single transaction.
 */
package com.melrelio

import com.melrelio.data.FinalTargetQueries
import com.melrelio.data.GameAbilityQueries
import com.melrelio.data.GameQueries
import com.melrelio.data.GameScoreQueries
import com.melrelio.data.MelreLioDatabaseImpl
import com.melrelio.data.UserQueries
import com.melrelio.data.UserTargetQueries
import com.squareup.sqldelight.Transacter
import com.squareup.sqldelight.db.SqlDriver

interface MelreLioDatabase : Transacter {
    val finalTargetQueries: FinalTargetQueries

    val gameAbilityQueries: GameAbilityQueries

    val gameQueries: GameQueries

    val gameScoreQueries: GameScoreQueries

    val userQueries: UserQueries

    val userTargetQueries: UserTargetQueries

    companion object {
        /**
         * Delegates to MelreLioDatabaseImpl's schema, which a SqlDriver uses to create or upgrade
         * the tables.
         */
        val Schema: SqlDriver.Schema
            get() = MelreLioDatabaseImpl.Schema
    }
}
