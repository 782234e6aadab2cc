/*
 * Turns verification request state into one-off feedback on the warning screen's root view. Each
 * render checks three cases independently. A newly verified account shows a Snackbar, a successful
 * resend shows a confirmation Snackbar, and an API error is handed to the error delegate. After a
 * success or an error it sends HideProgress and then Reset back to the state holder, so progress
 * stops and the result is cleared.
 */
package com.melrelio.android.screen.authentication.verification.request

import androidx.viewbinding.ViewBinding
import com.google.android.material.snackbar.Snackbar
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentWarningBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.warning.WarningAction
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner

class VerificationRequestViewComponent(
    componentOwner: ComponentOwner,
    private val fragmentBinding: FragmentWarningBinding,
    private val actionConsumer: ActionConsumer<WarningAction>,
    private val errorDelegate: ErrorDelegate
) : UiComponent<VerificationRequestViewState>(componentOwner) {

    override val binding: ViewBinding
        get() = fragmentBinding

    override fun onRender(
        state: VerificationRequestViewState,
        oldState: VerificationRequestViewState?
    ) {
        // Fires only on the change to verified, where oldState is null on the first render or was
        // not verified. For example, the render after a Reset with isVerified still true shows
        // nothing.
        if (state.isVerified && oldState?.isVerified != true) {
            fragmentBinding.rootView.let { root ->
                val message = root.resources.getString(R.string.account_already_verified)
                Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
            }
        }

        // isSuccess is nullable, and both null (after Reset) and false skip this block.
        if (state.isSuccess == true) {
            fragmentBinding.rootView.let { root ->
                val message = root.resources.getString(R.string.verification_send)
                Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
                actionConsumer(WarningAction.HideProgress)
                actionConsumer(VerificationRequestAction.Reset)
            }
        }

        // The Reset sent afterwards clears apiError, so the delegate runs once per failed resend.
        if (state.apiError != null) {
            fragmentBinding.rootView.let { root ->
                errorDelegate.resolveError(root, state.apiError)
                actionConsumer(WarningAction.HideProgress)
                actionConsumer(VerificationRequestAction.Reset)
            }
        }
    }
}
