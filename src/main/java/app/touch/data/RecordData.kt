/*
 * Holds one recording segment's order number and its start and close times, turning the epoch
 * milliseconds into UTC ISO-8601 text with milliseconds once, at construction. toJson, equals,
 * hashCode and toString all work on these derived values.
 */
package app.touch.data

import app.smartlook.sdk.json.JsonSerializable
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class RecordData(
    recordingOrder: String,
    startTime: Long,
    closeTime: Long
) : JsonSerializable {

    /**
     * toInt throws NumberFormatException if recordingOrder is not a plain integer, so a bad value
     * makes construction fail.
     */
    val index: Int = recordingOrder.toInt()

    /**
     * Each field builds its own formatter, so no SimpleDateFormat instance is shared. For example,
     * startTime 0 gives 1970-01-01T00:00:00.000Z.
     */
    val timeStart: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(startTime))

    val timeClose: String = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
        .apply { timeZone = TimeZone.getTimeZone("UTC") }
        .format(Date(closeTime))

    override fun toJson() = JSONObject().apply {
        put("index", index)
        put("timeStart", timeStart)
        put("timeClose", timeClose)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RecordData) return false
        return index == other.index && timeStart == other.timeStart && timeClose == other.timeClose
    }

    override fun hashCode(): Int {
        var result = index.hashCode()
        result = 31 * result + timeStart.hashCode()
        result = 31 * result + timeClose.hashCode()
        return result
    }

    override fun toString() = "RecordData(index=$index, timeStart=$timeStart, timeClose=$timeClose)"

}
