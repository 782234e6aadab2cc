/*
 * Base class for scouting-flow fragments. It sets full-screen, immersive, sensor-landscape screen
 * properties. It shares one ScoutingStateHolder across every fragment in the scouting navigation
 * graph. It also owns the leave-confirmation dialog, which is dismissed and cleared in onDestroy.
 */
package com.melrelio.android.feature.game.screen.scouting

import android.content.pm.ActivityInfo
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.melrelio.android.R
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.main.ScreenProperties

abstract class BaseScoutingFragment<VB : ViewBinding> : MelreLioFragment<VB>() {

    override val screenProperties = ScreenProperties(
        true, true, true, true, ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE,
        View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or View.SYSTEM_UI_FLAG_FULLSCREEN or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY,
        false, false, true
    )

    /**
     * Scoped to R.id.scouting_graph, so the holder outlives this fragment and lasts until that
     * graph leaves the back stack.
     */
    val scoutingStateHolder by navGraphViewModels<ScoutingStateHolder>(R.id.scouting_graph) {
        defaultViewModelProviderFactory
    }

    var leavingAlertDialog: AlertDialog? = null

    fun showLeavingAlertDialog() {
        leavingAlertDialog = MaterialAlertDialogBuilder(requireContext()).also(LeavingAlertDialogBuilder(this)).show()
    }

    /**
     * Dismissing the dialog before super keeps its window from outliving the destroyed fragment.
     */
    override fun onDestroy() {
        leavingAlertDialog?.dismiss()
        leavingAlertDialog = null
        super.onDestroy()
    }

}
