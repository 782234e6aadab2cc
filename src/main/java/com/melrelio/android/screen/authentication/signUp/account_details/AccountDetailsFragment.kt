/*
 * Shows the sign-up account details step. bindComponents sets up two views: the form inside
 * layoutEmailPassword, which reads and updates the shared state holder, and a submit view that
 * renders the account-details submit state. Both the form's continue callback and the submit
 * view's start-again callback navigate through activityNavigation to the personal details step.
 */
package com.melrelio.android.screen.authentication.signUp.account_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.melrelio.android.R
import com.melrelio.android.databinding.CompSubmitBinding
import com.melrelio.android.databinding.FragmentSignUpEmailBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.hideKeyboard
import com.melrelio.android.screen.authentication.signUp.SignUpStepFragment
import com.melrelio.android.screen.authentication.signUp.submit.SubmitViewComponent
import com.melrelio.android.screen.common.ErrorDelegate

import javax.inject.Inject

class AccountDetailsFragment @Inject constructor(
    private val errorDelegate: ErrorDelegate
) : SignUpStepFragment<FragmentSignUpEmailBinding>() {

    /**
     * Passing false keeps the view from being attached to the container here; attaching it is left
     * to the fragment machinery.
     */
    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignUpEmailBinding = FragmentSignUpEmailBinding.inflate(inflater, container, false)

    override fun bindComponents(
        binding: FragmentSignUpEmailBinding,
        savedInstanceState: Bundle?
    ) {
        binding.bindView()
        binding.bindSubmitView()
    }

    private fun FragmentSignUpEmailBinding.bindView() {
        with(layoutEmailPassword) {
            toolbar.apply {
                navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
                // The back arrow uses the activity's back handling, so it behaves like the system
                // back button.
                setNavigationOnClickListener { requireActivity().onBackPressed() }
            }
            // The component gets the shared state holder, errorDelegate and onContinue, and
            // renders from the holder's state.
            AccountDetailsViewComponent(
                this@AccountDetailsFragment,
                this,
                signUpViewModel.signUpStateHolder,
                errorDelegate,
                ::onContinue
            ).bindTo(signUpViewModel.signUpStateHolder.state)
        }
    }

    private fun FragmentSignUpEmailBinding.bindSubmitView() {
        // ViewBinding's bind takes the submit views from this screen's root view, so the step
        // layout must contain them or bind throws.
        SubmitViewComponent(
            componentOwner = this@AccountDetailsFragment,
            binding = CompSubmitBinding.bind(rootView),
            onStartAgainClick = ::onStartAgain
        ).bindTo(signUpViewModel.accountDetailsSubmitStateEmitter.state)
    }

    override fun onDestroyView() {
        // Dismisses the keyboard when the step's view is torn down, so it does not stay open over
        // the next screen.
        requireActivity().hideKeyboard()
        super.onDestroyView()
    }

    /**
     * Navigates with activityNavigation rather than the fragment's own controller.
     */
    private fun onContinue() = activityNavigation.navigate(R.id.action_accountDetails_to_personalDetails)

    private fun onStartAgain() = onContinue()
}
