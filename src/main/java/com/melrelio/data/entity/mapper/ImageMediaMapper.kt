package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.ImageMediaEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.ImageMediaModel

class ImageMediaMapper : Mapper<ImageMediaEntity?, ImageMediaModel> {
    /**
     * A null entity or null publicUrl falls back to the placeholder, so publicUrl is never null.
     */
    override fun map(entity: ImageMediaEntity?): ImageMediaModel =
        ImageMediaModel(publicUrl = entity?.publicUrl ?: PLACEHOLDER_IMAGE)

    companion object {
        private const val PLACEHOLDER_IMAGE: String = "https://via.placeholder.com/450"
    }
}
