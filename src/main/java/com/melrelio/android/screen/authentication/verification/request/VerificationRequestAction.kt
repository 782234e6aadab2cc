/*
 * Defines a Reset action that clears one-shot resend results once they have been shown.
 */
package com.melrelio.android.screen.authentication.verification.request

import com.melrelio.android.screen.common.view.warning.WarningAction

sealed class VerificationRequestAction : WarningAction {
    object Reset : VerificationRequestAction()
}
