/*
 * A bottom sheet that shows the time frame picker and returns the choice to the screen beneath it.
 * Actions from the picker are written into the previous back stack entry's saved state under a
 * fixed key, where that screen can read them, and the trailing lambda closes the sheet.
 */
package com.melrelio.android.screen.home.leaderboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.melrelio.android.databinding.CompLeaderboardTimeFrameBinding
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.screen.MelreLioBottomSheet
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.home.leaderboard.item.timeFrame.LeaderTimeFrameViewComponent

class LeaderboardTimeFrameBottomSheetDialog : MelreLioBottomSheet<CompLeaderboardTimeFrameBinding>() {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): CompLeaderboardTimeFrameBinding {
        // Uses an inflater from the context and no parent, ignoring the inflater and container
        // passed in.
        return CompLeaderboardTimeFrameBinding.inflate(LayoutInflater.from(context), null, false)
    }

    override fun bindComponents(binding: CompLeaderboardTimeFrameBinding, savedInstanceState: Bundle?) {
        LeaderTimeFrameViewComponent(
            this,
            binding,
            object : ActionConsumer<LeaderboardAction> {
                override fun onAction(action: LeaderboardAction) {
                    // Hands the selected action back to the previous screen
                    this@LeaderboardTimeFrameBottomSheetDialog.homeNavigator
                        .previousBackStackEntry?.savedStateHandle?.set("LEADERBOARD_ACTION_KEY", action)
                }
            }
        ) {
            // Closes the sheet by popping it off the back stack.
            this@LeaderboardTimeFrameBottomSheetDialog.homeNavigator
                .popBackStack()
        }
    }

}
