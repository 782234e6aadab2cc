/*
 * Shows the sign-in screen. It inflates the layout, sets up a toolbar with a back arrow and a
 * forgot-password menu button, and hands the binding to SignInViewComponent, which sends user
 * input to SignInStateHolder and renders its state. An email navigation argument is pushed into
 * the state holder each time the fragment starts.
 */
package com.melrelio.android.screen.authentication.signIn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.google.android.material.button.MaterialButton
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentSignInBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.service.PurchasesCheckService

class SignInFragment(
    private val errorDelegate: ErrorDelegate
) : MelreLioFragment<ViewBinding>() {

    private val stateHolder: SignInStateHolder by viewModels<SignInStateHolder>()

    override fun inflateView(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentSignInBinding.inflate(inflater, parent, false)
    }

    private val args: SignInFragmentArgs by navArgs()
    /**
     * Read once and cached; null when no email argument was passed.
     */
    private val email: String? by lazy { args.email }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to this screen resets the email to the argument and
        // clears any entered password.
        email?.let { email ->
            stateHolder.onAction(SignInAction.SetEmail(email))
        }
    }


    override fun bindComponents(
        binding: ViewBinding,
        savedInstanceState: Bundle?
    ) {
        // Relies on inflateView producing FragmentSignInBinding; any other binding would throw
        // ClassCastException.
        val safeBinding = binding as FragmentSignInBinding

        val toolbar = safeBinding.layoutEmailPassword.toolbar
        toolbar.navigationIcon =  ContextCompat.getDrawable(toolbar.context, com.melrelio.android.R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        toolbar.menu.clear()
        toolbar.inflateMenu( R.menu.menu_sign_in)

        val forgotPasswordButton = toolbar.findViewById<MaterialButton>(R.id.forgot_password)

        // Null-safe because the lookup finds no button when the menu lacks that view.
        forgotPasswordButton?.setOnClickListener {
            activityNavigation.navigate(ActionOnlyNavDirections(com.melrelio.android.R.id.forgot_password_fragment))
        }

        bindTo(SignInViewComponent(
            componentOwner = this,
            binding = safeBinding,
            actionConsumer = stateHolder,
            errorDelegate = errorDelegate
        ) {
            // When the component invokes this callback, the purchases service is started first,
            // while requireContext is still valid, and then home is shown.
            ContextCompat.startForegroundService(
                requireContext(),
                PurchasesCheckService.newIntent(
                    context = requireContext()
                )
            )
            activityNavigation.navigate(ActionOnlyNavDirections(R.id.home_fragment))
        }, stateHolder.state)
    }
}
