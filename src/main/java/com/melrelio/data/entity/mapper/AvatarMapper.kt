/*
 * Copies an avatar entity's public URL into a model; the event and leader mappers here reuse it
 * for nested avatars.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.AvatarEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.AvatarModel

class AvatarMapper : Mapper<AvatarEntity, AvatarModel> {
    override fun map(from: AvatarEntity): AvatarModel = AvatarModel(
        publicUrl = from.publicUrl
    )
}
