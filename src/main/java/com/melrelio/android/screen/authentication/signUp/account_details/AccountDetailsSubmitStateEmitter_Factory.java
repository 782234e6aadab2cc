/*
 * Carries no fields or methods; AccountDetailsSubmitStateEmitter_Factory_Impl only checks it for
 * null.
 */
package com.melrelio.android.screen.authentication.signUp.account_details;

public final class AccountDetailsSubmitStateEmitter_Factory {
}
