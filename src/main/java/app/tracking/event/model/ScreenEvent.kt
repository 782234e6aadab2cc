/*
 * Builds a Screen event with a caller-given id, type and duration. Its time is always now minus
 * session start, with no fallback to 0 when the start is 0.
 */
package app.tracking.event.model

import app.manager.SdkStorage
import org.json.JSONObject

class ScreenEvent(
    id: String, screenName: String, duration: Long, type: String, properties: JSONObject?
) : Event2("Screen", properties) {
    init {
        this.type = type
        this.id = id
        this.screenName = screenName
        this.time =  (System.currentTimeMillis() - SdkStorage.getInstance().sessionStartTime)
        this.duration = duration
    }
}
