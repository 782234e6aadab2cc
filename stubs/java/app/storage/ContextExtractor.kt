// Stand-in for small parts of the session-recording SDK's storage package (its library can't be
// had): the application context, reflection, the second logger name and the JSON helpers that
// Smartlook.kt, SdkPreferences and IdentityTracker call.
package app.storage

import android.content.Context
import app.sdk.core.base.util.Logger
import com.cyvazo.sdk.smartlook.util.annotations.LogAspect
import org.json.JSONObject

object ContextExtractor {
    /** The running application, read from the framework: the SDK is set up without a context. */
    @JvmStatic
    fun appContext(): Context =
        Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Context
}

object ReflectionUtil {
    /** The value of the field [name] declared on [target]'s class or a superclass; null if none. */
    @JvmStatic
    fun getFieldValue(name: String, target: Any): Any? {
        var type: Class<*>? = target.javaClass
        while (type != null) {
            val field = type.declaredFields.find { it.name == name }
            if (field != null) return field.apply { isAccessible = true }.get(target)
            type = type.superclass
        }
        return null
    }
}

object Logger2 {
    fun log(aspect: LogAspect, tag: String, message: String) = Logger.debug(aspect, tag, message)
}

object JsonUtils {
    /** Drops null values: user properties are plain values. */
    fun sanitize(json: JSONObject) {
        json.keys().asSequence().toList().filter { json.isNull(it) }.forEach { json.remove(it) }
    }

    /** [old] with [new] laid over it; with [keepOld] a key already in [old] keeps its value. */
    fun merge(old: JSONObject?, new: JSONObject, keepOld: Boolean): JSONObject? {
        val merged = JSONObject(old?.toString() ?: "{}")
        new.keys().forEach { if (!keepOld || !merged.has(it)) merged.put(it, new.get(it)) }
        return merged
    }
}
