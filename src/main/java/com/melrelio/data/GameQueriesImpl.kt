/*
 * Reads rows of the GameEntity table into GameEntity or caller-built values, inserts a full row,
 * and deletes rows by id. Reads return Query objects registered in the two listener lists, and
 * insert and delete pass those lists to notifyQueries so live queries re-run after each write.
 * Reads and insert share column positions: cursor index i pairs with bind index i + 1, and
 * database.GameEntityAdapter converts domain types to stored Long, String or Double values and
 * back.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameFailedReason
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import com.squareup.sqldelight.Query
import com.squareup.sqldelight.TransacterImpl
import com.squareup.sqldelight.db.SqlCursor
import com.squareup.sqldelight.db.SqlDriver
import java.time.Duration
import java.time.Instant
import java.util.concurrent.CopyOnWriteArrayList

class GameQueriesImpl(
    private val database: MelreLioDatabaseImpl,
    private val driver: SqlDriver,
) : TransacterImpl(driver), GameQueries {
    /**
     * Holds the listeners of getAllGamesIdentifiers queries. The copy-on-write list lets listeners
     * be added or removed while a notification walks it.
     */
    internal val getAllGamesIdentifiers: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Holds the listeners of every GetByGameIdQuery, which joins this list through its Query
     * superclass.
     */
    internal val getByGameId: MutableList<Query<*>> = CopyOnWriteArrayList()

    /**
     * Reads one row and passes its 22 columns to mapper in table order. Columns read with !! must
     * be non-null, and the others turn SQL NULL into null before any adapter runs. The counts are
     * stored as Long and narrowed with toInt, so a value above Int.MAX_VALUE wraps. machineScored
     * is true only for 1L, and 0L or any other number gives false. The radius columns are decoded,
     * then their value is wrapped again in a new NormalizedValue.
     */
    public fun <T : Any> getByGameId(gameId: Long, mapper: (
        gameId: Long,
        eventId: Long,
        venueCode: String,
        joinGameFee: Long,
        activePlayerCount: Int,
        totalPlayerCount: Int,
        gameStartedAt: Instant,
        gameEndsAt: Instant,
        gameFailedReason: GameFailedReason?,
        gameNumber: Long,
        roundNumber: GameRound.RoundNumber,
        machineTarget: NormalizedCoordinates?,
        machineScored: Boolean?,
        eliminationRadius: NormalizedValue?,
        skillGamePlayerTarget: NormalizedCoordinates?,
        skillGamePlayerRadius: NormalizedValue?,
        status: GameStatus,
        stateDuration: Duration,
        stateEndsAt: Instant?,
        roundRewards: List<Int>,
        minimalJackpot: Long,
        dynamicVideos: Map<String, String>?,
    ) -> T): Query<T> = GetByGameIdQuery(gameId) { cursor ->
        mapper(
            cursor.getLong(0)!!,
            cursor.getLong(1)!!,
            cursor.getString(2)!!,
            cursor.getLong(3)!!,
            cursor.getLong(4)!!.toInt(),
            cursor.getLong(5)!!.toInt(),
            database.GameEntityAdapter.gameStartedAtAdapter.decode(cursor.getLong(6)!!),
            database.GameEntityAdapter.gameEndsAtAdapter.decode(cursor.getLong(7)!!),
            cursor.getString(8)?.let {  database.GameEntityAdapter.gameFailedReasonAdapter.decode(it) },
            cursor.getLong(9)!!,
            database.GameEntityAdapter.roundNumberAdapter.decode(cursor.getLong(10)!!),
            cursor.getString(11)?.let {  database.GameEntityAdapter.machineTargetAdapter.decode(it) },
            cursor.getLong(12)?.let { it == 1L },
            cursor.getDouble(13)?.let { NormalizedValue(database.GameEntityAdapter.eliminationRadiusAdapter.decode(it).value) },
            cursor.getString(14)?.let {  database.GameEntityAdapter.skillGamePlayerTargetAdapter.decode(it) },
            cursor.getDouble(15)?.let { NormalizedValue(database.GameEntityAdapter.skillGamePlayerRadiusAdapter.decode(it).value) },
            database.GameEntityAdapter.statusAdapter.decode(cursor.getString(16)!!),
            database.GameEntityAdapter.stateDurationAdapter.decode(cursor.getLong(17)!!),
            cursor.getLong(18)?.let {  database.GameEntityAdapter.stateEndsAtAdapter.decode(it) },
            database.GameEntityAdapter.roundRewardsAdapter.decode(cursor.getString(19)!!),
            cursor.getLong(20)!!,
            cursor.getString(21)?.let {  database.GameEntityAdapter.dynamicVideosAdapter.decode(it) }
        )
    }

    /**
     * Builds a GameEntity in the same column order; gameId_ keeps the lambda parameter distinct
     * from the method's gameId.
     */
    public override fun getByGameId(gameId: Long): Query<GameEntity> = getByGameId(gameId) {
        gameId_, eventId, venueCode, joinGameFee, activePlayerCount, totalPlayerCount, gameStartedAt, gameEndsAt, gameFailedReason, gameNumber, roundNumber, machineTarget, machineScored, eliminationRadius, skillGamePlayerTarget, skillGamePlayerRadius, status, stateDuration, stateEndsAt, roundRewards, minimalJackpot, dynamicVideos ->
        GameEntity(
            gameId_,
        eventId,
        venueCode,
        joinGameFee,
        activePlayerCount,
        totalPlayerCount,
        gameStartedAt,
        gameEndsAt,
        gameFailedReason,
        gameNumber,
        roundNumber,
        machineTarget,
        machineScored,
        eliminationRadius,
        skillGamePlayerTarget,
        skillGamePlayerRadius,
        status,
        stateDuration,
        stateEndsAt,
        roundRewards,
        minimalJackpot,
        dynamicVideos
        )
    }

    /**
     * Selects only the three identifying columns of every row. It re-runs when the
     * getAllGamesIdentifiers list is notified.
     */
    public fun <T : Any> getAllGamesIdentifiers(mapper: (
        gameId: Long,
        eventId: Long,
        venueCode: String,
    ) -> T): Query<T> = Query(1481075142, getAllGamesIdentifiers, driver, "Game.sq", "getAllGamesIdentifiers",
        "SELECT gameId, eventId, venueCode FROM GameEntity") { cursor ->
    mapper(
        cursor.getLong(0)!!,
        cursor.getLong(1)!!,
        cursor.getString(2)!!
    )
    }

    public override fun getAllGamesIdentifiers(): Query<GetAllGamesIdentifiers> =
        getAllGamesIdentifiers { gameId, eventId, venueCode ->
      GetAllGamesIdentifiers(
    gameId,
    eventId,
    venueCode
    )
    }

    /**
     * Deletes each row whose gameId is in the collection, and binds every id to its own
     * placeholder in iteration order; a duplicate id just takes an extra placeholder.
     */
    public override fun delete(gameId: kotlin.collections.Collection<Long>) {
    // One "?" placeholder per id, e.g. "(?,?,?)"; "()" when there are none
    val gameId_placeholders = if (gameId.isEmpty()) "()" else buildString(gameId.size + 2) {
        append("(?")
        repeat(gameId.size - 1) { append(",?") }
        append(')')
    }
    // The identifier is null rather than a fixed number because the SQL text changes with the
    // collection size. The bound count equals gameId.size.
    driver.execute(null, """DELETE FROM GameEntity WHERE gameId IN $gameId_placeholders""", gameId.size) {
    // Bind positions start at 1, so index 0 binds to position 1.
    gameId.forEachIndexed { index, gameId_ ->
    bindLong(index + 1, gameId_)
    }
    }
    // Notifies both game query lists plus lists in gameScoreQueries and gameAbilityQueries, so
    // those queries also re-run after a delete.
    notifyQueries(-1449668739, {database.gameQueries.getAllGamesIdentifiers + database.gameQueries.getByGameId + database.gameScoreQueries.get + database.gameScoreQueries.userGamesWithActiveAbilities + database.gameAbilityQueries.getByGameId})
    }

    public override fun insert(entity: GameEntity) {
    // Binds all 22 columns by position, so the order must match the table's columns and the
    // indexes read in getByGameId. Nullable fields pass through ?.let and bind SQL NULL when
    // absent.
    driver.execute(-1298002805, """INSERT INTO GameEntity VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)""", 22) {
    bindLong(1, entity.gameId)
    bindLong(2, entity.eventId)
    bindString(3, entity.venueCode)
    bindLong(4, entity.joinGameFee)
    bindLong(5, entity.activePlayerCount.toLong())
    bindLong(6, entity.totalPlayerCount.toLong())
    bindLong(7, database.GameEntityAdapter.gameStartedAtAdapter.encode(entity.gameStartedAt))
    bindLong(8, database.GameEntityAdapter.gameEndsAtAdapter.encode(entity.gameEndsAt))
    bindString(9, entity.gameFailedReason?.let { database.GameEntityAdapter.gameFailedReasonAdapter.encode(it) })
    bindLong(10, entity.gameNumber)
    bindLong(11, database.GameEntityAdapter.roundNumberAdapter.encode(entity.roundNumber))
    bindString(12, entity.machineTarget?.let { database.GameEntityAdapter.machineTargetAdapter.encode(it) })
    // Stored as 1L or 0L to match the == 1L check on read.
    bindLong(13, entity.machineScored?.let { if (it) 1L else 0L })
    // The value is wrapped in a fresh NormalizedValue before encoding, mirroring the rewrap on
    // read.
    bindDouble(14, entity.eliminationRadius?.let { database.GameEntityAdapter.eliminationRadiusAdapter.encode(NormalizedValue(it.value)) })
    bindString(15, entity.skillGamePlayerTarget?.let { database.GameEntityAdapter.skillGamePlayerTargetAdapter.encode(it) })
    bindDouble(16, entity.skillGamePlayerRadius?.let { database.GameEntityAdapter.skillGamePlayerRadiusAdapter.encode(NormalizedValue(it.value)) })
    bindString(17, database.GameEntityAdapter.statusAdapter.encode(entity.status))
    bindLong(18, database.GameEntityAdapter.stateDurationAdapter.encode(entity.stateDuration))
    bindLong(19, entity.stateEndsAt?.let { database.GameEntityAdapter.stateEndsAtAdapter.encode(it) })
    bindString(20, database.GameEntityAdapter.roundRewardsAdapter.encode(entity.roundRewards))
    bindLong(21, entity.minimalJackpot)
    bindString(22, entity.dynamicVideos?.let { database.GameEntityAdapter.dynamicVideosAdapter.encode(it) })
    }
    // Only the two game query lists are notified after an insert.
    notifyQueries(-1298002805, {database.gameQueries.getAllGamesIdentifiers + database.gameQueries.getByGameId})
    }

    /**
     * As an inner class it reaches driver, and joining the getByGameId list makes any write that
     * notifies that list re-run it.
     */
    inner class GetByGameIdQuery<out T : Any>(
        public val gameId: Long,
        mapper: (SqlCursor) -> T,
    ) : Query<T>(getByGameId, mapper) {
        /**
         * Every execution binds gameId again and selects all columns, which the mapper reads by
         * position.
         */
        override fun execute(): SqlCursor = driver.executeQuery(-719355192, """SELECT * FROM GameEntity WHERE gameId = ?""", 1) {
            bindLong(1, gameId)
        }

        override fun toString(): String = "Game.sq:getByGameId"
    }
}
