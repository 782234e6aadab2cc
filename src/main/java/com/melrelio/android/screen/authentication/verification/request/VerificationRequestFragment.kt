/*
 * Hosts the email verification request screen on the shared warning layout, with the bottom
 * navigation hidden. Both view components bind to the same inflated binding and send their actions
 * to one view model. The warning component renders the warning state held inside that view model,
 * and the request component renders the verification result. The toolbar's cross icon goes back
 * through the activity.
 */
package com.melrelio.android.screen.authentication.verification.request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentWarningBinding
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ErrorDelegate
import com.melrelio.android.screen.common.view.warning.WarningViewComponent
import com.melrelio.android.screen.main.ScreenProperties

class VerificationRequestFragment(private val errorDelegate: ErrorDelegate) : MelreLioFragment<ViewBinding>() {

    private val stateHolder by viewModels<VerificationRequestStateHolder>()

    override val screenProperties: ScreenProperties
        get() = super.screenProperties.withHiddenBottomNavigation()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentWarningBinding.inflate(inflater, container, false)
    }

    override fun bindComponents(binding: ViewBinding, savedInstanceState: Bundle?) {
        // The cast relies on inflateView returning a FragmentWarningBinding; any other binding
        // type would throw a ClassCastException here.
        binding as FragmentWarningBinding

        binding.toolbar.apply {
            navigationIcon = ContextCompat.getDrawable(context, R.drawable.ic_cross)
            setNavigationOnClickListener {
                requireActivity().onBackPressed()
            }
        }

        WarningViewComponent(
            componentOwner = this,
            fragmentBinding = binding,
            actionConsumer = stateHolder,
        ) bindTo stateHolder.warningStateHolder.state

        // Shares the binding and action consumer with the warning component, so its Snackbars and
        // error display use the same root view and its HideProgress and Reset actions reach the
        // same state holder.
        VerificationRequestViewComponent(
            componentOwner = this,
            fragmentBinding = binding,
            actionConsumer = stateHolder,
            errorDelegate = errorDelegate
        ) bindTo stateHolder.state
    }
}
