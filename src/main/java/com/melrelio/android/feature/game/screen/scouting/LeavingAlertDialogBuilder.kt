/*
 * Fills in a MaterialAlertDialogBuilder as a function object, so it can be passed to also(); it
 * sets the title, message and two buttons from the fragment's strings.
 */
package com.melrelio.android.feature.game.screen.scouting

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.navigation.fragment.findNavController
import com.melrelio.android.R

class LeavingAlertDialogBuilder(
    private val fragment: BaseScoutingFragment<*>
) : (MaterialAlertDialogBuilder) -> Unit {
    override fun invoke(builder: MaterialAlertDialogBuilder) {
        builder.setTitle(fragment.getString(R.string.are_you_sure_want_to_leave_session))
        builder.setMessage(fragment.getString(R.string.you_wont_be_able_to_return))
        // Leave pops the whole scouting graph, inclusive, off the back stack; Stay only closes the
        // dialog.
        builder.setPositiveButton(fragment.getString(R.string.leave)) { _, _ ->
            fragment.findNavController().popBackStack(R.id.scouting_graph, true)
        }
        builder.setNegativeButton(fragment.getString(R.string.stay), null)
    }
}
