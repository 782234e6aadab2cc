/*
 * Maps the GameScoreEntity table to typed entities through SQLDelight, storing one score row per
 * game. Reads run as Query objects whose cursors are decoded column by column through the adapters
 * on the database's GameScoreEntityAdapter. The two lists of live queries are shared state: each
 * Query built here joins one of them, and every write ends with notifyQueries over both lists, so
 * any listener re-runs after any change. Rows can start as a bare gameId via joinGame, while
 * useExtraLifeInRound and revertUseExtraLifeInRound move elimination data back and forth.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.abilities.GameAbilityType
import com.melrelio.domain.model.game.score.EliminationReason
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

class GameScoreQueriesImpl(
  private val database: MelreLioDatabaseImpl,
  private val driver: SqlDriver
) : TransacterImpl(driver), GameScoreQueries {
  /**
   * Holds the live single-game queries built by GetQuery. A copy-on-write list lets listeners be
   * added while a notification iterates it.
   */
  internal val get: MutableList<Query<*>> = CopyOnWriteArrayList()

  internal val userGamesWithActiveAbilities: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Column indices 0 to 7 follow the SELECT * order, which is also the order of insert's eight
   * placeholders. Reading a null into a column with !! (0, 1, 2, 5, 7) throws a
   * NullPointerException.
   */
  private fun <T : Any> get(gameId: Long, mapper: (
    gameId: Long,
    goals: Int,
    points: Int,
    eliminatedInRound: GameRound.RoundNumber?,
    usedExtraLifeInRound: GameRound.RoundNumber?,
    gameEndWasShown: Boolean,
    eliminationReason: EliminationReason?,
    activeAbilities: Set<GameAbilityType>
  ) -> T): Query<T> = GetQuery(gameId) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!.toInt(),
      cursor.getLong(2)!!.toInt(),
      cursor.getLong(3)?.let {
        database.GameScoreEntityAdapter.eliminatedInRoundAdapter.decode(it)
      },
      cursor.getLong(4)?.let {
        database.GameScoreEntityAdapter.usedExtraLifeInRoundAdapter.decode(it)
      },
      cursor.getLong(5)!! == 1L,
      cursor.getString(6)?.let {
        database.GameScoreEntityAdapter.eliminationReasonAdapter.decode(it)
      },
      database.GameScoreEntityAdapter.activeAbilitiesAdapter.decode(cursor.getString(7)!!)
    )
  }

  public override fun get(gameId: Long): Query<GameScoreEntity> = get(gameId) { gameId_, goals,
      points, eliminatedInRound, usedExtraLifeInRound, gameEndWasShown, eliminationReason,
      activeAbilities ->
    GameScoreEntity(
      gameId_,
      goals,
      points,
      eliminatedInRound,
      usedExtraLifeInRound,
      gameEndWasShown,
      eliminationReason,
      activeAbilities
    )
  }

  /**
   * Lists games that still hold abilities and have no elimination round recorded. A successful
   * useExtraLifeInRound clears eliminatedInRound, so that game's row can match again.
   */
  public override fun userGamesWithActiveAbilities(): Query<UserGamesWithActiveAbilities> {
    return userGamesWithActiveAbilities { gameId, activeAbilities ->
      UserGamesWithActiveAbilities(
      gameId,
      activeAbilities
    )
    }
  }

  private fun <T : Any> userGamesWithActiveAbilities(mapper: (gameId: Long,
      activeAbilities: Set<GameAbilityType>) -> T): Query<T> = Query(-222070878,
      userGamesWithActiveAbilities, driver, "GameScore.sq",
      "userGamesWithActiveAbilities",
      """
      |SELECT gameId, activeAbilities
      |FROM GameScoreEntity
      |WHERE activeAbilities != "" AND eliminatedInRound IS NULL
      |ORDER BY gameId
      """.trimMargin()) { cursor ->
    mapper(
      cursor.getLong(0)!!,
      database.GameScoreEntityAdapter.activeAbilitiesAdapter.decode(cursor.getString(1)!!)
    )
  }

  /**
   * Values are bound by position. Reordering the table's columns would silently store fields in
   * the wrong columns.
   */
  public override fun insert(GameScoreEntity: GameScoreEntity) {
    driver.execute(-1805148235, """INSERT INTO GameScoreEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?)""",
        8) {
          bindLong(1, GameScoreEntity.gameId)
          bindLong(2, GameScoreEntity.goals.toLong())
          bindLong(3, GameScoreEntity.points.toLong())
          bindLong(4, GameScoreEntity.eliminatedInRound?.let {
            database.GameScoreEntityAdapter.eliminatedInRoundAdapter.encode(it)
          })
          bindLong(5, GameScoreEntity.usedExtraLifeInRound?.let {
            database.GameScoreEntityAdapter.usedExtraLifeInRoundAdapter.encode(it)
          })
          // The inverse of the check at read time: true is written as 1 and false as 0.
          bindLong(6, if (GameScoreEntity.gameEndWasShown) 1L else 0L)
          bindString(7, GameScoreEntity.eliminationReason?.let {
            database.GameScoreEntityAdapter.eliminationReasonAdapter.encode(it)
          })
          bindString(8,
              database.GameScoreEntityAdapter.activeAbilitiesAdapter.encode(GameScoreEntity.activeAbilities))
        }
    notifyQueries(-1805148235) { database.gameScoreQueries.get + database.gameScoreQueries.userGamesWithActiveAbilities }
  }

  /**
   * Only gameId is written. The other columns take whatever the table declares for them.
   */
  public override fun joinGame(gameId: Long?) {
    driver.execute(-1524595144, """INSERT INTO GameScoreEntity(gameId) VALUES(?)""", 1) {
      bindLong(1, gameId)
    }
    notifyQueries(-1524595144) { database.gameScoreQueries.get + database.gameScoreQueries.userGamesWithActiveAbilities }
  }

  public override fun updateGameEndWasShown(wasShown: Boolean, gameId: Long) {
    driver.execute(873506252, """UPDATE GameScoreEntity SET gameEndWasShown = ? WHERE gameId = ?""",
        2) {
          bindLong(1, if (wasShown) 1L else 0L)
          bindLong(2, gameId)
        }
    notifyQueries(873506252) { database.gameScoreQueries.get + database.gameScoreQueries.userGamesWithActiveAbilities }
  }

  /**
   * Clears the elimination and records the round in which the extra life was used.
   */
  public override fun useExtraLifeInRound(roundNumber: GameRound.RoundNumber?, gameId: Long) {
    driver.execute(-481125688, """
        |UPDATE GameScoreEntity SET
        |    eliminatedInRound = NULL,
        |    eliminationReason = NULL,
        |    usedExtraLifeInRound = ?
        |WHERE gameId = ?
        """.trimMargin(), 2) {
          bindLong(1, roundNumber?.let {
            database.GameScoreEntityAdapter.usedExtraLifeInRoundAdapter.encode(it)
          })
          bindLong(2, gameId)
        }
    notifyQueries(-481125688) { database.gameScoreQueries.get + database.gameScoreQueries.userGamesWithActiveAbilities }
  }

  /**
   * Undoes useExtraLifeInRound. The caller must pass the earlier round and reason, because the row
   * no longer holds them.
   */
  public override fun revertUseExtraLifeInRound(
    roundNumber: GameRound.RoundNumber?,
    eliminationReason: EliminationReason?,
    gameId: Long
  ) {
    driver.execute(933843780, """
        |UPDATE GameScoreEntity SET
        |    eliminatedInRound = ?,
        |    eliminationReason = ?,
        |    usedExtraLifeInRound = NULL
        |WHERE gameId = ?
        """.trimMargin(), 3) {
          bindLong(1, roundNumber?.let {
            database.GameScoreEntityAdapter.eliminatedInRoundAdapter.encode(it)
          })
          bindString(2, eliminationReason?.let {
            database.GameScoreEntityAdapter.eliminationReasonAdapter.encode(it)
          })
          bindLong(3, gameId)
        }
    notifyQueries(933843780) { database.gameScoreQueries.get + database.gameScoreQueries.userGamesWithActiveAbilities }
  }

  /**
   * Appends the ability's type to the pipe-separated list in activeAbilities. For example, "A"
   * plus type "B" gives "A|B". ltrim strips only leading pipes, which removes the separator when
   * nothing precedes the new type.
   */
  public override fun activateAbility(gameId: Long, abilityId: Long) {
    driver.execute(-953053381, """
        |UPDATE GameScoreEntity
        |SET activeAbilities = ltrim(activeAbilities || "|" || (SELECT type FROM GameAbilityEntity WHERE gameId = ? AND id = ? LIMIT 1), "|")
        |WHERE gameId = ?
        """.trimMargin(), 3) {
          // gameId is bound twice, once for the subquery's filter and once for the outer WHERE, so
          // both refer to the same game.
          bindLong(1, gameId)
          bindLong(2, abilityId)
          bindLong(3, gameId)
        }
    notifyQueries(-953053381) { database.gameScoreQueries.get + database.gameScoreQueries.userGamesWithActiveAbilities }
  }

  /**
   * Registers itself in the get list through the Query constructor. It also keeps gameId, so each
   * execute re-runs the lookup for that game.
   */
  private inner class GetQuery<out T : Any>(
    public val gameId: Long,
    mapper: (SqlCursor) -> T
  ) : Query<T>(get, mapper) {
    public override fun execute(): SqlCursor = driver.executeQuery(244593626,
        """SELECT * FROM GameScoreEntity WHERE gameId = ?""", 1) {
          bindLong(1, gameId)
        }

    public override fun toString(): String = "GameScore.sq:get"
  }
}
