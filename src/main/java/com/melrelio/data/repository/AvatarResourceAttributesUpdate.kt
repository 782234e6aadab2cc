/*
 * Supplies the `FromResources` avatar source's `resourceIndex` as the `avatarMediaId` value when
 * invoked on a user update attributes builder.
 */
package com.melrelio.data.repository

import com.melrelio.domain.model.AvatarUpdateSource
import com.melrelio.domain.model.UserUpdateAttributes

internal class AvatarResourceAttributesUpdate(
    private val resourceSource: AvatarUpdateSource.FromResources,
): Function1<UserUpdateAttributes.Builder, Unit> {

    override fun invoke(builder: UserUpdateAttributes.Builder) = builder.run {
        attributesMap["avatarMediaId"] = resourceSource.resourceIndex
    }

}
