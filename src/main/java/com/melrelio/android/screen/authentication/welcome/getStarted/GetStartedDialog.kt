/*
 * Shows the get-started bottom sheet, fills its view component from navigation arguments, and
 * hands back whichever choice the user makes. The chosen action is stored in the previous
 * back-stack entry's saved state, and then the sheet pops itself, so the caller reads the result
 * after it returns.
 */
package com.melrelio.android.screen.authentication.welcome.getStarted

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.melrelio.android.R
import com.melrelio.android.databinding.CompGetStartedBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.screen.MelreLioBottomSheet
import com.melrelio.android.screen.common.ActionConsumer

class GetStartedDialog : MelreLioBottomSheet<ViewBinding>() {

    val args: GetStartedDialogArgs by navArgs()

    private val getStartedActionConsumer = object : ActionConsumer<GetStartedAction> {
        override fun onAction(action: GetStartedAction) {
            // This must run before popBackStack, because afterwards the previous entry is a
            // different one; with no previous entry nothing is stored, but the sheet still closes.
            this@GetStartedDialog.activityNavigation.previousBackStackEntry?.savedStateHandle?.set(
                "GET_STARTED_ACTION_KEY", action
            )
            this@GetStartedDialog.activityNavigation.popBackStack()
        }
    }

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return CompGetStartedBinding.inflate(inflater)
    }

    override fun bindComponents(view: ViewBinding, savedInstanceState: Bundle?) {
        // The cast holds because inflateView always returns a CompGetStartedBinding, and the state
        // is rendered once from args.
        GetStartedViewComponent(
            componentOwner = this,
            actionConsumer = getStartedActionConsumer,
            binding = view as CompGetStartedBinding
        ).apply {
            render(
                GetStartedViewState(
                    email = args.email,
                    firstName = args.firstName,
                    lastName = args.lastName
                )
            )
        }

        BottomSheetBehavior
            .from(requireDialog().findViewById<View>(R.id.design_bottom_sheet)).state =
            BottomSheetBehavior.STATE_EXPANDED
    }
}
