/*
 * Builds a custom-type event with a caller-given name and duration. The optional reason becomes
 * its value and is empty by default.
 */
package app.tracking.event.model

import org.json.JSONObject

class CustomEvent(
        eventName: String,
        duration: Long,
        properties: JSONObject?,
        reason: String = ""
) : Event2(eventName, properties) {

    init {
        type = "custom"
        this.duration = duration
        value = reason
    }
}
