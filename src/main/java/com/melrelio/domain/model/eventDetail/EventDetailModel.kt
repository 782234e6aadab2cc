/*
 * Full detail for one event, with people lists, optional rivals data and two flags derived at
 * construction.
 */
package com.melrelio.domain.model.eventDetail

import com.melrelio.domain.model.AvatarModel
import com.melrelio.domain.model.ImageMediaModel
import com.melrelio.domain.model.VenueModel
import com.melrelio.domain.model.YoutubeVideoModel
import com.melrelio.domain.model.game.rivals.RivalsModel
import java.time.Duration
import java.time.LocalDateTime

data class EventDetailModel(
  val id: Long,
  val createdAt: LocalDateTime,
  val updatedAt: LocalDateTime,
  val name: String,
  val description: String,
  val startsAt: LocalDateTime,
  val endsAt: LocalDateTime,
  val startWithinLimit: Duration,
  val coverMedia: ImageMediaModel,
  val venue: VenueModel,
  val goalKeepers: List<GoalKeeperModel>,
  val moderators: List<ModeratorModel>,
  val guests: List<GuestModel>,
  val joinGameProduct: JoinGameProductModel,
  val youtubeVideos: List<YoutubeVideoModel>,
  val rivals: RivalsModel?
) {
  /**
   * Computed once per instance in the body, so excluded from equals, hashCode and copy parameters;
   * copy recomputes them.
   */
  val isRivalsEvent = rivals != null
  /**
   * Free only at a price of exactly zero.
   */
  val isGameFree = joinGameProduct.price == 0

  /**
   * id is a bare parameter, not a stored property; these plain classes compare by reference.
   */
  class GoalKeeperModel(
    id: Long,
    val firstName: String,
    val lastName: String,
    val avatarMedia: AvatarModel?
  )
  class ModeratorModel(
    id: Long,
    val firstName: String,
    val lastName: String,
    val avatarMedia: AvatarModel?
  )
  class GuestModel(
    id: Long,
    val firstName: String,
    val lastName: String,
    val avatarMedia: AvatarModel?
  )
}
