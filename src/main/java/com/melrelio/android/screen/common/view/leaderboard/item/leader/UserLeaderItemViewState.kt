/*
 * Describes a leaderboard leader row and how two rows compare. Two rows are the same item when
 * their ids match, and they have the same content when every shown field matches.
 */
package com.melrelio.android.screen.common.view.leaderboard.item.leader

import com.melrelio.android.screen.common.adapter.TheSame

interface UserLeaderItemViewState : TheSame {
   val id: Long
   val rank: Int
   val firstName: String
   val lastName: String
   val avatarUrl: String
   val points: Long
   val goals: Long

   /**
    * Rows are the same leader when their ids match.
    */
   override fun isItemTheSame(other: Any): Boolean = other is UserLeaderItemViewState && id == other.id

   /**
    * Compares every field except id, so a change in rank, name, avatar URL, points or goals counts
    * as changed content.
    */
   override fun isContentTheSame(other: Any): Boolean =
      other is UserLeaderItemViewState && rank == other.rank && firstName == other.firstName &&
         lastName == other.lastName && avatarUrl == other.avatarUrl && points == other.points && goals == other.goals
}
