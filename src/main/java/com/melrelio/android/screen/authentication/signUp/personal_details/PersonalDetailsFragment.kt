package com.melrelio.android.screen.authentication.signUp.personal_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.melrelio.android.R
import com.melrelio.android.databinding.CompSubmitBinding
import com.melrelio.android.databinding.FragmentSignUpPersonalBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.hideKeyboard
import com.melrelio.android.screen.authentication.signUp.SignUpAction
import com.melrelio.android.screen.authentication.signUp.SignUpStepFragment
import com.melrelio.android.screen.authentication.signUp.submit.SubmitViewComponent
import com.melrelio.android.screen.common.from
import com.melrelio.android.shared.RequestStatus
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.map

/**
 * The last sign-up step: the names, then the account is made. Its result leads on to the avatar,
 * or back to the account details, which show the error.
 */
class PersonalDetailsFragment : SignUpStepFragment<FragmentSignUpPersonalBinding>() {

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FragmentSignUpPersonalBinding =
        FragmentSignUpPersonalBinding.inflate(inflater, container, false)

    override fun bindComponents(binding: FragmentSignUpPersonalBinding, savedInstanceState: Bundle?) {
        val stateHolder = signUpViewModel.signUpStateHolder
        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        bindTo(
            PersonalDetailsViewComponent(this, binding, stateHolder.from { action ->
                when (action) {
                    is PersonalDetailsAction.FirstNameChanged -> SignUpAction.FirstNameChanged(action.value)
                    is PersonalDetailsAction.LastNameChanged -> SignUpAction.LastNameChanged(action.value)
                }
            }),
            stateHolder.state.map { it.personalDetailsState }
        )
        bindTo(
            SubmitViewComponent(this, CompSubmitBinding.bind(binding.root)) {
                requireActivity().hideKeyboard()
                stateHolder.onAction(SignUpAction.PerformSignUp)
            },
            signUpViewModel.personalDetailsSubmitStateEmitter.state
        )
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            stateHolder.state.map { it.signUpRequestStatus }.collect { status ->
                when (status) {
                    is RequestStatus.Success -> activityNavigation.navigate(R.id.avatar_fragment)
                    is RequestStatus.Fail -> activityNavigation.popBackStack()
                    else -> Unit
                }
            }
        }
    }
}
