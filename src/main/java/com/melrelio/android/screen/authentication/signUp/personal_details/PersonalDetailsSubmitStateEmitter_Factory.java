/*
 * Has no fields or methods; PersonalDetailsSubmitStateEmitter_Factory_Impl only stores an instance
 * of it.
 */
package com.melrelio.android.screen.authentication.signUp.personal_details;

public final class PersonalDetailsSubmitStateEmitter_Factory {
}
