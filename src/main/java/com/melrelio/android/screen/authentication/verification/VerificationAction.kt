package com.melrelio.android.screen.authentication.verification

import com.melrelio.android.screen.common.Action

sealed class VerificationAction : Action {
    /**
     * Verifies the email with the token of the mailed link.
     */
    data class Verification(val token: String) : VerificationAction()
}
