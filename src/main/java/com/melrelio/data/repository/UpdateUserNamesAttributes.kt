/*
 * Builder step that sets `firstName` and `lastName` in a user update's attributes map, replacing
 * any values already held under those keys.
 */
package com.melrelio.data.repository

import com.melrelio.domain.model.UserUpdateAttributes

internal class UpdateUserNamesAttributes(
    private val firstName: String,
    private val lastName: String,
): Function1<UserUpdateAttributes.Builder, Unit> {

    override fun invoke(builder: UserUpdateAttributes.Builder) =
        builder.run {
            attributesMap["firstName"] = firstName
            attributesMap["lastName"] = lastName
        }

}
