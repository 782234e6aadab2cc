/*
 * Builds a CoverMediaModel from an optional cover entity, substituting a fixed placeholder image
 * URL when none is available, so the model always gets a URL.
 */
package com.melrelio.data.entity.mapper

import com.melrelio.data.entity.CoverMediaEntity
import com.melrelio.domain.Mapper
import com.melrelio.domain.model.CoverMediaModel

class CoverMediaMapper : Mapper<CoverMediaEntity?, CoverMediaModel> {
    
    override fun map(from: CoverMediaEntity?): CoverMediaModel {
        val coverUrl = from?.publicUrl ?: "https://via.placeholder.com/450"
        return CoverMediaModel(coverUrl)
    }
}
