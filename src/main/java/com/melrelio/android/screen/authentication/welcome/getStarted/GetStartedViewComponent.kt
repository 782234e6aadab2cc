/*
 * Binds the get-started layout and turns its button clicks into GetStartedAction values for the
 * supplied consumer. The fixed wiring, meaning the Google button and the terms text, is done once
 * at construction. onRender rebinds the sign-up and sign-in buttons from each state it receives.
 */
package com.melrelio.android.screen.authentication.welcome.getStarted

import android.text.Spanned
import android.text.method.LinkMovementMethod
import androidx.core.text.buildSpannedString
import androidx.viewbinding.ViewBinding
import com.melrelio.android.R
import com.melrelio.android.databinding.CompGetStartedBinding
import com.melrelio.android.screen.common.ActionConsumer
import com.melrelio.android.screen.common.viewComponent.UiComponent
import com.melrelio.android.screen.common.viewComponent.owner.ComponentOwner
import com.melrelio.android.shared.CustomUrlSpan

class GetStartedViewComponent(
    componentOwner: ComponentOwner,
    override val binding: CompGetStartedBinding,
    private val actionConsumer: ActionConsumer<GetStartedAction>
) : UiComponent<GetStartedViewState>(componentOwner) {

    init {
        binding.signInGoogle.setOnClickListener {
            actionConsumer.onAction(GetStartedAction.OnGoogleSignInClicked)
        }

        // The terms text is built from four string resources, and the second and fourth pieces
        // each carry a CustomUrlSpan.
        binding.termsConditions.apply {
            text = buildSpannedString {
                append(this@GetStartedViewComponent.getString(R.string.weclome_terms_note_start))
                append(
                    this@GetStartedViewComponent.getString(R.string.weclome_terms_note_terms),
                    CustomUrlSpan("https://www.sportsapp.example/terms_and_conditions/"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                append(this@GetStartedViewComponent.getString(R.string.weclome_terms_note_and))
                append(
                    this@GetStartedViewComponent.getString(R.string.weclome_terms_note_privacy),
                    CustomUrlSpan("https://www.sportsapp.example/mobile-app-privacy-policy/"),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
            // Without LinkMovementMethod the spans are drawn, but tapping them does nothing.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    override fun onRender(state: GetStartedViewState, oldState: GetStartedViewState?) {
        // Listeners are replaced on every render, so a click sends the latest state; for example,
        // a state with email "a@b" and no names sends OnSignUpClicked("a@b", null, null).
        binding.signUpEmail.setOnClickListener {
            actionConsumer.onAction(
                GetStartedAction.OnSignUpClicked(
                    email = state.email,
                    firstName = state.firstName,
                    lastName = state.lastName
                )
            )
        }

        binding.signIn.setOnClickListener {
            // Sign-in forwards only the email, and the names in the state are dropped.
            actionConsumer.onAction(GetStartedAction.OnSignInClicked(state.email))
        }
    }
}
