// Stand-in for the session-recording SDK's paint for blacklisted views (its library can't be had).
package app.sdk.core.base.engine.video.views

import android.graphics.Color
import android.graphics.Paint

object BlacklistPaint {
    @JvmField
    val paint = Paint().apply { color = Color.BLACK }

    @JvmField
    var color = Color.BLACK
}
