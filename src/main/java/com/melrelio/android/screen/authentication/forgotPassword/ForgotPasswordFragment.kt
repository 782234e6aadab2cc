/*
 * Hosts the forgot-password screen: it inflates the binding, makes the toolbar's back arrow
 * trigger the activity's back handling, and binds a ForgotPasswordViewComponent to the state
 * holder's state. The lambda given to the component shows the success toast and then navigates to
 * the sign-in screen.
 */
package com.melrelio.android.screen.authentication.forgotPassword

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentForgotPasswordBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.toast
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ErrorDelegate

class ForgotPasswordFragment(private val errorDelegate: ErrorDelegate) : MelreLioFragment<FragmentForgotPasswordBinding>() {

    /**
     * Created lazily on first access and scoped to this fragment through viewModels.
     */
    private val stateHolder by viewModels<ForgotPasswordStateHolder>()

    /**
     * attachToRoot is false because the fragment machinery attaches the returned view itself.
     */
    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): FragmentForgotPasswordBinding =
        FragmentForgotPasswordBinding.inflate(inflater, container, false)

    override fun bindComponents(binding: FragmentForgotPasswordBinding, savedInstanceState: Bundle?) {

        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_arrow_back)
            setNavigationOnClickListener { requireActivity().onBackPressed() }
        }


        bindTo(
            ForgotPasswordViewComponent(this, binding, errorDelegate, stateHolder) {
                requireActivity().toast(getString(R.string.forgot_password_success))
                // SignInFragment() is built with no email, so the sign-in screen gets a null
                // "email" argument.
                activityNavigation.navigate(ForgotPasswordFragmentDirections.SignInFragment())
            },
            stateHolder.state
        )
    }
}
