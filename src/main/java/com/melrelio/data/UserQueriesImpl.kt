/*
 * Keeps one user record in the UserEntity table and reads it back through a SqlDriver, with every
 * read and update aimed at the row whose id is 0. Each read method returns a SQLDelight Query that
 * sits in one of four listener lists. Each write runs its SQL, then calls notifyQueries with the
 * same identifier, so the queries in the named lists are marked for re-running. Date-time columns
 * go through the adapters on database.UserEntityAdapter, booleans are stored as 1 or 0, and Int
 * fields are stored as Long.
 */
package com.melrelio.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlDriver
import java.time.LocalDateTime
import java.util.concurrent.CopyOnWriteArrayList

public class UserQueriesImpl(
  database: MelreLioDatabaseImpl,
  driver: SqlDriver
) : TransacterImpl(driver), UserQueries {
  private val database: MelreLioDatabaseImpl

  private val driver: SqlDriver

  /**
   * Holds the live queries made by get(); each list below plays the same role for its own read
   * method, and the write methods add these lists together to choose which queries to notify.
   */
  internal val `get`: MutableList<Query<*>>

  internal val extraLives: MutableList<Query<*>>

  internal val coins: MutableList<Query<*>>

  internal val fans: MutableList<Query<*>>

  /**
   * All four lists start empty and fill only as the read methods create queries.
   */
  init {
    this.database = database
    this.driver = driver
    this.`get` = CopyOnWriteArrayList()
    this.extraLives = CopyOnWriteArrayList()
    this.coins = CopyOnWriteArrayList()
    this.fans = CopyOnWriteArrayList()
  }

  /**
   * Deletes every row whatever its id, then notifies the two game query lists as well as all four
   * user lists.
   */
  public override fun signOut() {
    driver.execute(1_693_795_142, """DELETE FROM UserEntity""", 0)
    // Deleting the user also invalidates the game queries.
    notifyQueries(1_693_795_142) {
      database.gameQueries.getAllGamesIdentifiers + database.gameQueries.getByGameId +
          database.userQueries.`get` + database.userQueries.extraLives +
          database.userQueries.coins + database.userQueries.fans
    }
  }

  /**
   * Passes each decoded column straight into the UserEntity constructor, in table column order.
   */
  public override fun get(): Query<UserEntity> = get { id, accessToken, accessTokenExpiresAt,
      refreshToken, refreshTokenExpiresAt, firebaseToken, userId, firestoreId, email, firstName,
      lastName, banned, bannedFromChat, role, verifiedAt, avatarMedia, coins, points, goals,
      createdAt, updatedAt, allTimeLeaderboardRank, currentWeekLeaderboardRank,
      currentMonthLeaderboardRank, extraLives, fans ->
    UserEntity(id, accessToken, accessTokenExpiresAt, refreshToken, refreshTokenExpiresAt,
        firebaseToken, userId, firestoreId, email, firstName, lastName, banned, bannedFromChat,
        role, verifiedAt, avatarMedia, coins, points, goals, createdAt, updatedAt,
        allTimeLeaderboardRank, currentWeekLeaderboardRank, currentMonthLeaderboardRank, extraLives,
        fans)
  }

  /**
   * Cursor index n holds the n-th column of SELECT *, so insert's bind position n+1 must match it.
   * The `!!` calls assume non-null columns. Only firstName (9), lastName (10), verifiedAt (14) and
   * the three leaderboard ranks (21 to 23) may be null. A boolean reads as true only when the
   * stored value is exactly 1, so a stored 0 gives false.
   */
  public fun <T : Any> `get`(mapper: (
    id: Long,
    accessToken: String,
    accessTokenExpiresAt: LocalDateTime,
    refreshToken: String,
    refreshTokenExpiresAt: LocalDateTime,
    firebaseToken: String,
    userId: String,
    firestoreId: String,
    email: String,
    firstName: String?,
    lastName: String?,
    banned: Boolean,
    bannedFromChat: Boolean,
    role: String,
    verifiedAt: LocalDateTime?,
    avatarMedia: String,
    coins: Int,
    points: Int,
    goals: Int,
    createdAt: LocalDateTime,
    updatedAt: LocalDateTime,
    allTimeLeaderboardRank: Int?,
    currentWeekLeaderboardRank: Int?,
    currentMonthLeaderboardRank: Int?,
    extraLives: Int,
    fans: Int,
  ) -> T): Query<T> = Query(-781_815_605, `get`, driver, "User.sq", "get",
      """SELECT * FROM UserEntity WHERE id = 0""") { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getString(1)!!,
      database.UserEntityAdapter.accessTokenExpiresAtAdapter.decode(cursor.getLong(2)!!),
      cursor.getString(3)!!,
      database.UserEntityAdapter.refreshTokenExpiresAtAdapter.decode(cursor.getLong(4)!!),
      cursor.getString(5)!!,
      cursor.getString(6)!!,
      cursor.getString(7)!!,
      cursor.getString(8)!!,
      cursor.getString(9),
      cursor.getString(10),
      cursor.getLong(11)!! == 1L,
      cursor.getLong(12)!! == 1L,
      cursor.getString(13)!!,
      cursor.getLong(14)?.let { database.UserEntityAdapter.verifiedAtAdapter.decode(it) },
      cursor.getString(15)!!,
      cursor.getLong(16)!!.toInt(),
      cursor.getLong(17)!!.toInt(),
      cursor.getLong(18)!!.toInt(),
      database.UserEntityAdapter.createdAtAdapter.decode(cursor.getLong(19)!!),
      database.UserEntityAdapter.updatedAtAdapter.decode(cursor.getLong(20)!!),
      cursor.getLong(21)?.toInt(),
      cursor.getLong(22)?.toInt(),
      cursor.getLong(23)?.toInt(),
      cursor.getLong(24)!!.toInt(),
      cursor.getLong(25)!!.toInt()
    )
  }

  /**
   * Binds all 26 columns in the same order that get reads them. For example, coins is bound at
   * position 17 and read back from cursor index 16. The entity's own id is bound, so the id = 0
   * reads and updates reach this row only when that id is 0.
   */
  public override fun insert(UserEntity: UserEntity) {
    driver.execute(604_598_564,
        """INSERT INTO UserEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""",
        26) {
          bindLong(1, UserEntity.id)
          bindString(2, UserEntity.accessToken)
          bindLong(3, database.UserEntityAdapter.accessTokenExpiresAtAdapter.encode(UserEntity.accessTokenExpiresAt))
          bindString(4, UserEntity.refreshToken)
          bindLong(5, database.UserEntityAdapter.refreshTokenExpiresAtAdapter.encode(UserEntity.refreshTokenExpiresAt))
          bindString(6, UserEntity.firebaseToken)
          bindString(7, UserEntity.userId)
          bindString(8, UserEntity.firestoreId)
          bindString(9, UserEntity.email)
          bindString(10, UserEntity.firstName)
          bindString(11, UserEntity.lastName)
          // The boolean is stored as 1L for true and 0L for false, which matches the == 1L check
          // in get.
          bindLong(12, if (UserEntity.banned) 1L else 0L)
          bindLong(13, if (UserEntity.bannedFromChat) 1L else 0L)
          bindString(14, UserEntity.role)
          // A null verifiedAt binds SQL NULL and skips the adapter, and get then decodes NULL back
          // to null.
          bindLong(15, UserEntity.verifiedAt?.let { database.UserEntityAdapter.verifiedAtAdapter.encode(it) })
          bindString(16, UserEntity.avatarMedia)
          bindLong(17, UserEntity.coins.toLong())
          bindLong(18, UserEntity.points.toLong())
          bindLong(19, UserEntity.goals.toLong())
          bindLong(20, database.UserEntityAdapter.createdAtAdapter.encode(UserEntity.createdAt))
          bindLong(21, database.UserEntityAdapter.updatedAtAdapter.encode(UserEntity.updatedAt))
          bindLong(22, UserEntity.allTimeLeaderboardRank?.toLong())
          bindLong(23, UserEntity.currentWeekLeaderboardRank?.toLong())
          bindLong(24, UserEntity.currentMonthLeaderboardRank?.toLong())
          bindLong(25, UserEntity.extraLives.toLong())
          bindLong(26, UserEntity.fans.toLong())
        }
    // Only the user lists are notified here; the game queries do not re-run.
    notifyQueries(604_598_564) {
      database.userQueries.`get` + database.userQueries.extraLives +
          database.userQueries.coins + database.userQueries.fans
    }
  }

  /**
   * Changes only the token columns of row 0. If no such row exists the UPDATE matches nothing, yet
   * the listeners are still notified.
   */
  public override fun updateAccessToken(
    accessToken: String,
    accessTokenExpiresAt: LocalDateTime,
    firebaseToken: String,
  ) {
    driver.execute(-101_070_047, """
        |UPDATE UserEntity SET
        |    accessToken = ?,
        |    accessTokenExpiresAt = ?,
        |    firebaseToken = ?
        |WHERE id = 0
        """.trimMargin(), 3) {
          bindString(1, accessToken)
          bindLong(2, database.UserEntityAdapter.accessTokenExpiresAtAdapter.encode(accessTokenExpiresAt))
          bindString(3, firebaseToken)
        }
    notifyQueries(-101_070_047) {
      database.userQueries.`get` + database.userQueries.extraLives +
          database.userQueries.coins + database.userQueries.fans
    }
  }

  public override fun updateRealTime(
    coins: Int,
    bannedFromChat: Boolean,
    extraLives: Int,
  ) {
    // Binding order must follow the placeholder order: coins, then bannedFromChat, then
    // extraLives.
    driver.execute(-818_022_177, """
        |UPDATE UserEntity SET
        |    coins = ?,
        |    bannedFromChat = ?,
        |    extraLives = ?
        |WHERE id = 0
        """.trimMargin(), 3) {
          bindLong(1, coins.toLong())
          bindLong(2, if (bannedFromChat) 1L else 0L)
          bindLong(3, extraLives.toLong())
        }
    // All four user lists are notified, not just the coins and extraLives queries whose values
    // changed.
    notifyQueries(-818_022_177) {
      database.userQueries.`get` + database.userQueries.extraLives +
          database.userQueries.coins + database.userQueries.fans
    }
  }

  /**
   * Reads a single column of row 0. Values are written as Int.toLong, so toInt returns the same
   * number; for example, 250 is stored as 250L and read as 250.
   */
  public override fun coins(): Query<Int> = Query(291_077_175, coins, driver, "User.sq", "coins",
      """SELECT coins FROM UserEntity WHERE id = 0""") { cursor ->
    cursor.getLong(0)!!.toInt()
  }

  /**
   * Works like coins, but reads the extraLives column and uses its own listener list.
   */
  public override fun extraLives(): Query<Int> = Query(603_485_122, extraLives, driver, "User.sq",
      "extraLives", """SELECT extraLives FROM UserEntity WHERE id = 0""") { cursor ->
    cursor.getLong(0)!!.toInt()
  }

  /**
   * Works like coins, reading fans. Nothing here writes fans except insert, so this value changes
   * only when a new row is inserted.
   */
  public override fun fans(): Query<Int> = Query(1_533_486_315, fans, driver, "User.sq", "fans",
      """SELECT fans FROM UserEntity WHERE id = 0""") { cursor ->
    cursor.getLong(0)!!.toInt()
  }
}
