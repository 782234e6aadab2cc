/*
 * Builds an unnamed error event that carries a crash stack trace and its screen name.
 */
package app.tracking.event.model

import org.json.JSONObject

class CrashEvent(crashStackTrace: String, screenName: String, properties: JSONObject?) :
    Event2("", properties) {

    init {
        type = "error"
        this.screenName = screenName
        value = crashStackTrace
    }
}
