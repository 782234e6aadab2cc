/*
 * Turns a LeaderboardModel into a function from page number to leaderboard rows. Page zero is
 * special: an empty leaderboard gives one text placeholder row, and otherwise the current user's
 * row comes first and is removed by id from the other rows. Later pages map every result through
 * the common leader mapper without any filtering.
 */
package com.melrelio.android.screen.game.eventDetail.leaders.item

import android.content.Context
import com.melrelio.android.R
import com.melrelio.android.screen.game.eventDetail.leaders.item.leader.EventDetailLeadCommonUserMapper
import com.melrelio.android.screen.game.eventDetail.leaders.item.leader.EventDetailLeaderCurrentUserMapper
import com.melrelio.android.screen.game.eventDetail.leaders.item.placeholder.EventDetailLeadersTextPlaceholderViewState
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.LeaderboardModel

class LeaderItemViewMapper(
        private val appContext: Context,
        private val leaderMapper: EventDetailLeadCommonUserMapper,
        private val currentUserLeaderMapper: EventDetailLeaderCurrentUserMapper
) : Mapper {
    /**
     * The cast throws ClassCastException if from is not a LeaderboardModel, and the returned
     * lambda captures the cast model for every page call.
     */
    override fun map(from: Any): (Number) -> List<EventDetailLeaderItemViewState> {
        from as LeaderboardModel
        return { page ->
            // The first page shows the current user on top, followed by the other leaders
            if (page.toInt() == 0) {
                // Only total decides the placeholder, so any entries in result are ignored when
                // total is 0.
                if (from.total == 0) {
                    val error = appContext.getString(R.string.no_entries_in_this_leaderboard_so_far)
                    listOf(EventDetailLeadersTextPlaceholderViewState(error = error))
                } else {
                    val currentUser = from.me
                    val currentUserLeader = currentUser?.let { userModel -> currentUserLeaderMapper.map(userModel) }
                    // Mapping happens before filtering, so mapped leader ids are compared with
                    // me's id; when me is null the comparison is against null.
                    val restLeaders = from.result
                            .map { leader -> leaderMapper.map(leader) }
                            .filter { leader ->
                                leader.id != from.me?.id
                            }
                    // Example: me with id 7 and result ids 3, 7, 9 gives rows me, 3, 9.
                    currentUserLeader
                            ?.let { user -> listOf(user) }
                            .orEmpty() + restLeaders
                }
            } else {
                // Pages after 0 are not filtered by the current user's id, so that user's row can
                // appear here among the results.
                from.result.map(leaderMapper::map)
            }
        }
    }
}
