/*
 * Hosts the change-password screen. It inflates the binding, sets up the toolbar's back arrow, and
 * hands the view, the state holder and the error delegate to ChangePasswordViewComponent, which is
 * then bound to the holder's state. When the change succeeds, the component's onSuccess callback
 * navigates up through the home navigator.
 */
package com.melrelio.android.screen.home.profile.change_password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import com.melrelio.android.R
import com.melrelio.android.databinding.FragmentChangePasswordBinding
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.homeNavigator
import com.melrelio.android.screen.MelreLioFragment
import com.melrelio.android.screen.common.ErrorDelegate

class ChangePasswordFragment(private val errorDelegate: ErrorDelegate) : MelreLioFragment<ViewBinding>() {

    /**
     * viewModels scopes the holder to this fragment, so its state lasts as long as the fragment
     * does, not just the current view.
     */
    private val stateHolder by viewModels<ChangePasswordStateHolder>()

    override fun inflateView(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        FragmentChangePasswordBinding.inflate(inflater, container, false)

    override fun bindComponents(
        viewBinding: ViewBinding,
        savedInstanceState: Bundle?,
    ) {
        // inflateView always returns a FragmentChangePasswordBinding, so this cast succeeds and
        // smart-casts the binding for the block below.
        viewBinding as FragmentChangePasswordBinding
        with(viewBinding) {
            toolbar.navigationIcon =
                ContextCompat.getDrawable(toolbar.context, R.drawable.ic_arrow_back)
            // The back arrow uses the activity's back handling instead of calling the navigator
            // directly.
            toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        }
        // onSuccess navigates up, so the screen closes once the password change succeeds.
        bindTo(
            ChangePasswordViewComponent(
                this,
                viewBinding,
                stateHolder,
                errorDelegate,
                onSuccess = { homeNavigator.navigateUp() }
            ),
            stateHolder.state
        )
    }
}
