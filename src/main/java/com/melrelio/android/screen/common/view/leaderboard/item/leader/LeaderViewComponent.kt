/*
 * Renders one leaderboard row from a leader item state. It takes either a regular row binding or a
 * current-user row binding. Both constructors pull the same five views out of their binding, so
 * onRender works the same way for either layout.
 */
package com.melrelio.android.screen.common.view.leaderboard.item.leader

import android.widget.ImageView
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.CompLeaderBinding
import com.melrelio.android.databinding.CompLeaderMeBinding
import com.melrelio.android.extensions.loadCircle
import com.melrelio.android.extensions.makeLastLetterSmallerSpannable
import com.melrelio.android.extensions.toKiloString
import com.melrelio.android.screen.common.viewComponent.ItemUiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ItemComponentOwner
import com.melrelio.android.screen.home.leaderboard.item.leader.LeaderboardLeaderItemViewState

class LeaderViewComponent : ItemUiComponent<UserLeaderItemViewState> {

   private val order: TextView
   private val avatar: ImageView
   private val name: TextView
   private val points: TextView
   private val goals: TextView

   /**
    * Set by whichever constructor runs, so it holds either a CompLeaderBinding or a
    * CompLeaderMeBinding.
    */
   override val binding: ViewBinding
   constructor(
      componentOwner: ItemComponentOwner,
      binding: CompLeaderBinding
   ) : super(componentOwner) {
      this.binding = binding
      order = binding.order
      avatar = binding.avatar
      name = binding.name
      points = binding.points
      goals = binding.goals
   }

   constructor(
      componentOwner: ItemComponentOwner,
      binding: CompLeaderMeBinding
   ) : super(componentOwner) {
      this.binding = binding
      order = binding.order
      avatar = binding.avatar
      name = binding.name
      points = binding.points
      goals = binding.goals
   }

   override fun onRender(
      state: UserLeaderItemViewState,
      previousState: UserLeaderItemViewState?,
   ) {
      // The rank is zero-padded to two digits: 7 shows as 07, while 12 stays 12.
      order.text = state.rank.toString().padStart(2, '0')
      avatar.loadCircle(state.avatarUrl)
      // The current user's row shows the "you" string. Any other row passes the first character of
      // the first name and the full last name to full_name_short, so first() needs a non-empty
      // first name.
      if (state is LeaderboardLeaderItemViewState.CurrentUserLeaderViewState) name.text =
         getString(R.string.you) else name.text = getString(
          R.string.full_name_short,
          state.firstName.first(),
          state.lastName
      )

      // Points and goals are formatted the same way, so the two columns look alike.
      points.text =
         state.points.toKiloString(2).makeLastLetterSmallerSpannable(0.9f)
      goals.text =
         state.goals.toKiloString(2).makeLastLetterSmallerSpannable(0.9f)
   }
}
