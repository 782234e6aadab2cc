/*
 * Holds one game row as domain types, plus a set of column adapters that convert the non-primitive
 * fields to and from the Long, String and Double values a row stores. Because this is a data
 * class, equality and hashing compare every field, including the rewards list and the video map by
 * content. toString is replaced with a multi-line field dump.
 */
package com.melrelio.data

import com.melrelio.domain.model.game.GameFailedReason
import com.melrelio.domain.model.game.GameRound
import com.melrelio.domain.model.game.GameStatus
import com.melrelio.domain.values.NormalizedCoordinates
import com.melrelio.domain.values.NormalizedValue
import com.squareup.sqldelight.ColumnAdapter
import java.time.Duration
import java.time.Instant

public data class GameEntity(
  public val gameId: Long,
  public val eventId: Long,
  public val venueCode: String,
  public val joinGameFee: Long,
  public val activePlayerCount: Int,
  public val totalPlayerCount: Int,
  public val gameStartedAt: Instant,
  public val gameEndsAt: Instant,
  public val gameFailedReason: GameFailedReason?,
  public val gameNumber: Long,
  public val roundNumber: GameRound.RoundNumber,
  public val machineTarget: NormalizedCoordinates?,
  public val machineScored: Boolean?,
  public val eliminationRadius: NormalizedValue?,
  public val skillGamePlayerTarget: NormalizedCoordinates?,
  public val skillGamePlayerRadius: NormalizedValue?,
  public val status: GameStatus,
  public val stateDuration: Duration,
  public val stateEndsAt: Instant?,
  public val roundRewards: List<Int>,
  public val minimalJackpot: Long,
  public val dynamicVideos: Map<String, String>?,
) {
  /**
   * trimMargin drops each line's leading whitespace up to and including the bar. The output
   * therefore starts with "GameEntity [" and each field line is indented two spaces, for example "
   * gameId: 7".
   */
  override fun toString(): String = """
  |GameEntity [
  |  gameId: $gameId
  |  eventId: $eventId
  |  venueCode: $venueCode
  |  joinGameFee: $joinGameFee
  |  activePlayerCount: $activePlayerCount
  |  totalPlayerCount: $totalPlayerCount
  |  gameStartedAt: $gameStartedAt
  |  gameEndsAt: $gameEndsAt
  |  gameFailedReason: $gameFailedReason
  |  gameNumber: $gameNumber
  |  roundNumber: $roundNumber
  |  machineTarget: $machineTarget
  |  machineScored: $machineScored
  |  eliminationRadius: $eliminationRadius
  |  skillGamePlayerTarget: $skillGamePlayerTarget
  |  skillGamePlayerRadius: $skillGamePlayerRadius
  |  status: $status
  |  stateDuration: $stateDuration
  |  stateEndsAt: $stateEndsAt
  |  roundRewards: $roundRewards
  |  minimalJackpot: $minimalJackpot
  |  dynamicVideos: $dynamicVideos
  |]
  """.trimMargin()

  /**
   * There is one adapter per field whose type is not a plain number, string or boolean. The
   * adapter types are non-null, so a nullable field such as gameFailedReason or machineTarget
   * needs its null case handled outside the adapter.
   */
  public class Adapter(
    public val gameStartedAtAdapter: ColumnAdapter<Instant, Long>,
    public val gameEndsAtAdapter: ColumnAdapter<Instant, Long>,
    public val gameFailedReasonAdapter: ColumnAdapter<GameFailedReason, String>,
    public val roundNumberAdapter: ColumnAdapter<GameRound.RoundNumber, Long>,
    public val machineTargetAdapter: ColumnAdapter<NormalizedCoordinates, String>,
    public val eliminationRadiusAdapter: ColumnAdapter<NormalizedValue, Double>,
    public val skillGamePlayerTargetAdapter: ColumnAdapter<NormalizedCoordinates, String>,
    public val skillGamePlayerRadiusAdapter: ColumnAdapter<NormalizedValue, Double>,
    public val statusAdapter: ColumnAdapter<GameStatus, String>,
    public val stateDurationAdapter: ColumnAdapter<Duration, Long>,
    public val stateEndsAtAdapter: ColumnAdapter<Instant, Long>,
    public val roundRewardsAdapter: ColumnAdapter<List<Int>, String>,
    public val dynamicVideosAdapter: ColumnAdapter<Map<String, String>, String>,
  )
}
