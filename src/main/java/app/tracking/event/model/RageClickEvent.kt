/*
 * Turns an ActivityEvent rage click into an event that reuses its id, screen and time instead of
 * the generated ones.
 */
package app.tracking.event.model

import app.touch.data.ActivityEvent
import org.json.JSONObject

class RageClickEvent(rageClick: ActivityEvent, properties: JSONObject?) :
    Event2("RageClick", properties) {
    init {
        this.type = "rage_click"
        this.id = rageClick.id
        this.screenName = rageClick.activityName
        this.time = rageClick.time
    }
}
