/*
 * Base class for sign-up step fragments that gives each one the same sign-up view model.
 */
package com.melrelio.android.screen.authentication.signUp

import androidx.navigation.navGraphViewModels
import androidx.viewbinding.ViewBinding

import com.melrelio.android.R
import com.melrelio.android.screen.MelreLioFragment

abstract class SignUpStepFragment<T : ViewBinding> : MelreLioFragment<T>() {
    /**
     * Scoped to the sign_up_graph back stack entry, so every step shares one instance and its
     * state while that graph stays open.
     */
    val signUpViewModel: SignUpViewModel by navGraphViewModels(R.id.sign_up_graph) { defaultViewModelProviderFactory }
}
