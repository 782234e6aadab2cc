/*
 * Turns a JSON error body into ApiErrorEntity through a Moshi adapter built once per instance.
 */
package com.melrelio.data.entity.adapter

import com.melrelio.data.entity.ApiErrorEntity
import com.squareup.moshi.Moshi

class ApiErrorEntityAdapter(moshi: Moshi) : EntityAdapter<ApiErrorEntity> {

    private val moshiAdapter = moshi.adapter(ApiErrorEntity::class.java)

    override fun deserialize(string: String): ApiErrorEntity? {
        // Returns null for a JSON null; malformed input throws.
        return moshiAdapter.fromJson(string)
    }
}
