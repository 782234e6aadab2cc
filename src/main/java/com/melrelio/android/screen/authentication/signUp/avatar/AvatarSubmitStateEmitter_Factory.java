/*
 * Has no members; AvatarSubmitStateEmitter_Factory_Impl holds one and only checks that it is
 * non-null.
 */
package com.melrelio.android.screen.authentication.signUp.avatar;

public final class AvatarSubmitStateEmitter_Factory {
}
