/*
 * Builder step for a password change: when invoked, it stores the current password under
 * `currentPassword` and the new one under `password` in the attributes map.
 */
package com.melrelio.data.repository

import com.melrelio.domain.model.UserUpdateAttributes

internal class UpdatePasswordAttributes(
    private val currentPassword: String,
    private val newPassword: String,
): Function1<UserUpdateAttributes.Builder, Unit> {

    override fun invoke(builder: UserUpdateAttributes.Builder) = builder.run {
        attributesMap["currentPassword"] = currentPassword
        attributesMap["password"] = newPassword
    }

}
