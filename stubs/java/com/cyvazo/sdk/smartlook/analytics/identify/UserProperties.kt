// Stand-in for the session-recording SDK's user properties (its library can't be had).
package com.cyvazo.sdk.smartlook.analytics.identify

import org.json.JSONObject

class UserProperties {
    class JSONObjectPair(val mutable: JSONObject, val immutable: JSONObject)

    private val mutableProperties = JSONObject()
    private val immutableProperties = JSONObject()

    fun toJSONObjectPair() = JSONObjectPair(mutableProperties, immutableProperties)
}
