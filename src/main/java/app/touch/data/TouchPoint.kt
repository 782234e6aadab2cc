/*
 * Builds a float point from two coordinates, from a FloatPoint or from a MotionEvent, and reads
 * one back from JSON.
 */
package app.touch.data

import android.graphics.PointF
import android.view.MotionEvent
import app.sdk.json.JsonDeserializer
import app.ui.rendering.BasePoint
import ui.gesture.touch.model.FloatPoint
import org.json.JSONObject

class TouchPoint(x: Float, y: Float) : BasePoint(x, y) {
    constructor(floatPoint: FloatPoint) : this(floatPoint.x, floatPoint.y)
    /**
     * Takes the event's coordinates for its first pointer index.
     */
    constructor(event: MotionEvent) : this(event.x, event.y)

    companion object : JsonDeserializer<PointF> {
        // Coordinates are read as doubles and narrowed to Float; returning TouchPoint narrows the
        // declared PointF result type.
        override fun fromJson(json: JSONObject): TouchPoint {
            return TouchPoint(
                x = json.getDouble("x").toFloat(),
                y = json.getDouble("y").toFloat()
            )
        }
    }
}
