/*
 * Runs the SQL behind the target queries over a SqlDriver, turning rows into entities and back
 * through the column adapters held by the database. Reads return query objects that run their
 * statement when executed, and each kind keeps its listeners in its own list. Inserting a row
 * notifies both lists, so any query made by latest or fromRound is told to re-run.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class UserTargetQueriesImpl(
  private val database: MelreLioDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), UserTargetQueries {
  /**
   * Listener registries for each query kind; the copy-on-write list lets notification iterate over
   * a snapshot while listeners are added or removed.
   */
  internal val fromRound: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val latest: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Cursor columns are read by position 0 to 4, so this mapping relies on the table's column order
   * matching the entity's field order, the same order insert binds in.
   */
  override fun latest(gameId: Long): Query<UserTargetEntity> = LatestQuery(gameId) { cursor ->
    UserTargetEntity(
      gameId = cursor.getLong(0)!!,
      roundNumber = database.UserTargetEntityAdapter.roundNumberAdapter.decode(cursor.getLong(1)!!),
      x = database.UserTargetEntityAdapter.xAdapter.decode(cursor.getDouble(2)!!),
      y = database.UserTargetEntityAdapter.yAdapter.decode(cursor.getDouble(3)!!),
      skillGameRadiusX =
          database.UserTargetEntityAdapter.skillGameRadiusXAdapter.decode(cursor.getDouble(4)!!)
    )
  }

  override fun fromRound(gameId: Long, roundNumber: GameRound.RoundNumber):
      Query<UserTargetEntity> = FromRoundQuery(gameId, roundNumber) { cursor ->
    UserTargetEntity(
      gameId = cursor.getLong(0)!!,
      roundNumber = database.UserTargetEntityAdapter.roundNumberAdapter.decode(cursor.getLong(1)!!),
      x = database.UserTargetEntityAdapter.xAdapter.decode(cursor.getDouble(2)!!),
      y = database.UserTargetEntityAdapter.yAdapter.decode(cursor.getDouble(3)!!),
      skillGameRadiusX =
          database.UserTargetEntityAdapter.skillGameRadiusXAdapter.decode(cursor.getDouble(4)!!)
    )
  }

  /**
   * Binds values by 1-based position in table column order, passing each through the same adapter
   * the mappers decode with, so stored values use the encoding the readers expect.
   */
  override fun insert(UserTargetEntity: UserTargetEntity): Unit {
    driver.execute(987677653, """
    |INSERT INTO UserTargetEntity VALUES (?, ?, ?, ?, ?)
    """.trimMargin(), 5) {
      bindLong(1, UserTargetEntity.gameId)
      bindLong(2, database.UserTargetEntityAdapter.roundNumberAdapter.encode(UserTargetEntity.roundNumber))
      bindDouble(3, database.UserTargetEntityAdapter.xAdapter.encode(UserTargetEntity.x))
      bindDouble(4, database.UserTargetEntityAdapter.yAdapter.encode(UserTargetEntity.y))
      bindDouble(5,
          database.UserTargetEntityAdapter.skillGameRadiusXAdapter.encode(UserTargetEntity.skillGameRadiusX))
    }
    notifyQueries(987677653, {database.userTargetQueries.fromRound + database.userTargetQueries.latest})
  }

  private inner class LatestQuery<out T : Any>(
    val gameId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(latest, mapper) {
    /**
     * Sorts by the encoded round number and keeps one row: with rounds 1, 2 and 3 stored for a
     * game it returns round 3, and a game with no rows yields an empty result.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1061589155, """
        |SELECT * FROM UserTargetEntity WHERE gameId = ? ORDER BY roundNumber DESC LIMIT 1
        """.trimMargin(), 1) {
          bindLong(1, gameId)
        }

    override fun toString(): String = "UserTarget.sq:latest"
  }

  private inner class FromRoundQuery<out T : Any>(
    val gameId: Long,
    val roundNumber: GameRound.RoundNumber,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(fromRound, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-462881432, """
        |SELECT * FROM UserTargetEntity WHERE gameId = ? AND roundNumber = ?
        """.trimMargin(), 2) {
          bindLong(1, gameId)
          // Encoded with the same adapter as insert, so the equality test compares against the
          // stored form.
          bindLong(2,
              database.UserTargetEntityAdapter.roundNumberAdapter.encode(roundNumber))
        }

    override fun toString(): String = "UserTarget.sq:fromRound"
  }
}
