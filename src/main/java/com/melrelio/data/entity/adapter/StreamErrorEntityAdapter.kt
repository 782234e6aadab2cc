/*
 * Decodes a JSON stream error body into StreamErrorEntity with a Moshi adapter that is built once
 * per instance.
 */
package com.melrelio.data.entity.adapter

import com.melrelio.data.entity.StreamErrorEntity
import com.squareup.moshi.Moshi

class StreamErrorEntityAdapter(moshi: Moshi) : EntityAdapter<StreamErrorEntity> {

    private val moshiAdapter = moshi.adapter(StreamErrorEntity::class.java)

    override fun deserialize(string: String): StreamErrorEntity? {
        return moshiAdapter.fromJson(string)
    }
}
