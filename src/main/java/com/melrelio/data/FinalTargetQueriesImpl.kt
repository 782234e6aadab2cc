/*
 * Reads and writes rows of the FinalTargetEntity table through SQLDelight. The two read methods
 * return Query objects whose mappers turn cursor columns into a FinalTargetEntity using the
 * database's column adapters, and each query registers in its own listener list, fromRound or
 * latest. The insert writes one row, then notifies those two lists and two lists from
 * gameScoreQueries, so listening queries re-run. The reads use SELECT * and the insert binds
 * values by position, so the column indexes in the mappers and binds must follow the table's
 * column order.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class FinalTargetQueriesImpl(
  private val database: MelreLioDatabaseImpl,
  private val driver: SqlDriver,
) : TransacterImpl(driver), FinalTargetQueries {
  /**
   * Listeners for fromRound queries; a CopyOnWriteArrayList lets listeners be added while
   * notifyQueries iterates over the list.
   */
  internal val fromRound: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val latest: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Columns are read by index, from 0 to 6, and boolean flags are stored as longs. Only 1 maps to
   * true: a stored 0 or 2 in outOfGoal both give false.
   */
  override fun fromRound(gameId: Long, roundNumber: GameRound.RoundNumber): Query<FinalTargetEntity> =
      FromRoundQuery(gameId, roundNumber) { cursor ->
    FinalTargetEntity(
      gameId = cursor.getLong(0)!!,
      roundNumber =
          database.FinalTargetEntityAdapter.roundNumberAdapter.decode(cursor.getLong(1)!!),
      x = database.FinalTargetEntityAdapter.xAdapter.decode(cursor.getDouble(2)!!),
      y = database.FinalTargetEntityAdapter.yAdapter.decode(cursor.getDouble(3)!!),
      outOfGoal = cursor.getLong(4)!! == 1L,
      points = cursor.getLong(5)!!.toInt(),
      eliminated = cursor.getLong(6)!! == 1L
    )
  }

  override fun latest(gameId: Long): Query<FinalTargetEntity> = LatestQuery(gameId) { cursor ->
    FinalTargetEntity(
      gameId = cursor.getLong(0)!!,
      roundNumber =
          database.FinalTargetEntityAdapter.roundNumberAdapter.decode(cursor.getLong(1)!!),
      x = database.FinalTargetEntityAdapter.xAdapter.decode(cursor.getDouble(2)!!),
      y = database.FinalTargetEntityAdapter.yAdapter.decode(cursor.getDouble(3)!!),
      outOfGoal = cursor.getLong(4)!! == 1L,
      points = cursor.getLong(5)!!.toInt(),
      eliminated = cursor.getLong(6)!! == 1L
    )
  }

  /**
   * Flags are written as 1L or 0L, which is what the mappers' == 1L checks expect.
   */
  override fun insert(entity: FinalTargetEntity) {
    driver.execute(1622107228, """INSERT INTO FinalTargetEntity VALUES (?, ?, ?, ?, ?, ?, ?)""", 7)
    {
      bindLong(1, entity.gameId)
      bindLong(2, database.FinalTargetEntityAdapter.roundNumberAdapter.encode(entity.roundNumber))
      bindDouble(3, database.FinalTargetEntityAdapter.xAdapter.encode(entity.x))
      bindDouble(4, database.FinalTargetEntityAdapter.yAdapter.encode(entity.y))
      bindLong(5, if (entity.outOfGoal) 1L else 0L)
      bindLong(6, entity.points.toLong())
      bindLong(7, if (entity.eliminated) 1L else 0L)
    }
    // Re-run every query that reads from FinalTargetEntity.
    notifyQueries(1622107228) {
      // The + operator joins the four listener lists into one list to notify.
      database.gameScoreQueries.get + database.gameScoreQueries.userGamesWithActiveAbilities +
          database.finalTargetQueries.fromRound + database.finalTargetQueries.latest
    }
  }

  private inner class FromRoundQuery<out T : Any>(
    public val gameId: Long,
    public val roundNumber: GameRound.RoundNumber,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(fromRound, mapper) {
    /**
     * The roundNumber is encoded with the same adapter the insert uses, so the WHERE comparison
     * sees the same stored value.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1972484993,
        """SELECT * FROM FinalTargetEntity WHERE gameId = ? AND roundNumber = ?""", 2) {
      bindLong(1, gameId)
      bindLong(2, database.FinalTargetEntityAdapter.roundNumberAdapter.encode(roundNumber))
    }

    override fun toString(): String = "FinalTarget.sq:fromRound"
  }

  private inner class LatestQuery<out T : Any>(
    public val gameId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(latest, mapper) {
    /**
     * Rows are sorted by the encoded roundNumber, so the latest row is the one with the highest
     * stored value. The query yields at most one row, and none if the game has no rows.
     */
    override fun execute(): SqlCursor = driver.executeQuery(1696018730,
        """SELECT * FROM FinalTargetEntity WHERE gameId = ? ORDER BY roundNumber DESC LIMIT 1""", 1)
        {
      bindLong(1, gameId)
    }

    override fun toString(): String = "FinalTarget.sq:latest"
  }
}
