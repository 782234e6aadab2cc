/*
 * Shows a dialog that verifies an email token taken from the navigation arguments, then closes
 * itself once the result is shown. onCreate hands the token to the state holder, which is scoped
 * to this fragment through viewModels and built by the injected factory. onCreateView inflates the
 * layout, wraps it in a view component and binds that component to the holder's state. The
 * component's callback pops the activity's back stack.
 */
package com.melrelio.android.screen.authentication.verification

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.navArgs
import com.melrelio.android.R
import com.melrelio.android.databinding.CompVerificationBinding
import com.melrelio.android.di.DaggerViewModelFactory
import com.melrelio.android.extensions.activityNavigation
import com.melrelio.android.extensions.bindTo
import com.melrelio.android.screen.MelreLioDialogFragment
import com.melrelio.android.screen.common.ErrorDelegate

class VerificationDialogFragment(
    private val viewModelFactory: DaggerViewModelFactory,
    private val errorDelegate: ErrorDelegate
) : MelreLioDialogFragment() {

    private val stateHolder: VerificationStateHolder by viewModels { viewModelFactory }
    private val args: VerificationDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs again whenever the fragment is re-created, so the same token is sent again;
        // the state holder drops a token equal to the one it last sent.
        stateHolder.onAction(VerificationAction.Verification(args.verificationToken))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.comp_verification, null, false) as LinearLayout
        val compBinding = CompVerificationBinding(view)
        bindTo(
            VerificationViewComponent(this, compBinding, errorDelegate) {
                // The view component calls this after it has shown either an error or the success
                // message.
                activityNavigation.popBackStack()
            },
            stateHolder.state
        )
        return view
    }
}
