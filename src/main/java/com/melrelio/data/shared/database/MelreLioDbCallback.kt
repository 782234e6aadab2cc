/*
 * Serves as the SQLDelight driver callback that turns on foreign keys for each opened connection.
 * On schema upgrade it moves data out of SharedPreferences: stored score data is dropped, and the
 * signed-in user JSON becomes one row in the user table. That JSON is decoded with Moshi, mapped
 * back through the UserSerializer, flattened into ContentValues and inserted with
 * replace-on-conflict, and then the preference entry is removed. The base schema upgrade runs
 * before any of this migration.
 */
package com.melrelio.data.shared.database

import android.content.ContentValues
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.melrelio.MelreLioDatabase
import com.melrelio.data.entity.SerializedUserEntity
import com.melrelio.data.entity.UserEntity
import com.melrelio.data.entity.mapper.UserSerializer
import com.melrelio.data.entity.mapper.toEpochMilli
import com.melrelio.tools.logger.Logger
import com.squareup.moshi.Moshi
import com.squareup.sqldelight.android.AndroidSqliteDriver

class MelreLioDbCallback(
   private val sp: SharedPreferences,
   private val moshi: Moshi,
   private val userSerializer: UserSerializer
) : AndroidSqliteDriver.Callback(MelreLioDatabase.Schema) {

   private val scorePreferenceKey = "score-preference"
   private val userPreferenceKey = "user-preference"

   override fun onOpen(db: SupportSQLiteDatabase) {
      super.onOpen(db)
      // SQLite keeps foreign key enforcement off for each new connection, so it is switched on
      // every time the database opens.
      db.execSQL("PRAGMA foreign_keys=ON;")
   }

   override fun onUpgrade(db: SupportSQLiteDatabase, oldVersion: Int, newVersion: Int) {
      super.onUpgrade(db, oldVersion, newVersion)

      Logger.instance.i("------ upgrading schema $oldVersion > $newVersion", null)

      // The checks test newVersion, not oldVersion, so an upgrade from 2 to 3 runs both blocks if
      // both keys are present. The contains checks make a repeat run do nothing once a key is
      // gone.
      if (newVersion > 1 && sp.contains(scorePreferenceKey)) {
         // removing score data from shared preferences
         sp.edit().remove(scorePreferenceKey).apply()
      }

      if (newVersion > 2 && sp.contains(userPreferenceKey)) {
         // removing SignedInUser data from Shared Preferences and inserting to the database
         val tableName = UserEntity::class.java.simpleName
         val signedInUserJson = sp.getString(userPreferenceKey, null)

         val serializedSignedInUserEntity = signedInUserJson?.let {
            moshi.adapter(SerializedUserEntity::class.java).fromJson(signedInUserJson)
         }
         val signedInUser = serializedSignedInUserEntity?.let {
            userSerializer.mapReverse(it)
         }

         // A stored null, or JSON that Moshi decodes to null, reaches this throw. The upgrade then
         // fails and the preference stays in place.
         if (signedInUser == null) {
            throw IllegalArgumentException("Required value was null.")
         }

         val values = ContentValues().apply {
            // A fixed id of 0 combined with replace-on-conflict keeps at most one signed-in user
            // row, and a repeated insert overwrites it.
            put("id", 0)
            put("accessToken", signedInUser.accessToken)
            // Timestamps are stored as epoch milliseconds.
            put("accessTokenExpiresAt", signedInUser.accessTokenExpiresAt.toEpochMilli())
            put("refreshToken", signedInUser.refreshToken)
            put("refreshTokenExpiresAt", signedInUser.refreshTokenExpiresAt.toEpochMilli())
            put("firebaseToken", signedInUser.firebaseToken)
            put("userId", signedInUser.user.id)
            put("firestoreId", signedInUser.user.firestoreId)
            put("email", signedInUser.user.email)
            put("firstName", signedInUser.user.namesOptional?.firstName)
            put("lastName", signedInUser.user.namesOptional?.lastName)
            put("banned", signedInUser.user.banned)
            put("bannedFromChat", signedInUser.user.bannedFromChat)
            put("role", signedInUser.user.role)
            // Because verifiedEmailAt is nullable, an unverified user gets a null column.
            put("verifiedAt", signedInUser.user.verifiedEmailAt?.toEpochMilli())
            put("avatarMedia", signedInUser.user.avatarMedia.publicUrl)
            put("coins", signedInUser.user.coins)
            put("points", signedInUser.user.points)
            put("goals", signedInUser.user.goals)
            put("createdAt", signedInUser.user.createdAt.toEpochMilli())
            put("updatedAt", signedInUser.user.updatedAt.toEpochMilli())
            put("allTimeLeaderboardRank", signedInUser.user.allTimeLeaderboardRank)
            put("currentWeekLeaderboardRank", signedInUser.user.currentWeekLeaderboardRank)
            put("currentMonthLeaderboardRank", signedInUser.user.currentMonthLeaderboardRank)
            put("extraLives", signedInUser.user.extraLives)
         }

         db.insert(tableName, SQLiteDatabase.CONFLICT_REPLACE, values)

         // The key is removed only after the insert returns, so an exception earlier in this block
         // leaves the JSON stored.
         sp.edit().remove(userPreferenceKey).apply()
      }

   }

}
