/*
 * Turns a leaderboard model into a function that builds the rows for one page of the leaderboard
 * list. The page key is read only through toInt, so any Number works and 0 marks the first page.
 * On page 0 an empty board gives one text placeholder, and otherwise the current user's row comes
 * first, followed by the common-user rows. Later pages map each result with the common-user mapper
 * only.
 */
package com.melrelio.android.feature.game.screen.event.leaders.item

import android.content.Context

import com.melrelio.android.R
import com.melrelio.android.feature.game.screen.event.leaders.item.leader.EventDetailLeadCommonUserMapper
import com.melrelio.android.feature.game.screen.event.leaders.item.leader.EventDetailLeaderCurrentUserMapper
import com.melrelio.android.feature.game.screen.event.leaders.item.placeholder.EventDetailLeadersTextPlaceholderViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderboardModel

/**
 * Returns a function, so one model can be mapped once per page key.
 */
class LeaderItemViewMapper(
    val appContext: Context,
    private val leaderMapper: EventDetailLeadCommonUserMapper,
    private val currentUserLeaderMapper: EventDetailLeaderCurrentUserMapper,
) : Mapper<LeaderboardModel, Function1<Number, List<EventDetailLeaderItemViewState>>> {

    // For page 0 the current user goes first and is not repeated among the results.
    override fun map(from: LeaderboardModel): (pageKey: Number) -> List<EventDetailLeaderItemViewState> = { pageKey ->
        if (pageKey.toInt() == 0) {
            // This checks total, not result, so a total of 0 gives the placeholder whatever result
            // holds.
            if (from.total == 0) {
                val noLeadersPlaceholder = appContext.getString(R.string.no_entries_in_this_leaderboard_so_far)
                listOf(EventDetailLeadersTextPlaceholderViewState(noLeadersPlaceholder))
            } else {
                // When me is null nothing is put first; otherwise, with me id 7 and results 3, 7,
                // 9, the rows are me, 3, 9.
                listOfNotNull<EventDetailLeaderItemViewState>(
                    element = from.me?.let(currentUserLeaderMapper::map)
                )
                    .plus(
                        from.result.map(leaderMapper::map)
                            .filterNot { it.id == from.me?.id }
                    )
            }
        } else {
            // Later pages are not filtered, so the current user can appear here as an ordinary
            // row.
            from.result.map(leaderMapper::map)
        }
    }
}
