/*
 * Wraps an application-not-responding trace as an error event whose value holds the trace.
 */
package app.tracking.event.model

import org.json.JSONObject

class AnrEvent(startTrace: String, properties: JSONObject?) : Event2("ApplicationNotResponding", properties) {

    init {
        type = "error"
        value = startTrace
    }
}
