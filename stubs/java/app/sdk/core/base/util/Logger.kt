// Stand-in for the session-recording SDK's logger and small helpers (its library can't be had):
// only the members that Smartlook.kt calls.
package app.sdk.core.base.util

import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.PopupWindow
import app.storage.ReflectionUtil
import com.cyvazo.sdk.smartlook.LogListener
import com.cyvazo.sdk.smartlook.Smartlook
import com.cyvazo.sdk.smartlook.integrations.model.Integration
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import org.json.JSONArray
import org.json.JSONObject

/** Logs public lines always and the others only for the aspects chosen for debugging. */
object Logger {
    @JvmField
    var logListener: LogListener? = null

    @JvmField
    var debugAspects: MutableList<LogAspect> = mutableListOf()

    fun debug(aspect: LogAspect, tag: String, message: String) = log(aspect, Log.DEBUG, tag, message)

    fun error(aspect: LogAspect, tag: String, message: String) = log(aspect, Log.ERROR, tag, message)

    fun log(aspect: LogAspect, priority: Int, tag: String, message: String) {
        if (aspect == LogAspect.PUBLIC || aspect in debugAspects) {
            Log.println(priority, tag, message)
            logListener?.onLog(aspect.code, priority, tag, message)
        }
    }
}

fun logException(aspect: LogAspect, tag: String, e: Throwable) = Logger.error(aspect, tag, Log.getStackTraceString(e))

/** Logs [view] and its subtree, one line a view, indented by [indent] spaces a level. */
fun logViewHierarchy(view: View?, indent: Int, visibleOnly: Boolean, level: Int = 0) {
    if (view == null || (visibleOnly && !view.isShown)) return
    Logger.log(LogAspect.LAYOUT, Log.DEBUG, "ViewHierarchy", " ".repeat(indent * level) + view.javaClass.simpleName)
    if (view is ViewGroup) for (i in 0 until view.childCount) logViewHierarchy(view.getChildAt(i), indent, visibleOnly, level + 1)
}

fun Smartlook.SetupOptions.formatToString() = "smartlookAPIKey = [$smartlookAPIKey], fps = [$fps], " +
        "activity = [$activity], startNewSession = [$startNewSession], startNewSessionAndUser = [$startNewSessionAndUser], " +
        "adaptiveFramerateEnabled = [$adaptiveFramerateEnabled], renderingMode = [$renderingMode], " +
        "renderingModeOption = [$renderingModeOption], eventTrackingModes = [$eventTrackingModes], " +
        "experimental = [$experimental], crashTrackingMode = [$crashTrackingMode]"

fun Integration.formatToString(): String = javaClass.simpleName

fun List<Integration>.format() = joinToString { it.formatToString() }

fun Rect.formatToString(): String = toShortString()

/** A Bundle value as a JSON value; a nested Bundle becomes a JSONObject. */
fun Any?.toJsonType(): Any? =
    if (this is Bundle) JSONObject().also { json -> keySet().forEach { json.put(it, get(it).toJsonType()) } } else JSONObject.wrap(this)

@Suppress("UNCHECKED_CAST")
fun <T> JSONArray.toList(): List<T> = (0 until length()).map { get(it) as T }

/** Reads the window manager's root views and their layout params through reflection. */
object WindowUtil {
    fun getRoots(globalWindowManager: Any): List<Any>? =
        (ReflectionUtil.getFieldValue("mRoots", globalWindowManager) as? List<*>)?.filterNotNull()

    @Suppress("UNCHECKED_CAST")
    fun getLayoutParams(globalWindowManager: Any) =
        ReflectionUtil.getFieldValue("mParams", globalWindowManager) as? List<WindowManager.LayoutParams>

    fun findWindow(view: View) = ReflectionUtil.getFieldValue("mWindow", view) as? Window

    fun findPopupWindow(view: View) = ReflectionUtil.getFieldValue("this$0", view) as? PopupWindow
}
