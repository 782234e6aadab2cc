/*
 * Serializes a session check request to JSON; null ids or props are dropped, because org.json put
 * removes a key whose value is null.
 */
package app.session.model

import app.sdk.json.JsonSerializable
import app.storage.SdkEnvironment
import org.json.JSONObject

internal data class CheckRequest(
    val apiKey: String, val vid: String?, val uid: String?, val sessionProps: JSONObject?, val customVid: String?
) : JsonSerializable {

    override fun toJson() = JSONObject().apply {
        put("key", apiKey)
        put("vid", vid)
        put("customVid", customVid)
        put("uid", uid)
        put("props", sessionProps)
        put("internalProps", internalProps.toJson())
        put("userAgent", userAgent)
    }

    /**
     * Properties declared in the body are left out of equals, hashCode and copy, and toJson reads
     * them only when it is called.
     */
    var internalProps: InternalProps = InternalProps()

    var userAgent: String = SdkEnvironment.userAgent()
}
