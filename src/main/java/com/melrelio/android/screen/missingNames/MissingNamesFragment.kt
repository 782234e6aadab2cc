/*
 * Shows a form for first and last names, built on the sign-up personal-details layout and tied to
 * a state holder scoped to this fragment. Pressing back finishes the whole activity instead of
 * returning to an earlier screen. Insets pad the root so the fields stay clear of the system bars
 * and the keyboard. The view component renders the holder's state and pops the activity's back
 * stack once the update succeeds.
 */
package com.melrelio.android.screen.missingNames

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.fragment.app.viewModels
import com.melrelio.android.databinding.FragmentSignUpPersonalBinding
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.extensions.hideKeyboard
import com.melrelio.android.screen.MelreLioFragment
import dev.chrisbanes.insetter.Insetter

open class MissingNamesFragment : MelreLioFragment<FragmentSignUpPersonalBinding>() {

    override fun inflateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentSignUpPersonalBinding {
        return FragmentSignUpPersonalBinding.inflate(inflater, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered with this fragment as lifecycle owner, so the callback only intercepts back
        // while the fragment is started, and then closes the activity instead of navigating back.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            requireActivity().finish()
        }
    }

    private val stateHolder by viewModels<MissingNamesStateHolder>()

    override fun onDestroyView() {
        requireActivity().hideKeyboard()
        super.onDestroyView()
    }

    override fun bindComponents(binding: FragmentSignUpPersonalBinding, savedInstanceState: Bundle?) {
        Insetter.builder()
            .setOnApplyInsetsListener { view, insets, initialState ->
                // Keep the content clear of the system bars and the keyboard
                val bars = insets.getInsets(
                    WindowInsetsCompat.Type.statusBars() or
                        WindowInsetsCompat.Type.navigationBars() or
                        WindowInsetsCompat.Type.ime()
                )
                // Bar sizes are added to the padding captured when the listener was set, so
                // repeated inset passes never stack; for example, a top padding of 16 plus a
                // status bar of 24 gives 40.
                view.updatePadding(
                    top = initialState.paddings.top + bars.top,
                    bottom = initialState.paddings.bottom + bars.bottom
                )
            }
            .applyToView(binding.root)
        bindTo(
            MissingNamesViewComponent(this, binding, stateHolder, onSuccess = {
                activityNavigation.popBackStack()
            }),
            stateHolder.state
        )
    }
}
