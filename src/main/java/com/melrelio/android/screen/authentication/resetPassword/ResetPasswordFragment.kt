/*
 * Hosts the reset-password screen. It inflates the binding, puts a back arrow in the toolbar, and
 * connects a ResetPasswordViewComponent to ResetPasswordStateHolder, which both receives the
 * component's actions and supplies its state. After binding, the token from the navigation
 * arguments is sent to the state holder, which needs it before any reset request.
 */
package com.melrelio.android.screen.authentication.resetPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentResetPasswordBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.toast
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.shared.Token

class ResetPasswordFragment(private val errorDelegate: ErrorDelegate) : MelreLioFragment<ViewBinding>() {

    private val stateHolder: ResetPasswordStateHolder by viewModels()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentResetPasswordBinding.inflate(inflater, container, false)

    private val args: ResetPasswordFragmentArgs by navArgs()

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // inflateView returns a FragmentResetPasswordBinding, so this cast holds and gives access
        // to the toolbar and the concrete binding the component needs.
        binding as FragmentResetPasswordBinding
        binding.toolbar.navigationIcon = ContextCompat.getDrawable(
            binding.toolbar.context,
            R.drawable.ic_arrow_back
        )
        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }

        // On success the user sees a toast and is sent to sign-in, with SignInFragment built using
        // its default null email.
        bindTo(
            ResetPasswordViewComponent(
                componentOwner = this,
                binding = binding,
                errorDelegate = errorDelegate,
                actionConsumer = stateHolder,
                successCallback = {
                    requireActivity().toast(getString(R.string.reset_password_success))
                    activityNavigation.navigate(
                        ResetPasswordFragmentDirections.SignInFragment()
                    )
                }
            ),
            stateHolder.state
        )

        // Sent after the component is bound; a ResetPassword action that reached the holder before
        // this would fail its non-null token check.
        stateHolder.onAction(ResetPasswordAction.TokenChange(Token(args.token)))
    }
}
