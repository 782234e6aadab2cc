/*
 * Reads Code and Message out of an XML error body by string slicing.
 */
package com.melrelio.data.entity.adapter

import com.melrelio.data.entity.S3ErrorEntity

class S3ErrorEntityAdapter : EntityAdapter<S3ErrorEntity> {

    override fun deserialize(string: String): S3ErrorEntity {
        // A missing tag makes that field the whole body.
        val code = string.substringAfter("<Code>").substringBefore("</Code>")
        val message = string.substringAfter("<Message>").substringBefore("</Message>")
        return S3ErrorEntity(message, code)
    }
}
