/*
 * Reads and writes a game's ability rows. getByGameId builds a query whose execute runs a
 * parameterised SELECT and whose mapper turns each cursor row into a GameAbilityEntity. insert
 * binds an entity's four fields and then notifies the registered getByGameId queries so their
 * observers re-run. The type column passes through the database's typeAdapter in both directions.
 */
package com.melrelio.data

import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.util.concurrent.CopyOnWriteArrayList

public class GameAbilityQueriesImpl(
  public val database: MelreLioDatabaseImpl,
  public val driver: SqlDriver,
) : TransacterImpl(driver), GameAbilityQueries {
  /**
   * Listener list shared by every GetByGameIdQuery instance, and the list that insert notifies.
   */
  public val getByGameId: MutableList<Query<*>> = CopyOnWriteArrayList()

  /**
   * Columns are read by position in table order, and a null in any of them throws; price is stored
   * as a Long and narrowed back with toInt.
   */
  override fun getByGameId(gameId: Long): Query<GameAbilityEntity> = GetByGameIdQuery(gameId) { cursor ->
    GameAbilityEntity(
      cursor.getLong(0)!!,
      cursor.getLong(1)!!,
      database.GameAbilityEntityAdapter.typeAdapter.decode(cursor.getString(2)!!),
      cursor.getLong(3)!!.toInt()
    )
  }

  override fun insert(GameAbilityEntity: GameAbilityEntity) {
    driver.execute(-86542003, """INSERT INTO GameAbilityEntity VALUES (?, ?, ?, ?)""", 4) {
          bindLong(1, GameAbilityEntity.id)
          bindLong(2, GameAbilityEntity.gameId)
          bindString(3, database.GameAbilityEntityAdapter.typeAdapter.encode(GameAbilityEntity.type))
          bindLong(4, GameAbilityEntity.price.toLong())
        }
    notifyQueries(-86542003) { database.gameAbilityQueries.getByGameId }
  }

  public inner class GetByGameIdQuery<out T : Any>(
    public val gameId: Long,
    mapper: (SqlCursor) -> T,
  ) : Query<T>(getByGameId, mapper) {
    override fun execute(): SqlCursor = driver.executeQuery(-59130042, """SELECT * FROM GameAbilityEntity WHERE gameId = ?""", 1) {
          bindLong(1, gameId)
        }

    override fun toString(): String = "GameAbility.sq:getByGameId"
  }
}
