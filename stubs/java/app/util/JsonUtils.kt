// Stand-in for small helpers of the session-recording SDK's util package (its library can't be
// had): the ones that SdkPreferences and IdentityTracker call.
package app.util

import org.json.JSONObject

typealias ConsistencyField = app.sdk.json.ConsistencyField

object ListMatcher {
    /** True when [value] is the name of one of [fields]. */
    fun matches(value: String?, fields: List<ConsistencyField>) = fields.any { it.name == value }
}

object JsonUtils {
    /** Same keys with the same values; two nulls are equal. */
    fun isEqualJson(a: JSONObject?, b: JSONObject?): Boolean =
        if (a == null || b == null) a === b
        else a.length() == b.length() && a.keys().asSequence().all { b.has(it) && a.get(it).toString() == b.get(it).toString() }
}
