/*
 * Turns the verification state into a toast message and then calls callback once an outcome is
 * known.
 */
package com.melrelio.android.screen.authentication.verification

import com.melrelio.android.R
import com.melrelio.android.databinding.CompVerificationBinding
import com.melrelio.android.extensions.toast
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.domain.AppError

class VerificationViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompVerificationBinding,
    private val errorDelegate: ErrorDelegate,
    private val callback: () -> Unit
) : UiComponent<VerificationViewState>(componentOwner, null) {

    override fun onRender(
        state: VerificationViewState,
        previousState: VerificationViewState?
    ) {
        // An ApiError shows its own message as a toast, and any other AppError is passed to
        // errorDelegate with the root view.
        state.error?.let { error ->
            when(error) {
                is AppError.ApiError -> {
                    binding.rootView.toast(error.message)
                }
                else -> errorDelegate.resolveError(binding.rootView, error)
            }
            callback()
        }
        // isSuccess is nullable, so a null value (still pending) and false both skip this branch.
        if(state.isSuccess == true) {
            binding.rootView.toast(getString(R.string.email_verification_success))
            callback()
        }
    }
}
