package com.melrelio.android.screen.common.view.leaderboard.item.leader

import com.melrelio.android.screen.common.adapter.TheSame

/**
 * firstName must be non-empty for rows that show an initial.
 */
interface UserLeaderItemViewState : TheSame {
   val id: Long
   val rank: Int
   val firstName: String
   val lastName: String
   val avatarUrl: String
   val points: Long
   val goals: Long
}
