/*
 * Converts a touch-layer SelectorEvent into a Selector event, copying its id, screen, view and
 * duration, and measures its time from session start.
 */
package app.tracking.event.model

import app.manager.SdkStorage
import org.json.JSONObject

class SelectorEvent(type: String, selector: app.touch.data.SelectorEvent, properties: JSONObject?) :
    Event2("Selector", properties) {

    init {
        this.type = type
        this.id = selector.id
        this.screenName = selector.activityName
        this.value = selector.viewName
        this.duration = selector.duration
        // Afterwards elements holds the selector name, then the view name, then the activity name,
        // appended to the empty list from the base constructor.
        this.elements.add(selector.selectorName)
        this.elements.add(selector.viewName)
        this.elements.add(selector.activityName)
        this.time = (System.currentTimeMillis() - SdkStorage.getInstance().sessionStartTime)
    }
}
